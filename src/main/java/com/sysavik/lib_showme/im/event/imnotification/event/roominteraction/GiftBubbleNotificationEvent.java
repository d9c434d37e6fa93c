/*
 * Presents a gift notification to the bubble view through the GiftBubbleInfo interface. Gift
 * details such as duration, thumbnail and name come from the resource's gift object, and the
 * avatar and nickname come from the event's user. The give type, all-mic flag, receivers and suit
 * bubble are read straight from fields of the resource.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.im.comment.GiftBubbleInfo;

import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;
import com.sysavik.lib_showme.im.process.data.LantaRenReceiverItem;

import java.util.List;

/**
 * 送礼气泡消息
 *
 */

public class GiftBubbleNotificationEvent extends AbstractRoomInteractionNotificationEvent<GiftResource> implements GiftBubbleInfo {
    public GiftBubbleNotificationEvent(IMUserEntity user, GiftResource resource) {
        super(RoomInteractionNotificationSubType.Gift_Bubble, user, resource);
    }

    @Override
    public long getDuration() {
        return getResource().getGift().getDuration();
    }

    @Override
    public int giveType() {
        return getResource().giveType;
    }

    @Override
    public String getUserAvatar() {
        return getUser().getAvatar();
    }

    @Override
    public String getUserNickName() {
        return getUser().getNickname();
    }

    @Override
    public String getThumbnailUrl() {
        return getResource().getGift().getThumbnailUrl();
    }

    @Override
    public String getGiftName(boolean isSendBatchState) {
        return getResource().getGift().getNames();
    }

    @Override
    public boolean sendAllMic() {
        // True only when the all field equals exactly 1.
        return getResource().all == 1;
    }

    @Nullable
    @Override
    public List<LantaRenReceiverItem> getReceivers() {
        return getResource().targetList;
    }

    @Nullable
    @Override
    public SkinInfo getSkinGiftBubble() {
        // Returns the first skin whose catalog is "Profile" and whose location is "GiftBubble", or
        // null when none matches; the skins list must be non-null, since it is iterated without a
        // check.
        List<SkinInfo> skins = getResource().getSkins();
        for (SkinInfo skin : skins) {
            if (TextUtils.equals(skin.getCatalog(), "Profile") && TextUtils.equals(skin.getLocation(), "GiftBubble")) {
                return skin;
            }
        }
        return null;
    }

    @Override
    public GiftResource.SuitGiftBubble getSuitGift() {
        return getResource().suitGiftBubble;
    }

    @Override
    public GiftResource.GiftInfo getGiftInfo() {
        return getResource().getGift();
    }
}
