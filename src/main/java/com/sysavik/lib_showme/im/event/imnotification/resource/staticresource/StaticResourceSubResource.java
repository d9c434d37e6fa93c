/*
 * Extends the static resource bean with commentId, content and a second ResourceType, and marks it
 * as a BaseBean.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.staticresource;

import com.sysavik.lib_showme.im.event.imnotification.type.ResourceType;

import base.BaseBean;

public class StaticResourceSubResource extends StaticResourceResource implements BaseBean {
    private String commentId;
    private String content;
    /**
     * commentId and type have no setters, so content is the only one of them this class's methods
     * can change.
     */
    private ResourceType type;

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public ResourceType getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
