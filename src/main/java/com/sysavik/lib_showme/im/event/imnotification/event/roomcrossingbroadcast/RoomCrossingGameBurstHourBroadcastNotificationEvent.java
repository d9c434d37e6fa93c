/*
 * Turns an hourly game-burst result broadcast into a danmu entry. The event carries a
 * RoomCrossingGameBurstHourBroadcastResource under the HourResultMsg subtype, and the
 * BroadcastDanmuProvider methods read avatar and anchor id from that resource, tag the entry
 * Game_Burst_Hour, and parse the localized word into text segments. BroadcastUrlHelper resolves
 * the click URL from the event itself.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast;

import app.im.comment.BroadcastUrlHelper;
import app.im.comment.BroadcastDanmuProvider;

import com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast.RoomCrossingGameBurstHourBroadcastResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomCrossingBroadcastNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import java.util.List;

import app.ui.tag.Dan;
import app.ui.tag.DanmuTextParser;

public class RoomCrossingGameBurstHourBroadcastNotificationEvent extends AbstractRoomCrossingBroadcastNotificationEvent<RoomCrossingGameBurstHourBroadcastResource> implements BroadcastDanmuProvider {
    public RoomCrossingGameBurstHourBroadcastNotificationEvent(IMUserEntity sender, RoomCrossingGameBurstHourBroadcastResource resource) {
        super(RoomCrossingBroadcastNotificationEventSubType.HourResultMsg, sender, resource);
    }

    /**
     * isEn chooses the English or the Chinese form of the resource's word.
     */
    private String getContent(boolean isEn) {
        return isEn ? resource.getWord().getEn() : resource.getWord().getCn();
    }

    @Override
    public String getClickUserAvatar() {
        return getResource().getAvatar();
    }

    @Override
    public String getClickUserId() {
        return getResource().getAnchorId();
    }

    @Override
    public String getClickUrl() {
        return BroadcastUrlHelper.resolve(this);
    }

    public String getDanmuType() {
        return "Game_Burst_Hour";
    }

    public List<DanmuTextParser.DanmuTextSegment> getStringPack(boolean isEn) {
        // Unlike the burst event, no times value is passed, so the parser gets only the word and
        // the nickname.
        return DanmuTextParser.parse(getContent(isEn), getResource().getNickName());
    }

    public Dan createDan(boolean isEn) {
        return null;
    }
}
