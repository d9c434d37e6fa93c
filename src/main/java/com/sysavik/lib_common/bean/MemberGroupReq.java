package com.sysavik.lib_common.bean;

/** Joins or leaves an IM group on the server: the group and the member. */
public class MemberGroupReq {
    public String groupId;
    public String userId;

    public MemberGroupReq(String groupId, String userId) {
        this.groupId = groupId;
        this.userId = userId;
    }
}
