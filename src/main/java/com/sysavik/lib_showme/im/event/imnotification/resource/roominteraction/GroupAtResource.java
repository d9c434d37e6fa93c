/*
 * Comment payload that also carries the user being mentioned. Its copy text is an at sign, a
 * space, the nickname, a space, then the parent's copy text.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

public class GroupAtResource extends GroupCommentResource {
    private BasicUserEntity atUser;

    public GroupAtResource(String groupId, String content, BasicUserEntity atUser) {
        super(groupId, content);
        this.atUser = atUser;
    }

    public GroupAtResource(String groupId, String content, int emojiID, BasicUserEntity atUser) {
        super(groupId, content, emojiID);
        this.atUser = atUser;
    }

    public BasicUserEntity getAtUser() {
        return atUser;
    }

    @Override
    public String getCopyContent() {
        // For nickname nick and content hi this gives "@ nick hi", where the parent's part is
        // already bidi-wrapped by getContent.
        return "@ " + getAtUser().getNickname() + " " + super.getCopyContent();
    }

    /**
     * Takes an IMUserEntity but stores it in a BasicUserEntity field, which compiles only because
     * IMUserEntity is a subtype of it.
     */
    public void setAtUser(IMUserEntity atUser) {
        this.atUser = atUser;
    }

}
