/*
 * Mutable bean tree that mirrors a whole message, with getters and setters only and no logic.
 * Unlike the other DTOs here it has no JsonAdapter annotation. Its key names match the paths the
 * adapters in this package read, such as user.userId, resource.groupId and resource.gift.type.
 */
package com.sysavik.lib_showme.im.process.dto;

import java.util.List;

import base.BaseBean;

public class RawDTO implements BaseBean {


    private String groupType;
    private String subType;
    private String type;
    private String id;
    /**
     * Sub-objects use the nested classes below, and each starts null until it is set.
     */
    private RawUser user;
    private RawResource resource;
    private RawData data;

    public RawData getData() {
        return data;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getId() {
        return id;
    }

    public RawResource getResource() {
        return resource;
    }

    public String getSubType() {
        return subType;
    }

    public String getType() {
        return type;
    }

    public RawUser getUser() {
        return user;
    }

    public void setData(RawData data) {
        this.data = data;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResource(RawResource resource) {
        this.resource = resource;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(RawUser user) {
        this.user = user;
    }

    /**
     * Holds data.msgType; the field is package-private, so code in the same package can also set
     * it directly.
     */
    public static class RawData implements BaseBean {
        String msgType;

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }
    }

    /**
     * Holds user.userId, the same key that UserIdAdapter and BubbleAdapter read.
     */
    public static class RawUser implements BaseBean {
        String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Holds resource.groupId and resource.gift. element lets a resource carry further whole RawDTO
     * messages, so the tree can nest to any depth.
     */
    public static class RawResource implements BaseBean {
        private String groupId;
        private RawGift gift;
        private List<RawDTO> element;

        public List<RawDTO> getElement() {
            return element;
        }

        public RawGift getGift() {
            return gift;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setElement(List<RawDTO> element) {
            this.element = element;
        }

        public void setGift(RawGift gift) {
            this.gift = gift;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }

    /**
     * Holds resource.gift.type, the key GiftTypeAdapter reads.
     */
    public static class RawGift implements BaseBean {
        String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
