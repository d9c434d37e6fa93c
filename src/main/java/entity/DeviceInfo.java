/*
 * A mutable bean filled through its setters before it is handed to the SDK; each field stays null
 * until it is set.
 */
package entity;

/**
 * Device description handed to the IM SDK at init.
 */
public class DeviceInfo {
    /**
     * Each getter returns what its setter last stored; nothing is checked or normalised.
     */
    private String deviceId;
    private String os;
    private String brand;
    private String model;
    private String appVersion;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
