/*
 * Title for a component: a names string and a displayable flag. showName returns the text only
 * when displayable is true. Because of the JsonAdapter annotation, Gson reads names through
 * LanguageTypeAdapter.
 */
package com.sysavik.lib_common.bean;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_common.framework.json.LanguageTypeAdapter;

import java.io.Serializable;

public class ComponentTitle implements Serializable {

    /**
     * 是否可见
     */
    private boolean displayable;

    @JsonAdapter(LanguageTypeAdapter.class)
    private String names;

    public String getName() {
        return names;
    }

    public boolean isDisplayable() {
        return displayable;
    }

    public void setDisplayable(boolean displayable) {
        this.displayable = displayable;
    }

    public void setName(String names) {
        this.names = names;
    }

    public String showName() {
        return displayable ? names : null;
    }
}
