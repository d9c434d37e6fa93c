/*
 * Listener given the group, key and new string value of a changed setting.
 */
package callback;

public interface SettingChangeListener {
    void onSettingChanged(String group, String key, String newValue);
}
