/*
 * Exposes a gift notification as the data a gift bubble shows: sender avatar and nickname, gift
 * name, thumbnail, duration, give type, receivers, and whether the gift went to all mics. All of
 * these are read from the event user and its PropsResource. Gift info, skin bubble and suit gift
 * always return null for this event type.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import androidx.annotation.Nullable;

import app.im.comment.GiftBubbleInfo;

import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftResource;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.PropsResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;
import com.sysavik.lib_showme.im.process.data.LantaRenReceiverItem;

import java.util.List;

/**
 * 房间内互动通知消息：礼物气泡
 *
 * @see RoomInteractionNotificationSubType
 */
public class PropsBubbleNotificationEvent extends AbstractRoomInteractionNotificationEvent<PropsResource>
        implements GiftBubbleInfo {
    public PropsBubbleNotificationEvent(IMUserEntity eventUser, PropsResource resource) {
        super(RoomInteractionNotificationSubType.Props_Bubble, eventUser, resource);
    }

    @Override
    public long getDuration() {
        return getResource().getProps().getDuration();
    }

    @Override
    public String getUserAvatar() {
        return getUser().getAvatar();
    }

    @Override
    public String getGiftName(boolean isAutoLang) {
            return getResource().getProps().getNames();
    }

    @Override
    @Nullable
    public GiftResource.GiftInfo getGiftInfo() {
        return null;
    }

    @Override
    public String getThumbnailUrl() {
        return getResource().getProps().getThumbnailUrl();
    }

    @Override
    @Nullable
    public SkinInfo getSkinGiftBubble() {
        return null;
    }

    @Override
    public int giveType() {
        return getResource().giveType;
    }

    @Override
    public boolean sendAllMic() {
        // Only an all value of exactly 1 counts as sent to all mics; 0, 2 or any other value gives
        // false.
        return getResource().all == 1;
    }

    @Override
    @Nullable
    public GiftResource.SuitGiftBubble getSuitGift() {
        return null;
    }

    @Override
    @Nullable
    public List<LantaRenReceiverItem> getReceivers() {
        // Returns the resource's targetList as it is, and it may be null.
        return getResource().targetList;
    }

    @Override
    public String getUserNickName() {
        return getUser().getNickname();
    }
}
