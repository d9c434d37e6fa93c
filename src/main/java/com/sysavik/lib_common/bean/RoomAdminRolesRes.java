package com.sysavik.lib_common.bean;

import com.sysavik.lib_common.http.BaseResponse2;

import java.util.ArrayList;
import java.util.List;

/** Admin roles the current user holds in a room: "Owner", "Senior_Admin", "Normal_Admin". */
public class RoomAdminRolesRes extends BaseResponse2 {

    private List<String> items = new ArrayList<>();

    public List<String> getItems() {
        return items != null ? items : new ArrayList<>();
    }
}
