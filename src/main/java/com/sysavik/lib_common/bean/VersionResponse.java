/*
 * BaseResponse2 subclass carrying one VersionUpdateInfo under newVersion, which stays null until
 * something sets it.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

public class VersionResponse extends BaseResponse2 {

    private VersionUpdateInfo newVersion;

    public VersionUpdateInfo getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(VersionUpdateInfo newVersion) {
        this.newVersion = newVersion;
    }

}
