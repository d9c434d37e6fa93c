/*
 * Adapts a gift notification to the animation player's event interface, reading the gift name, id,
 * fullscreen animation URL and receivers from the event's PropsResource. For one gift id,
 * getCustomEntity fills an SVGA dynamic entity with two avatars loaded as circles and two text
 * layouts. One layout shows the current server time; the other names the sender, the other user
 * and the gift. The image map, the text map and the suit-gift bubble come from
 * RewardAnimationEventDefaults, given this event.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.im.comment.AnimateEvent;
import app.im.comment.RewardAnimationEventDefaults;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.DimenUtil;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftResource;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.PropsResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;
import com.sysavik.lib_showme.im.process.data.LantaRenReceiverItem;
import com.sysavik.lib_showme.service.ServerTimeService;

import app.span.BracketSpanParser;
import app.span.SpanBuilder;

import java.util.List;
import java.util.Map;

import com.sysavik.lib_common.util.AppConfig;

/**
 * 房间内互动通知消息：礼物动画
 *
 * @see RoomInteractionNotificationSubType
 */
public class PropsAnimationNotificationEvent
        extends AbstractRoomInteractionNotificationEvent<PropsResource> implements AnimateEvent {

    public PropsAnimationNotificationEvent(IMUserEntity eventUser, PropsResource resource) {
        // Sets sub-type Props_Animation; eventUser is the sender whose avatar and nickname appear
        // in the custom animation.
        super(RoomInteractionNotificationSubType.Props_Animation, eventUser, resource);
    }




    /**
     * 获取当前IMUserEntity实际上是个BasicUserEntity实例
     */
    private BasicUserEntity getEventUser() {
        return getUser();
    }

    private String getGiftName(boolean isAutoLang) {
            return getResource().getProps().getNames();
    }

    private String getId() {
        return getResource().getProps().getGiftId();
    }

    @Override
    public long getEventCreateTime() {
        // The creation time given to the player is the event's own timestamp.
        return getEventTime();
    }

    @Override
    public String getEventName() {
        return getResource().getProps().getNames();
    }

    @Override
    public String getFullscreenAnimationUrl() {
        return getResource().getProps().getFullscreenAnimationUrl();
    }

    @Override
    public int getPriority() {
        // Returns 2 when AppConfig reports a debuggable build, otherwise 1.
        return AppConfig.isDebuggable() ? 2 : 1;
    }

    @Override
    @Nullable
    public List<LantaRenReceiverItem> getTargetList() {
        // Returns the resource's raw targetList field, which may be null.
        return getResource().targetList;
    }

    @Override
    public SVGADynamicEntity getCustomEntity(Context context, SVGAVideoEntity entity, BasicUserEntity user) {
        // Returns null for any other gift. TextUtils.equals treats two nulls as equal, so a null
        // id matches only a null constant.
        if (!TextUtils.equals(getId(), ShowmeConstants.GIFT_ID)) return null;
        // The entity is returned right away, so the two avatar images may be attached after this
        // method returns, whenever each load callback delivers its bitmap.
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        //VJ真实头像
        ImageLoadUtils.loadCircleBitmap(context, user.getAvatar(), "style/2x", new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                dynamicEntity.setDynamicImage(resource, "VJ_avatar");
            }
        });
        //当前用户头像
        ImageLoadUtils.loadCircleBitmap(context, getEventUser().getAvatar(), "style/2x", new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        dynamicEntity.setDynamicImage(resource, "audience_avatar");
                    }
                });

        // 添加动态文本
        // text_1的部分：时间
        TextPaint paint1 = new TextPaint();
        paint1.setTextSize(18);
        paint1.setAntiAlias(true);
        String text1 = DimenUtil.getString(R.string
                .gift_moment_text_1);
        // The formatted server time, coloured cFFE555, is placed into the gift_moment_text_1
        // template with white as the base colour. Using server time keeps the stamp independent of
        // the device clock.
        Spanned  message1 = BracketSpanParser.parseToBuilder(text1, R.color
                .white, new SpanBuilder(DateUtils3.formatTime(ServerTimeService.getInstance().getServerTime())).
                setTextColorRes(R.color.cFFE555).build());
        // Built with width 0 and centre alignment, then attached under the text_1 key.
        StaticLayout staticLayout1 = new StaticLayout(message1, 0, message1
                .length(), paint1, 0, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        dynamicEntity.setDynamicText(staticLayout1, "text_1");

        // text_2的部分：礼物互动文案
        TextPaint paint2 = new TextPaint();
        paint2.setTextSize(16);
        paint2.setAntiAlias(true);
        String text2 = DimenUtil.getString(R.string.gift_moment_text_2);
        // Three coloured spans are passed in this order: the sender's nickname, the user
        // argument's nickname, then the gift name; the template's base colour is c333333.
        Spanned  message2 = BracketSpanParser.parseToBuilder(text2, R.color.c333333,
                new SpanBuilder(getEventUser().getNickname()).setTextColorRes(R.color.cFF137D).build(),
                new SpanBuilder(user.getNickname()).setTextColorRes(R.color.cFF137D).build(),
                new SpanBuilder(getGiftName(false)).setTextColorRes(R.color.cFF137D).build());
        StaticLayout staticLayout2 = new StaticLayout(message2, 0, message2
                .length(), paint2, 0, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        dynamicEntity.setDynamicText(staticLayout2, "text_2");
        return dynamicEntity;
    }

    @Override
    public String getGiftID() {
        return getId();
    }

    /**
     * The image map, suit bubble and text map are each taken from RewardAnimationEventDefaults,
     * given this event.
     */
    @Override
    public Map getImgMaps() {
        return RewardAnimationEventDefaults.getImgMaps(this);
    }

    @Override
    public GiftResource.SuitGiftBubble getSuitGift() {
        return RewardAnimationEventDefaults.getSuitGiftBubble(this);
    }

    @Override
    public Map getTextMaps() {
        return RewardAnimationEventDefaults.getTextMaps(this);
    }
}
