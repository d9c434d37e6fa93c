/*
 * Announces a link between an anchor and an audience member, with the link type and a mix session
 * id.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.bean.SytaToUserEntity;
import com.sysavik.lib_common.bean.type.SytaToType;

import java.util.List;

public class LinkAnnouncementResource extends CommonRoomResource {
    private SytaToType linkType;

    private String mixSessionId;

    private SytaToUserEntity anchor;

    private SytaToUserEntity audience;

    /**
     * Nullable list of further announcements of the same type, so one payload can describe several
     * audience links. Each element has its own anchor, audience and type.
     */
    @Nullable
    public List<LinkAnnouncementResource> newLinkAudience;

    public SytaToUserEntity getAnchor() {
        return anchor;
    }

    public SytaToUserEntity getAudience() {
        return audience;
    }

    public SytaToType getLinkType() {
        return linkType;
    }

    public String getMixSessionId() {
        return mixSessionId;
    }
}
