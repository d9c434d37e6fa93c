/*
 * Bean for one entry of the area-code list, filled through setters whose names match the JSON
 * keys. It exposes areaCode as the generic code. On every call it picks the Chinese or English
 * name, index letter and sort key from PreferenceManager's language flag.
 */
package com.sysavik.lib_showme.view.widget.area.mobile_area;

import androidx.annotation.NonNull;

import com.sysavik.lib_showme.view.widget.area.CountryItem;

import base.BaseBean;
import settings.PreferenceManager;

public class SelectCodeMsgAreaResult extends CountryItem implements Comparable<SelectCodeMsgAreaResult>, BaseBean {
    private String areaCode;
    private String countryCN;
    private String countryCode;
    private String countryEN;
    private String initials;

    @Override
    public String getCode() {
        return areaCode;
    }

    @Override
    public String getCountry() {
        return PreferenceManager.getInstance().isChineseLang() ? getCountryCN() : getCountryEN();
    }

    public String getCountryCN() {
        return countryCN;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryEN() {
        return countryEN;
    }

    @Override
    public String getFirstInitial() {
        // For Australia, initials "ADLY" gives "A" in Chinese mode, and countryEN "Australia"
        // gives "A" otherwise. For China the results are "Z" and "C". A null or empty source
        // string throws.
        return (PreferenceManager.getInstance().isChineseLang() ? getInitials() : getCountryEN()).substring(0, 1).toUpperCase();
    }

    public String getInitials() {
        return initials;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCountryCN(String countryCN) {
        this.countryCN = countryCN;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryEN(String countryEN) {
        this.countryEN = countryEN;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    @Override
    public int compareTo(@NonNull SelectCodeMsgAreaResult o) {
        // English mode compares full names, so "Arab Emirates" sorts before "Australia" because
        // 'r' < 'u'.
        if (PreferenceManager.getInstance().isChineseLang()) {
            return this.getInitials().compareTo(o.getInitials());
        } else {
            return this.getCountryEN().compareTo(o.getCountryEN());
        }
    }
}
