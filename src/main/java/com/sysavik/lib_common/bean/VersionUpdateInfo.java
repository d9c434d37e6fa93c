/*
 * Describes an available version: release notes in two fields, a version URL, a sign string and a
 * force-update flag, each with its own getter and setter.
 */
package com.sysavik.lib_common.bean;

public class VersionUpdateInfo {

    private String releaseNote;
    private String enReleaseNote;
    private boolean forceUpdate;
    private String sign;
    private String versionUrl;

    /**
     * Copies content into both releaseNote and enReleaseNote and sets forceUpdate to true, so an
     * object built here demands an update until setForceUpdate(false) is called. sign stays null.
     */
    public VersionUpdateInfo(String content, String url) {
        releaseNote = content;
        enReleaseNote = content;
        versionUrl = url;
        forceUpdate = true;
    }

    public String getEnReleaseNote() {
        return enReleaseNote;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getSign() {
        return sign;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setEnReleaseNote(String enReleaseNote) {
        this.enReleaseNote = enReleaseNote;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

}
