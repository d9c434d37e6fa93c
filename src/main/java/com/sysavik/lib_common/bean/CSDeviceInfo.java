/*
 * Collects device and user facts as public string fields with setters only: app version, IP,
 * nickname, OS, network operator, user id and device model. Readers take the fields directly.
 */
package com.sysavik.lib_common.bean;

public class CSDeviceInfo {
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String appVersion;
    public String IP;
    public String nickName;
    public String OS;
    public String networkOP;
    public String userId;
    public String eModel; // 设备型号

    public void setIP(String IP) {
        this.IP = IP;
    }

    public void setNetworkOP(String networkOP) {
        this.networkOP = networkOP;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Named seteModel to follow the field name eModel as written.
     */
    public void seteModel(String eModel) {
        this.eModel = eModel;
    }
}
