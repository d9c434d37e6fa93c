/*
 * Request holding an application id and its version string, both set by the constructor.
 */
package com.sysavik.lib_common.bean;

import java.io.Serializable;

public class AssociationRevertReq implements Serializable {
    private int applyId;
    /**
     * Stored as rVersion but read and written through getVersion and setVersion.
     */
    private String rVersion;

    public AssociationRevertReq(int applyId, String version) {
        this.applyId = applyId;
        this.rVersion = version;
    }

    public int getApplyId() {
        return applyId;
    }

    public String getVersion() {
        return rVersion;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setVersion(String rVersion) {
        this.rVersion = rVersion;
    }
}
