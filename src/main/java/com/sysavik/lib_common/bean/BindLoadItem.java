package com.sysavik.lib_common.bean;

/** One bound account of the user: type (phone or a third-party name) and, for a phone, its number. */
public class BindLoadItem {
    private String type;
    private String countryCode;
    private String phoneNumber;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
