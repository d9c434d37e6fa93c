/*
 * Lazily created singleton that reads and writes the login area code in preferences under one
 * fixed key.
 */
package com.sysavik.user.login;

import com.sysavik.lib_common.util.PrefUtils;

public class LoginAreaCodeStore {

    private static LoginAreaCodeStore instance;

    public static LoginAreaCodeStore getInstance() {
        if (instance == null) {
            synchronized (LoginAreaCodeStore.class) {
                if (instance == null) {
                    instance = new LoginAreaCodeStore();
                }
            }
        }
        return instance;
    }

    public String getAreaCode() {
        // Falls back to an empty default when no code has been saved.
        return PrefUtils.getString("login_area_code_show", "");
    }

    public void setAreaCode(String code) {
        PrefUtils.putString("login_area_code_show", code);
    }

}
