/*
 * An ApiException whose message is the update's release note; the full VersionUpdateInfo stays
 * reachable through the public updateInfo field.
 */
package com.sysavik.lib_common.http.exception;

import com.sysavik.lib_common.bean.VersionUpdateInfo;

import errors.ApiException;

public class VersionUpdateException extends ApiException {

    public VersionUpdateInfo updateInfo;

    public VersionUpdateException(VersionUpdateInfo updateInfo) {
        super(updateInfo.getReleaseNote());
        this.updateInfo = updateInfo;
    }
}
