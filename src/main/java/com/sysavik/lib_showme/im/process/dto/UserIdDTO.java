/*
 * Carries a sender id that UserIdAdapter, named in the annotation, reads from user.userId; the
 * adapter creates it only when that key was found.
 */
package com.sysavik.lib_showme.im.process.dto;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_showme.im.process.typeadapter.UserIdAdapter;

import base.BaseBean;

@JsonAdapter(UserIdAdapter.class)
public class UserIdDTO implements BaseBean {
    private String userId;

    public UserIdDTO(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
