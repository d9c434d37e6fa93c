/*
 * Burst-moment event that plays two roles over one payload. As an AnimateEvent it supplies
 * animation data, most of it from RewardAnimationEventDefaults; as a BroadcastDanmuProvider it
 * supplies danmu text. The payload is typed only as GameBurstSubData, and each method casts it to
 * the subtype it needs. So the animation url works only when the payload is a
 * GameBurstAnimateData, and the danmu text only when it is a GameBurstBroadData.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.event;

import android.content.Context;

import androidx.annotation.Nullable;

import app.im.comment.AnimateEvent;
import app.im.comment.BroadcastDanmuProvider;
import app.im.comment.BroadcastUrlHelper;
import app.im.comment.RewardAnimationEventDefaults;

import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstAnimateData;
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstBroadData;
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstSubData;
import com.sysavik.lib_showme.im.event.imgamenotifaction.type.GameKeyType;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftResource;

import java.util.List;
import java.util.Map;

import app.ui.tag.Dan;
import app.ui.tag.DanmuTextParser;

/**
 * 爆爆时刻 IM消息通知 事件{@link com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstData}
 *
 */
public class GameBurstNotificationEvent
        extends AbstractGamesNotificationEvent<GameBurstSubData>
        implements AnimateEvent, BroadcastDanmuProvider {
    public GameBurstNotificationEvent() {
        // Fixes key to the GameBurst real key; keyType is still left unset here.
        super(GameKeyType.GameBurst.getRealKey());
    }

    @Override
    public long getEventCreateTime() {
        return getEventTime();
    }

    @Override
    @Nullable
    public List getTargetList() {
        return RewardAnimationEventDefaults.getTargetList(this);
    }

    @Override
    public Map getTextMaps() {
        return RewardAnimationEventDefaults.getTextMaps(this);
    }

    @Override
    public Map getImgMaps() {
        return RewardAnimationEventDefaults.getImgMaps(this);
    }

    @Override
    public String getFullscreenAnimationUrl() {
        // Throws ClassCastException when the payload is not a GameBurstAnimateData, and
        // NullPointerException when data is null.
        return ((GameBurstAnimateData) getData().getData()).getUrl();
    }

    @Override
    public SVGADynamicEntity getCustomEntity(Context context, SVGAVideoEntity videoEntity,
                                             BasicUserEntity giverUser) {
        return RewardAnimationEventDefaults.getCustomEntity(
                this, context, videoEntity, giverUser);
    }

    @Override
    public String getEventName() {
        return RewardAnimationEventDefaults.getSimpleName(this);
    }

    public String getGiftID() {
        // Returns what RewardAnimationEventDefaults.getDefaultUrl gives for this event, not a
        // field of its own.
        return RewardAnimationEventDefaults.getDefaultUrl(this);
    }

    public GiftResource.SuitGiftBubble getSuitGift() {
        return RewardAnimationEventDefaults.getSuitGiftBubble(this);
    }

    @Override
    public int getPriority() {
        // The same priority of 2 for every instance, whatever the payload holds.
        return 2;
    }

    private String getContent(boolean isEn) {
        // isEn true picks the English word and false the Chinese one; word must be non-null or
        // this throws NullPointerException.
        return isEn ? ((GameBurstBroadData) getData().getData()).getWord().getEn() :
                ((GameBurstBroadData) getData().getData()).getWord().getCn();
    }

    private String getNickName() {
        return ((GameBurstBroadData) getData().getData()).getNickName();
    }

    public String getDanmuType() {
        return "Game_Burst_Gift";
    }

    public Dan createDan(boolean focusable) {

        // No Dan object is built for this event, so callers receive null.
        return null;
    }

    @Override
    public String getClickUserId() {
        return null;
    }

    @Override
    public String getClickUserAvatar() {
        return null;
    }

    @Override
    public String getClickUrl() {
        return BroadcastUrlHelper.resolve(this);
    }

    public List<DanmuTextParser.DanmuTextSegment> getStringPack(boolean focusable) {
        // The focusable flag is passed on as isEn, so true yields the English text; for example,
        // getStringPack(true) parses word.en with the nick name.
        return DanmuTextParser.parse(getContent(focusable), getNickName());
    }
}
