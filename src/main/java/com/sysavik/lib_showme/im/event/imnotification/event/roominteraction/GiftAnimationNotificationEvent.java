/*
 * Gift-animation event that supplies an SVGA player with the content of a gift's entrance
 * animation. getCustomEntity fills a dynamic entity with two avatars and two centred text layouts.
 * The texts come from the gift's HTML moment title and content when both are present, otherwise
 * from string templates filled with the server date, both nicknames and the gift name. The
 * remaining getters read the gift inside the resource, and the image and text maps are delegated
 * to RewardAnimationEventDefaults with this event passed in.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.im.comment.RewardAnimationEventDefaults;
import app.im.comment.AnimateEvent;

import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GiftResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;
import com.sysavik.lib_showme.im.process.data.LantaRenReceiverItem;
import com.sysavik.lib_showme.service.ServerTimeService;

import app.span.SpanBuilder;
import app.span.BracketSpanParser;

import java.util.List;
import java.util.Map;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * 送礼动画消息
 *
 */

public class GiftAnimationNotificationEvent extends AbstractRoomInteractionNotificationEvent<GiftResource> implements AnimateEvent {
    public GiftAnimationNotificationEvent(IMUserEntity user, GiftResource resource) {
        super(RoomInteractionNotificationSubType.Gift_Animation, user, resource);
    }

    @Override
    public Map getImgMaps() {
        return RewardAnimationEventDefaults.getImgMaps(this);
    }

    /**
     * The entity is returned at once; each avatar is set on it only when its bitmap load calls
     * back, which can be after this method has returned, so images may appear after the texts.
     */
    @Override
    public SVGADynamicEntity getCustomEntity(Context context, SVGAVideoEntity videoItem, BasicUserEntity toUser) {
        boolean isRose = TextUtils.equals(getId(), ShowmeConstants.ROSE_GIFT_ID);
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        //头像1
        ImageLoadUtils.loadBitmap(context, toUser.getAvatar(), "style/2x", new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The receiver, toUser, fills the VJ_avatar slot; the event's own user fills
                // audience_avatar below.
                dynamicEntity.setDynamicImage(resource, "VJ_avatar");
            }
        });
        //头像2
        ImageLoadUtils.loadBitmap(context, getEventUser().getAvatar(), "style/2x", new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                dynamicEntity.setDynamicImage(resource, "audience_avatar");
            }
        });
        //text
        TextPaint textPaint1 = new TextPaint();
        // The first line is drawn at 18 px and the second at 16 px, as TextPaint sizes are in
        // pixels.
        textPaint1.setTextSize(18);
        textPaint1.setAntiAlias(true);
        Spanned spanned = null;
        String momentTitle = getResource().getGift().getMomentTitle();
        String momentContent = getResource().getGift().getMomentContent();

        // Both texts switch together: the HTML title and content are used only when
        // isLoadNewAnimation finds both non-empty, so a title without content falls back to both
        // templates.
        if (isLoadNewAnimation(momentTitle, momentContent)) {
            spanned = Html.fromHtml(momentTitle);
        } else {
            // Template fallback: BracketSpanParser inserts the current server date, coloured
            // cFFE555, into the gift_moment_text_1 string over a white base.
            spanned = BracketSpanParser.parseToBuilder(ScreenUtils.getString(R.string.gift_moment_text_1),
                    R.color.white, new SpanBuilder(DateUtils3.getDateCn(ServerTimeService.getInstance().getServerTime()))
                            .setTextColorRes(R.color.cFFE555).build());
        }
        // The layout covers the whole spanned text, centred, with line spacing multiplier 1 and no
        // extra spacing.
        StaticLayout staticLayout = new StaticLayout(spanned, 0, spanned.length(), textPaint1, 0, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        dynamicEntity.setDynamicText(staticLayout, "text_1");

        //text
        TextPaint textPaint2 = new TextPaint();
        textPaint2.setTextSize(16);
        textPaint2.setAntiAlias(true);
        Spanned spanned2 = null;
        if (isLoadNewAnimation(momentTitle, momentContent)) {
            spanned2 = Html.fromHtml(momentContent);
        } else {
            String momentText2 = ScreenUtils.getString(R.string.gift_moment_text_2);
            // The three inserted spans, in order, are the event user's nickname, the receiver's
            // nickname and the gift name, on a c333333 base colour.
            spanned2 = BracketSpanParser.parseToBuilder(momentText2,
                    R.color.c333333,
                    new SpanBuilder(getEventUser().getNickname()).setTextColorRes(R.color.white).build(),
                    new SpanBuilder(toUser.getNickname()).setTextColorRes(R.color.white).build(),
                    new SpanBuilder(getGiftName(false)).setTextColorRes(R.color.white).build()
            );
        }

        StaticLayout staticLayout2 = new StaticLayout(spanned2, 0, spanned2.length(), textPaint2, 0, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        dynamicEntity.setDynamicText(staticLayout2, "text_2");



        return dynamicEntity;
    }



    @Override
    public int getPriority() {
        // Fixed priority 1 for every gift animation.
        return 1;
    }


    @Override
    public String getFullscreenAnimationUrl() {
        return getResource().getGift().getFullscreenAnimationUrl();
    }

    @Override
    public long getEventCreateTime() {
        // The animation's creation time is the notification's own event time.
        return getEventTime();
    }

    @Nullable
    @Override
    public List<LantaRenReceiverItem> getTargetList() {
        return getResource().targetList;
    }

    private BasicUserEntity getEventUser() {
        return getUser();
    }
    private String getGiftName(boolean isSendBatchState) {
        return getResource().getGift().getNames();
    }
    public String getGiftID() {
        return getId();
    }
    @Override
    public String getEventName() {
        return getResource().getGift().getNames();
    }
    /**
     * Gift id from the resource; used for the rose comparison and exposed publicly through
     * getGiftID.
     */
    private String getId() {
        return getResource().getGift().getGiftId();
    }

    //判断显示出场动画时SVGA中文案内容
    public boolean isLoadNewAnimation(String momentTitle, String momentContent) {
        // False when either string is null or empty; ("Title", "") gives false and ("Title",
        // "Body") gives true.
        if (momentTitle == null || momentTitle.length() <= 0 || momentContent == null || momentContent.length() <= 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public Map getTextMaps() {
        return RewardAnimationEventDefaults.getTextMaps(this);
    }



    public GiftResource.SuitGiftBubble getSuitGift() {
        return getResource().getSuitGiftBubble();
    }

}
