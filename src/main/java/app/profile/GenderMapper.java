/*
 * Converts gender codes to localized labels and back again. toCode reverses toLabel for the three
 * known codes. Any other input maps to the "none" label in one direction and to "NONE" in the
 * other.
 */
package app.profile;

import android.text.TextUtils;

public class GenderMapper {

  public static String toLabel(String gender) {
    // Switching on a null string throws NullPointerException. An unknown code falls through to the
    // gender_none label.
    switch (gender) {
      case "MALE":
        return activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.male);
      case "FEMALE":
        return activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.female);
      case "SECRET":
        return activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.gender_secret);
    }
    return activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.gender_none);
  }

  /**
   * Compares the input with the current localized strings. Null, the gender_none label and any
   * other text all give "NONE".
   */
  public static String toCode(String gender) {
    if (TextUtils.equals(gender, activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.male))) {
      return "MALE";
    } else if (TextUtils.equals(gender, activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.female))) {
      return "FEMALE";
    } else if (TextUtils.equals(gender, activity.AppContext.getInstance().getString(com.sysavik.lib_showme.R.string.gender_secret))) {
      return "SECRET";
    }
    return "NONE";
  }

}
