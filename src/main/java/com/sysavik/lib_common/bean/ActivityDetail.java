/*
 * Carries one activity entry made of its type, its presents and a URL, all filled through setters.
 * The type is meant to hold one of the ActivityDetailType constants, and it is also what toString
 * prints.
 */
package com.sysavik.lib_common.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

import base.BaseBean;

// 获取活动截图
public class ActivityDetail implements Serializable, BaseBean {
    private static final long serialVersionUID = 123L;
    private String activityType;
    private String presents;
    private String url;

    // 活动类型
    public interface ActivityDetailType {
        String NEW_USER = "NEW_USER";       // 新人活动
        String INVITE_USER = "INVITE_USER"; // 邀请用户活动
    }

    public String getActivityType() {
        return activityType;
    }

    public String getPresents() {
        return presents;
    }

    public String getUrl() {
        return url;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setPresents(String presents) {
        this.presents = presents;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints only the activity type, so an entry of type INVITE_USER shows as INVITE_USER and the
     * other fields are left out.
     */
    @NonNull
    @Override
    public String toString() {
        return activityType;
    }
}
