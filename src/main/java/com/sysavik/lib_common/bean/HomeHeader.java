/*
 * One home header entry with an id, a name, a localized title and a type. HomeHeaderType holds two
 * string constants, Fix_Clip and Normal, usable as type values.
 */
package com.sysavik.lib_common.bean;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter;

public class HomeHeader {

    private String id;
    private String name;
    @JsonAdapter(LanguageTypeAdapter.class)
    private String titles;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * getTitle and setTitle read and write the field titles, which Gson fills through
     * LanguageTypeAdapter.
     */
    public String getTitle() {
        return titles;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.titles = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public interface HomeHeaderType {
        String Fix_Clip = "Fix_Clip";
        String Normal = "Normal";
    }
}
