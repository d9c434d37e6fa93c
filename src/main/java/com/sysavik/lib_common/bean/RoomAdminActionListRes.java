/*
 * Response listing admin action names as strings. getActionType turns them into AdminActionType
 * values, and getUnLoginActionType supplies an empty list.
 */
package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.bean.type.AdminActionType;
import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.util.EnumUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomAdminActionListRes extends BaseResponse2 {

    List<String> items;

    /**
     * Each string goes through EnumUtils.fromString, and names it returns null for are dropped.
     * USER_BLOCK is then appended even when items is null, so the result is never empty. It can
     * hold USER_BLOCK twice if the server listed it too.
     */
    public List<AdminActionType> getActionType() {
        List<AdminActionType> list = new ArrayList<>();
        if (items != null) {
            for (String type : items) {
                AdminActionType adminActionType = EnumUtils.fromString(AdminActionType.class, type);
                if (adminActionType != null) {
                    list.add(adminActionType);
                }
            }
        }
        list.add(AdminActionType.USER_BLOCK);
        return list;
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * Builds a new empty list on each call, so callers may add to it freely.
     */
    public List<AdminActionType> getUnLoginActionType() {
        return new ArrayList<>();
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
