/*
 * Wraps the group id list that GroupIdsAdapter, named in the annotation, reads from a message's
 * top-level roomIds array; the adapter builds it only for a non-empty array.
 */
package com.sysavik.lib_showme.im.process.dto;

import com.google.gson.annotations.JsonAdapter;
import com.sysavik.lib_showme.im.process.typeadapter.GroupIdsAdapter;

import java.util.List;

import base.BaseBean;

@JsonAdapter(GroupIdsAdapter.class)
public class GroupIdsDTO implements BaseBean {
    private List<String> groupIds;

    public GroupIdsDTO(List<String> groupIds) {
        this.groupIds = groupIds;
    }

    public List<String> getGroupIds() {
        return groupIds;
    }
}
