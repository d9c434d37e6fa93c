/*
 * Request body giving one preference group and the list of options for it. It is annotated
 * @Encrypt, is Serializable and a RequestParams, and has only accessors.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.service.cipherservice.secret.Encrypt;

import java.io.Serializable;
import java.util.List;

import request.RequestParams;

@Encrypt
public class PreferenceModify implements Serializable, RequestParams {
    private String group;
    /**
     * Stays null until setOptions is called.
     */
    private List<PreferenceOption> options;

    public String getGroup() {
        return group;
    }

    public List<PreferenceOption> getOptions() {
        return options;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setOptions(List<PreferenceOption> options) {
        this.options = options;
    }
}
