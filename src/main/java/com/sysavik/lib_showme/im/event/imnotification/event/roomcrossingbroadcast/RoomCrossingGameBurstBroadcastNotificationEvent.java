/*
 * Turns a game-burst room-crossing broadcast into a danmu entry. The event carries a
 * RoomCrossingGameBurstBroadcastResource under the Burst subtype, and the BroadcastDanmuProvider
 * methods read that resource for the clicked user's avatar and anchor id, tag the entry
 * Game_Burst, and build text segments by parsing the localized word together with the nickname and
 * times. BroadcastUrlHelper works out the click URL from the event itself.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roomcrossingbroadcast;

import app.im.comment.BroadcastUrlHelper;
import app.im.comment.BroadcastDanmuProvider;

import com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast.RoomCrossingGameBurstBroadcastResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomCrossingBroadcastNotificationEventSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import java.util.List;

import app.ui.tag.Dan;
import app.ui.tag.DanmuTextParser;

public class RoomCrossingGameBurstBroadcastNotificationEvent extends AbstractRoomCrossingBroadcastNotificationEvent<RoomCrossingGameBurstBroadcastResource> implements BroadcastDanmuProvider {
    public RoomCrossingGameBurstBroadcastNotificationEvent(IMUserEntity sender, RoomCrossingGameBurstBroadcastResource resource) {
        super(RoomCrossingBroadcastNotificationEventSubType.Burst, sender, resource);
    }

    /**
     * Reads the resource field directly: isEn true picks the English text of the word, false the
     * Chinese one.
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
        return "Game_Burst";
    }

    public List<DanmuTextParser.DanmuTextSegment> getStringPack(boolean isEn) {
        return DanmuTextParser.parse(getContent(isEn), getResource().getNickName(), getResource().getTimes());
    }

    public Dan createDan(boolean isEn) {
        return null;
    }
}
