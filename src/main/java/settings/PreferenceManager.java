/*
 * Holds the user's preferences in memory as four option lists, one each for "system",
 * "interaction", "live_stream" and "live_stream_ppl", and answers Y/N and language queries from
 * them. fetchPreferences loads the lists asynchronously through updateItems; until then, queries
 * fall back to their defaults. createModify and createToggleModify only build PreferenceModify
 * objects. applyModify and saveOption write values into the lists. logout saves a language, closes
 * all activities and opens the main route.
 */
package settings;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.PreferenceItem;
import com.sysavik.lib_common.bean.PreferenceModify;
import com.sysavik.lib_common.bean.PreferenceOption;
import com.sysavik.lib_common.bean.PreferenceResponse;
import com.sysavik.lib_common.util.LanguageUtil;
import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import java.util.ArrayList;
import java.util.List;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import log.Logger;

import activity.ActivityStack;

import router.RouterHolder;

import app.video.ApiClient;

public class PreferenceManager {

    /**
     * Returns whatever instance ServiceLocator holds for this class; getToggledSettingValue and
     * logout go through this call rather than through this.
     */
    public static PreferenceManager getInstance() {
        return ServiceLocator.get(PreferenceManager.class);
    }

    // Returns the opposite of the current value, as used by a toggle
    private String getToggledSettingValue(String group, String key) {
        // For "lang" the group is ignored and the value flips: English becomes simplified Chinese,
        // and any other current language, including the system default, becomes English.
        if (key.equals("lang")) {
            String lang = getInstance().getLang();
            if (TextUtils.equals(lang, LanguageUtil.Language.en.getRealCode())) {
                lang = LanguageUtil.Language.zh_CN.getRealCode();
            } else {
                lang = LanguageUtil.Language.en.getRealCode();
            }
            return lang;
        } else {
            // Relies on isOptionOn, which defaults to true, so a key that has not been loaded
            // toggles to "N".
            boolean isOn = isOptionOn(group, key);
            return isOn ? "N" : "Y";
        }
    }

    /**
     * The last item list given to updateItems from the server response.
     */
    private List<PreferenceItem> items;

    /**
     * Each item whose name matches a group and has non-null options replaces that group's list
     * with the response's own list object, so later applyModify edits change those objects. Groups
     * that are absent or have null options keep their previous list, unknown names are ignored,
     * and for a repeated name the last item wins.
     */
    private void updateItems(List<PreferenceItem> preferenceItems) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items = preferenceItems;
        for (PreferenceItem item : items) {
            if (item.getName().equals("system")) {
                if (item.getOptions() != null) {
                    if (systemOptions == null) {
                        systemOptions = new ArrayList<>();
                    }
                    systemOptions = item.getOptions();
                }
            } else if (item.getName().equals("interaction")) {
                if (item.getOptions() != null) {
                    if (interactionOptions == null) {
                        interactionOptions = new ArrayList<>();
                    }
                    interactionOptions = item.getOptions();
                }
            } else if (item.getName().equals("live_stream")) {
                if (item.getOptions() != null) {

                    if (liveStreamOptions == null) {
                        liveStreamOptions = new ArrayList<>();
                    }
                    liveStreamOptions = item.getOptions();
                }
            } else if (item.getName().equals("live_stream_ppl")) {
                if (item.getOptions() != null) {

                    if (liveStreamPplOptions == null) {
                        liveStreamPplOptions = new ArrayList<>();
                    }
                    liveStreamPplOptions = item.getOptions();
                }
            }
        }
    }

    public void logout(String permit) {
        // The language is saved before every activity is finished and "/main/activity" is opened,
        // so it is already stored when the new main screen starts.
        PreferenceManager.getInstance().saveLanguage(permit);
        ActivityStack.getInstance().finishAll();
        RouterHolder.getInstance().build("/main/activity").navigation();
    }

    /**
     * Equivalent to createModify followed by applyModify, so only the in-memory lists change; for
     * groups other than "system", a key that was never loaded is dropped.
     */
    public void saveOption(String group, String key, String isOn) {
        PreferenceModify modify = new PreferenceModify();
        modify.setGroup(group);

        PreferenceOption option = new PreferenceOption();
        option.setKey(key);
        option.setValue(isOn);

        List<PreferenceOption> options = new ArrayList<>();
        options.add(option);
        modify.setOptions(options);
        applyModify(modify);

    }

    /**
     * A logged-out user always gets false; a logged-in user whose "system" list lacks the key gets
     * true, which is the isOptionOn default.
     */
    public boolean is3G4GDisplayEnabled() {
        if (!UserProfileCache.getInstance().isLoggedIn()) {
            return false;
        }
        return isOptionOn("system", "display_3G_4G");
    }

    public String getDefaultLang() {
        return LanguageUtil.getSystemLanguage();
    }

    /**
     * While systemOptions is null or holds no "lang" key, the system language is returned;
     * otherwise the first "lang" value is returned exactly as stored.
     */
    public String getLang() {
        if (systemOptions != null) {
            for (PreferenceOption option : systemOptions) {
                if (option.getKey().equals("lang")) {
                    return option.getValue();
                }
            }
        }

        return getDefaultLang();
    }

    /**
     * Each list stays null until updateItems sets it; for "system" only, applyModify can also
     * create it.
     */
    private List<PreferenceOption> systemOptions;
    private List<PreferenceOption> interactionOptions;
    private List<PreferenceOption> liveStreamOptions;
    private List<PreferenceOption> liveStreamPplOptions;

    public List<PreferenceOption> getLiveStreamPplOptions() {
        return liveStreamPplOptions;
    }

    /**
     * Only the exact string "Y" counts as yes, so "y" or "N" give false.
     */
    public boolean isYes(PreferenceOption option) {
        return option.getValue().equals("Y");
    }

    public boolean isOptionOn(String groupName, String optionKey) {
        return isOptionOrDefault(groupName, optionKey, true);
    }

    /**
     * Scans only the list named by groupName and returns at the first option with a matching key,
     * giving true for exactly "Y" and false otherwise. An unknown group, a null list or a missing
     * key yields defaultValue; for example, ("system", "x", false) returns false before any fetch.
     */
    public boolean isOptionOrDefault(String groupName, String optionKey, boolean defaultValue) {
        if (groupName.equals("system")) {
            if (systemOptions != null) {
                for (PreferenceOption option : systemOptions) {
                    if (option.getKey() != null && option.getKey().equals(optionKey)) {
                        return option.getValue().equals("Y") ? true : false;
                    }
                }
            }
        } else if (groupName.equals("interaction")) {
            if (interactionOptions != null) {
                for (PreferenceOption option : interactionOptions) {
                    if (option.getKey() != null && option.getKey().equals(optionKey)) {
                        return option.getValue().equals("Y") ? true : false;
                    }
                }
            }
        } else if (groupName.equals("live_stream")) {
            if (liveStreamOptions != null) {
                for (PreferenceOption option : liveStreamOptions) {
                    if (option.getKey() != null && option.getKey().equals(optionKey)) {
                        return option.getValue().equals("Y") ? true : false;
                    }
                }
            }
        } else if (groupName.equals("live_stream_ppl")) {
            if (liveStreamPplOptions != null) {
                for (PreferenceOption option : liveStreamPplOptions) {
                    if (option.getKey() != null && option.getKey().equals(optionKey)) {
                        return option.getValue().equals("Y") ? true : false;
                    }
                }
            }
        }
        return defaultValue;
    }

    /**
     * Builds a one-option modify carrying the value flipped by getToggledSettingValue; for
     * example, a "system" key that is currently "Y" gives "N". Nothing changes until the result is
     * passed to applyModify.
     */
    public PreferenceModify createToggleModify(String group, String key) {
        PreferenceModify modify = new PreferenceModify();
        modify.setGroup(group);
        List<PreferenceOption> options = new ArrayList<>();
        PreferenceOption option = new PreferenceOption();
        option.setKey(key);
        option.setValue(getToggledSettingValue(group, key));
        options.add(option);
        modify.setOptions(options);
        return modify;
    }

    /**
     * Same shape as createToggleModify, but the value comes from the caller; it is also not
     * applied.
     */
    public PreferenceModify createModify(String group, String key, String value) {
        PreferenceModify modify = new PreferenceModify();
        modify.setGroup(group);
        List<PreferenceOption> options = new ArrayList<>();
        PreferenceOption option = new PreferenceOption();
        option.setKey(key);
        option.setValue(value);
        options.add(option);
        modify.setOptions(options);
        return modify;
    }

    /**
     * Uses the same login gate and true default as is3G4GDisplayEnabled, for the
     * "upload_stream_3G_4G" key.
     */
    public boolean isUpload3G4GEnabled() {
        if (!UserProfileCache.getInstance().isLoggedIn()) {
            return false;
        }
        return isOptionOn("system", "upload_stream_3G_4G");
    }

    /**
     * Unlike the 3G/4G checks there is no login gate here; when the option has not been loaded,
     * the result is true.
     */
    public boolean isPausePlayInBackground() {
        return isOptionOrDefault("system", "is_pause_play_app_background", true);
    }

    /**
     * Compares the system language, not the "lang" option that getLang returns, with the
     * simplified Chinese code.
     */
    public boolean isChineseLang() {
        return getInstance().getDefaultLang().equals(LanguageUtil.Language.zh_CN.getRealCode());
    }

    public void fetchPreferences() {

        // No request is made for a logged-out user, so the lists keep whatever they already hold.
        if (!UserProfileCache.getInstance().isLoggedIn()) {
            return;
        }
        // The lists change only in onSuccess, after the request completes, so queries made right
        // after this call still see the old values. Error toasts are turned off for this request.
        ApiClient.getHttpService().preferenceList()
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<PreferenceResponse>() {
                    @Override
                    protected void onSuccess(PreferenceResponse response) {
                        // A response with null items leaves every list untouched.
                        if (response.getItems() != null) {
                            updateItems(response.getItems());
                        }
                    }
                }.setShowErrorToast(false));
    }

    public void saveLanguage(String language) {
        LanguageUtil.setLanguage(language);
    }

    /**
     * Writes each option's value into the matching group list; options with a null key are
     * skipped, and an unknown group does nothing. Only "system" inserts new keys, creating its
     * list if needed, so applying ("system", "lang", "en") before any fetch makes getLang return
     * "en". The other three groups update only keys that are already loaded.
     */
    public void applyModify(PreferenceModify setting) {
        if (setting.getGroup().equals("system")) {
            for (PreferenceOption item : setting.getOptions()) {
                if (item.getKey() == null) {
                    continue;
                }
                if (systemOptions == null) {
                    systemOptions = new ArrayList<>();
                }
                boolean keyExists = false;
                for (PreferenceOption preferenceOption : systemOptions) {
                    // A matching option is changed in place with setValue, and the search stops at
                    // the first match.
                    if (item.getKey().equals(preferenceOption.getKey())) {
                        keyExists = true;
                        preferenceOption.setValue(item.getValue());
                        break;
                    }
                }
                if (!keyExists) {
                    // The caller's own option object is appended to the list.
                    systemOptions.add(item);
                }

                // Logging happens only in the system branch, once for each option with a non-null
                // key.
                Logger.d("SettingService", "change group=system key=" + item.getKey() + " newvalue=" + item.getValue());
            }

        } else if (setting.getGroup().equals("interaction")) {
            for (PreferenceOption item : setting.getOptions()) {
                if (item.getKey() == null) {
                    continue;
                }
                // A null list means the group was never loaded, so the value is dropped rather
                // than stored.
                if (interactionOptions != null) {
                    for (PreferenceOption preferenceOption : interactionOptions) {
                        if (item.getKey().equals(preferenceOption.getKey())) {
                            preferenceOption.setValue(item.getValue());
                            break;
                        }
                    }
                }
            }

        } else if (setting.getGroup().equals("live_stream")) {
            for (PreferenceOption item : setting.getOptions()) {
                if (item.getKey() == null) {
                    continue;
                }
                if (liveStreamOptions != null) {
                    for (PreferenceOption preferenceOption : liveStreamOptions) {
                        if (item.getKey().equals(preferenceOption.getKey())) {
                            preferenceOption.setValue(item.getValue());
                            break;
                        }
                    }
                }
            }
        } else if (setting.getGroup().equals("live_stream_ppl")) {
            for (PreferenceOption item : setting.getOptions()) {
                if (item.getKey() == null) {
                    continue;
                }
                if (liveStreamPplOptions != null) {
                    for (PreferenceOption preferenceOption : liveStreamPplOptions) {
                        if (item.getKey().equals(preferenceOption.getKey())) {
                            preferenceOption.setValue(item.getValue());
                            break;
                        }
                    }
                }
            }
        }
    }
}
