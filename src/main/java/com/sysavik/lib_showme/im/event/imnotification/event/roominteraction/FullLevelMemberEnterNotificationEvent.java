/*
 * Adapts a full-level member's room entry to the EffectEvent interface by reading the resource's
 * effect and that effect's template. Every effect-backed getter first checks that the resource and
 * effect, and where used the template, are non-null, and otherwise returns a fallback: false, an
 * empty string, null, 1.0f or 0 depending on the getter. The map getters return null, and the
 * picture type and layer position are fixed regardless of the resource.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import app.im.comment.EffectEvent;

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.FullLevelMemberEnterResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import java.util.Map;

/**
 * 满级会员进入房间
 *
 */

public class FullLevelMemberEnterNotificationEvent extends AbstractRoomInteractionNotificationEvent<FullLevelMemberEnterResource> implements EffectEvent {
    public FullLevelMemberEnterNotificationEvent(IMUserEntity user, FullLevelMemberEnterResource resource) {
        super(RoomInteractionNotificationSubType.FullLevelMemberEnter, user, resource);
    }

    @Override
    public boolean fullScreen() {
        // Full screen only when the effect's flag is exactly 1; any other value, or a missing
        // effect, gives false.
        return getResource() != null && getResource().getEffect() != null ? getResource().getEffect().getFullScreen() == 1 : false;
    }

    @Override
    public String getAlign() {
        // Falls back to an empty string, whereas getRawContent and getSvgaKey fall back to null,
        // so callers must handle both.
        return getResource() != null && getResource().getEffect() != null && getResource().getEffect().getTemplate() != null ? getResource().getEffect().getTemplate().getAlign() : "";
    }

    @Override
    public String getAnimateUrl() {
        return getResource() != null && getResource().getEffect() != null ? getResource().getEffect().getFullscreenAnimationUrl() : "";
    }

    @Override
    public Map<String, String> getConfigure() {
        return getResource() != null && getResource().getEffect() != null ? getResource().getEffect().getConfigure() : null;
    }

    @Override
    public float getRadio() {
        // A missing template yields a ratio of 1.0f.
        return getResource() != null && getResource().getEffect() != null && getResource().getEffect().getTemplate() != null ? getResource().getEffect().getTemplate().getRatio() : 1.0f;
    }

    @Override
    public String getRawContent(boolean isSendBatchState) {
        return getResource() != null && getResource().getEffect() != null && getResource().getEffect().getTemplate() != null ? getResource().getEffect().getTemplate().getContents() : null;
    }

    @Override
    public String getSvgaKey() {
        return getResource() != null && getResource().getEffect() != null && getResource().getEffect().getTemplate() != null ? getResource().getEffect().getTemplate().getKey() : null;
    }

    @Override
    public int getTextSize() {
        // Size 0 when the template is missing.
        return getResource() != null && getResource().getEffect() != null && getResource().getEffect().getTemplate() != null ? getResource().getEffect().getTemplate().getSize() : 0;
    }

    @Override
    public Map<String, String> getTextMap() {
        return null;
    }

    @Override
    public Map<String, String> getImgMap() {
        return null;
    }

    public Map<String, Integer> getTextMapLine() {
        return null;
    }

    @Override
    public Map<String, Integer> getTextMapSize() {
        return null;
    }

    /**
     * Fixed constants, the same for every event of this type.
     */
    @Override
    public int getPicType() {
        return 1;
    }

    @Override
    public int getLayerPos() {
        return 4;
    }

}
