package com.sysavik.lib_showme.view.widget.area;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sysavik.lib_showme.view.widget.area.country.SelectCodeMsgCountryActivity;
import com.sysavik.lib_showme.view.widget.area.country.SelectCodeMsgCountryResult;
import com.sysavik.lib_showme.view.widget.area.mobile_area.SelectCodeMsgAreaActivity;
import com.sysavik.lib_showme.view.widget.area.mobile_area.SelectCodeMsgAreaResult;

import java.util.List;

/**
 * Looks countries up in the lists the country and area pickers show: names follow the current
 * language; an unknown code or name gives null.
 */
public class AreaCodeHelper {

    private static final AreaCodeHelper instance = new AreaCodeHelper();

    private List<SelectCodeMsgCountryResult> countries;
    private List<SelectCodeMsgAreaResult> areas;

    public static AreaCodeHelper getInstance() {
        return instance;
    }

    private synchronized List<SelectCodeMsgCountryResult> countries() {
        if (countries == null) {
            countries = new Gson().fromJson(SelectCodeMsgCountryActivity.COUNTRY_LIST_JSON,
                    new TypeToken<List<SelectCodeMsgCountryResult>>() {}.getType());
        }
        return countries;
    }

    private synchronized List<SelectCodeMsgAreaResult> areas() {
        if (areas == null) {
            areas = new Gson().fromJson(SelectCodeMsgAreaActivity.AREA_LIST_JSON,
                    new TypeToken<List<SelectCodeMsgAreaResult>>() {}.getType());
        }
        return areas;
    }

    /** Country name for an ISO letter code such as "US". */
    public String findCountryNameByCode(String code) {
        if (TextUtils.isEmpty(code)) return null;
        for (SelectCodeMsgCountryResult item : countries()) {
            if (code.equalsIgnoreCase(item.getCode())) return item.getCountry();
        }
        return null;
    }

    /** ISO letter code for a country name in either language. */
    public String findCountryCodeByName(String name) {
        if (TextUtils.isEmpty(name)) return null;
        for (SelectCodeMsgCountryResult item : countries()) {
            if (name.equals(item.getEnName()) || name.equals(item.getCnName())) return item.getCode();
        }
        return null;
    }

    /** Phone area code (without "+") for an ISO letter code. */
    public String findAreaCode(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) return null;
        for (SelectCodeMsgAreaResult item : areas()) {
            if (countryCode.equalsIgnoreCase(item.getCountryCode())) return item.getCode();
        }
        return null;
    }
}
