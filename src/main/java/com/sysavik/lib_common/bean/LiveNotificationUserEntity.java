/*
 * Adds a PreferenceOption to the user fields of BasicUserEntity; option stays null until it is
 * set.
 */
package com.sysavik.lib_common.bean;

/**
 * 直播通知用户
 */
public class LiveNotificationUserEntity extends BasicUserEntity {

    private PreferenceOption option;

    public PreferenceOption getOption() {
        return option;
    }

    public void setOption(PreferenceOption option) {
        this.option = option;
    }



}
