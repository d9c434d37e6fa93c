/*
 * Converts between English zodiac sign names and the localized names read from the app's string
 * resources, and finds the sign for a birth date. Each call to a public method rebuilds the name
 * map from localizedSigns, so the result follows the resources of the current app context. The
 * name map pairs the two sign arrays by position, so their order must match.
 */
package app.profile;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Constellation {
  /**
   * Kept in the same order as localizedSigns, because buildNameMap pairs the two arrays index by
   * index.
   */
  private static final String[] englishSigns = {
      "Capricorn",
      "Aquarius",
      "Pisces",
      "Aries",
      "Taurus",
      "Gemini",
      "Cancer",
      "Leo",
      "Virgo",
      "Libra",
      "Scorpio",
      "Sagittarius"
  };

  /**
   * Reads all twelve resource strings again on every call and returns them in the order of
   * englishSigns.
   */
  private static String[] localizedSigns () {
    return new String[]{
        activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.capricorn),
        activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.aquarius),
        activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.pisces),
        activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.aries),
        activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.taurus),
        activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.gemini),
        activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.cancer),
        activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.leo),
        activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.virgo),
        activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.libra),
        activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.scorpio),
        activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.sagittarius)
    };
  }

  /**
   * Get the localized constellation name for the given month and day.
   */
  public static String getSignFor(int month, int day) {
    // Holds thirteen entries, with Capricorn repeated at the end, so that signs[month] stays in
    // range for December.
    final String[] signs = {
        "Capricorn",
        "Aquarius",
        "Pisces",
        "Aries",
        "Taurus",
        "Gemini",
        "Cancer",
        "Leo",
        "Virgo",
        "Libra",
        "Scorpio",
        "Sagittarius",
        "Capricorn"
    };

    // days[m - 1] is the first day of month m on which the next sign begins.
    final int[] days = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    // Month must be 1 to 12, or the array index is out of range. For example, month 3 and day 20
    // gives 20 < 21, so signs[2] is Pisces, while day 21 gives signs[3], Aries. Month 12 and day
    // 22 gives signs[12], Capricorn.
    String sign = (day < days[month - 1]) ? signs[month - 1] : signs[month];
    // Direction 0 maps English names to local names, so the English sign becomes its localized
    // string.
    Map<String, String> signMap = buildNameMap(0);
    return signMap.get(sign);
  }

  /**
   * Returns null when the name is not one of the twelve English signs.
   */
  public static String toLocalizedName(String name) {
    return lookupName(name, 0);
  }

  /**
   * Will give us a map based on either English names or local names.
   * @param direction 0 is English to local name, 1 is local name to English
   */
  private static Map<String, String> buildNameMap(int direction) {
    Map<String, String> nameMap = new HashMap<>();
    String[] localNames = localizedSigns();

    // Any direction other than 0 builds the map from local names to English names. If two
    // localized strings are equal, the later entry replaces the earlier one.
    if (0 == direction) {
      for (int i = 0; i < englishSigns.length; ++i) {
        nameMap.put(englishSigns[i], localNames[i]);
      }
    } else {
      for (int i = 0; i < localNames.length; ++i) {
        nameMap.put(localNames[i], englishSigns[i]);
      }
    }

    return nameMap;
  }

  /**
   * Compares each key in the map with the name using TextUtils.equals and returns the value of the
   * first key that matches. It returns null when no key matches.
   */
  private static String lookupName(String name, int direction) {
    String foundName = null;
    Map<String, String> nameMap = buildNameMap(direction);

    Iterator<String> keyIter = nameMap.keySet().iterator();
    String key;
    while (keyIter.hasNext()) {
      key = keyIter.next();
      if (TextUtils.equals(key, name)) {
        foundName =  nameMap.get(key);
        break;
      }
    }

    return foundName;
  }

  public static String toEnglishName(String name) {
    return lookupName(name, 1);
  }
}
