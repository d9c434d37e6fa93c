/*
 * Room-interaction event for a user entering the room, exposing the entrant's skins and choosing
 * which member card to show for a given anchor.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.EnterRoomWelcomeResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import java.util.List;

/**
 * 进入房间消息
 *
 */

public class EnterRoomWelcomeNotificationEvent extends AbstractRoomInteractionNotificationEvent<EnterRoomWelcomeResource> {

    public EnterRoomWelcomeNotificationEvent(IMUserEntity user, EnterRoomWelcomeResource resource) {
        super(RoomInteractionNotificationSubType.EnterRoomWelcome, user, resource);
    }

    public List<SkinInfo> getAllSkinInfo() {
        List<SkinInfo> skins = getResource().getSkins();
        return skins;
    }
    /**
     * Returns the first enabled card, in list order, that either belongs to this anchor or has
     * level 6 or more; for anchor "b", an enabled level-3 card for "a" is skipped and a later
     * enabled level-7 card is returned. Returns null for a null or empty list or when nothing
     * matches.
     */
    public CyvaLiaMemberDetail getEnableCms(String anchorId) {
        List<CyvaLiaMemberDetail> cms = getResource().getCms();
        if (cms != null && !cms.isEmpty()) {
            for (CyvaLiaMemberDetail cm : cms) {
                if (cm.isEnable() && (TextUtils.equals(anchorId, cm.getAnchorId()) || cm.getLevel() >= 6)) {
                    return cm;
                }
            }
        }
        return null;
    }
}
