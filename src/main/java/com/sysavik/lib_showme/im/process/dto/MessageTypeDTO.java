/*
 * Holds the routing keys of a message as read by MessageTypeAdapter: group type, sub type, group
 * id and the Android app version. Each may be null, because the adapter builds an instance even
 * when keys are missing.
 */
package com.sysavik.lib_showme.im.process.dto;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_showme.im.process.typeadapter.MessageTypeAdapter;

import base.BaseBean;

@JsonAdapter(MessageTypeAdapter.class)
public class MessageTypeDTO implements BaseBean {
    String groupType;
    String subType;
    String groupId;
    String appVersion;

    public MessageTypeDTO(String groupType, String subType, String groupId, String appVersion) {
        this.groupType = groupType;
        this.subType = subType;
        this.groupId = groupId;
        this.appVersion = appVersion;
    }

    /**
     * True when either type is null or empty, which marks a message whose type could not be read.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(this.groupType) || TextUtils.isEmpty(this.subType);
    }


    public String getAppCode() {
        return appVersion;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getSubType() {
        return subType;
    }

    @NonNull
    @Override
    public String toString() {
        return "MessageTypeDTO:" + this.groupType + ";" + this.subType + ";" + this.groupId;
    }
}
