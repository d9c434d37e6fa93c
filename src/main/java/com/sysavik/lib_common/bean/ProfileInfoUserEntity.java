/*
 * Extends SimpleUserEntity with account, credential-like and admin fields for a profile, plus
 * three show methods that format inherited fans, level and subscriptions for display.
 */
package com.sysavik.lib_common.bean;

import androidx.annotation.Nullable;

import java.util.List;

public class ProfileInfoUserEntity extends SimpleUserEntity {

    /**
     * Pins the serialization version. Streams written with a different value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 2540529413387797653L;

    private String ak;
    private boolean allowPasswordSetting;
    private String countryCode;
    private String mobile;
    private String sk;
    private String userSig;
    private List<ActivityDetail> activities;
    private boolean first;
    private String userLevelPageUrl;
    private boolean associationAdmin;
    private String associationAdminLoginUrl;
    /**
     * The only public field and marked nullable, so readers must check it for null directly.
     */
    @Nullable
    public GlobalAdmin globalAdmin;

    /**
     * Delegates straight to the superclass clone and copies nothing more itself. Lists such as
     * activities and the globalAdmin object are not duplicated by this method.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public List<ActivityDetail> getActivities() {
        return activities;
    }

    public String getAk() {
        return ak;
    }

    public String getAssociationAdminLoginUrl() {
        return associationAdminLoginUrl;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSk() {
        return sk;
    }

    public String getUserLevelPageUrl() {
        return userLevelPageUrl;
    }

    public String getUserSig() {
        return userSig;
    }

    public boolean isAllowPasswordSetting() {
        return allowPasswordSetting;
    }

    public boolean isAssociationAdmin() {
        return associationAdmin;
    }

    public boolean isFirst() {
        return first;
    }

    public void setActivities(List<ActivityDetail> activities) {
        this.activities = activities;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public void setAllowPasswordSetting(boolean allowPasswordSetting) {
        this.allowPasswordSetting = allowPasswordSetting;
    }

    public void setAssociationAdmin(boolean associationAdmin) {
        this.associationAdmin = associationAdmin;
    }

    public void setAssociationAdminLoginUrl(String associationAdminLoginUrl) {
        this.associationAdminLoginUrl = associationAdminLoginUrl;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }

    public void setUserLevelPageUrl(String userLevelPageUrl) {
        this.userLevelPageUrl = userLevelPageUrl;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String showFans() {
        // Formats the inherited fans value as text, for example 12 becomes "12".
        return String.valueOf(fans);
    }

    public String showLevel() {
        // Prefixes the inherited level, for example 3 becomes "LV 3".
        return "LV " + level;
    }

    public String showSubscriptions() {
        // Formats the inherited subscriptions value as text with String.valueOf.
        return String.valueOf(subscriptions);
    }
}
