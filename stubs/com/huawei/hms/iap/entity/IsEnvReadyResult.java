// Stand-in for Huawei HMS Core (not served): plain host-SDK stand-in; the environment check result.
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
    private String carrierId;

    public String getCarrierId() {
        return carrierId;
    }
}
