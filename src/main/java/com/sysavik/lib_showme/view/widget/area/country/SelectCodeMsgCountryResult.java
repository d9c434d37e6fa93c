/*
 * Holds one country entry with Chinese name, English name, py key and code, and makes its display
 * name, index letter and sort order follow PreferenceManager's current language flag.
 */
package com.sysavik.lib_showme.view.widget.area.country;

import androidx.annotation.NonNull;

import com.sysavik.lib_showme.view.widget.area.CountryItem;

import base.BaseBean;
import settings.PreferenceManager;

public class SelectCodeMsgCountryResult extends CountryItem implements Comparable<SelectCodeMsgCountryResult>, BaseBean {

    private String cnName;
    private String code;
    private String enName;
    private String py;

    public String getCnName() {
        return cnName;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getCountry() {
        return PreferenceManager.getInstance().isChineseLang() ? getCnName() : getEnName();
    }

    public String getEnName() {
        return enName;
    }

    @Override
    public String getFirstInitial() {
        // Takes the first character of py in Chinese mode, otherwise of enName, and uppercases it;
        // a null or empty source string throws.
        return (PreferenceManager.getInstance().isChineseLang() ? getPy() : getEnName()).substring(0, 1).toUpperCase();
    }

    public String getPy() {
        return py;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setPy(String py) {
        this.py = py;
    }

    @Override
    public int compareTo(@NonNull SelectCodeMsgCountryResult o) {
        // The order depends on the language at compare time: py in Chinese mode, else enName, each
        // a case-sensitive String comparison.
        if (PreferenceManager.getInstance().isChineseLang()) {
            return this.getPy().compareTo(o.getPy());
        } else {
            return this.getEnName().compareTo(o.getEnName());
        }
    }
}
