/*
 * Builds the in-room chat line that invites the viewer to subscribe to live notifications, and
 * fills in the rest of the span-provider contract. The event carries no user and no resource of
 * its own. addSpan adds a text span and an icon span, and clicking either one reaches the
 * listener's subscribe callback only while the viewer is not yet subscribed. Backgrounds are fixed
 * drawables and the skin and cms lists are null. Every other overridden method passes this event
 * to ChatSpanHelper.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.im.comment.ChatSpanHelper;
import app.im.comment.SpanClickHandler;
import app.im.comment.SpanClickListener;
import app.im.comment.SpanProvider;

import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import app.span.ClickableImageSpan;
import app.span.SpanBuilder;

import java.util.List;

/**
 * 房间内通知消息：订阅通知
 */
public class NotifySubscriptNotificationEvent extends
        AbstractRoomInteractionNotificationEvent<CommonRoomResource> implements
        SpanProvider {


    public NotifySubscriptNotificationEvent() {
        // Sets sub-type NotifySubscript with a null user and a null resource; this no-argument
        // constructor is the only one the class declares.
        super(RoomInteractionNotificationSubType.NotifySubscript, null, null);
    }

    /**
     * Appends two spans to spanStrs, the text first and then the icon, so the icon follows the
     * label. Only hasSubscript and listener are used, and the other arguments are ignored. For
     * example, false shows av_room_notify_subscript and makes both spans call onSubscriptClick.
     * True shows av_room_notify_subscripted, and a click then runs only the base handler.
     */
    @Override
    public void addSpan(String roomId, String anchorId, int position,
                        TextView view, List<SpannableString> spanStrs, SpanClickListener listener, boolean hasSubscript) {
        //添加直播通知我
        spanStrs.add(new SpanBuilder(ResourceUtils.getString(hasSubscript ? R.string.av_room_notify_subscripted : R.string.av_room_notify_subscript))
                .setClickSpan(new SpanClickHandler() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The base SpanClickHandler behaviour runs on every click, before the
                        // subscribe check.
                        super.onClick(widget);
                        // hasSubscript is captured when the span is built, so a later subscription
                        // has no effect on this span until addSpan runs again; listener must be
                        // non-null when an unsubscribed viewer clicks.
                        if (!hasSubscript) {
                            listener.onSubscriptClick();
                        }
                    }
                }).setTextColorRes(R.color.cFFFFFF)
                .build());
        // 添加直播通知按钮（图标）
        spanStrs.add(
                new ClickableImageSpan(R.drawable.av_room_notify_subscript, R.dimen.d_16).setClickSpan(new SpanClickHandler() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Uses the same rule as the text span, so tapping the label and tapping
                        // the icon have the same effect.
                        super.onClick(widget);
                        if (!hasSubscript) {
                            listener.onSubscriptClick();
                        }
                    }
                }).toSpannable()
        );
    }

    @Override
    public int getBackgroundDrawable(String subType) {
        // Returns one fixed drawable for any subType value, while the gift text event resolves its
        // background through ChatSpanHelper.
        return R.drawable.av_rectangle_radius_16_red;
    }

    @Override
    public int getBackgroundDrawableExpand(String subType) {
        // The expanded-state drawable is also fixed, whatever subType is.
        return R.drawable.av_rectangle_radius_8_red;
    }

    @Override
    public SkinInfo getUserCommentSuffix() {
        return ChatSpanHelper.findCommentSuffix(this);
    }

    @Override
    public List<SkinInfo> getAllSkinInfo() {
        // Returns null rather than an empty list, so callers must handle null.
        return null;
    }

    @Override
    public List<CyvaLiaMemberDetail> getCms() {
        // Returns null, like getAllSkinInfo.
        return null;
    }

    /**
     * This override and each one after it pass this event and their arguments straight to the
     * matching ChatSpanHelper method and return its result unchanged.
     */
    @Override
    public void addCyvaLiaMedal(CyvaLiaMemberDetail fcm, BasicUserEntity user, List builder, SpanClickListener listener) {
        ChatSpanHelper.addCyvaLiaSpan(this, fcm, user, builder, listener);
    }

    @Override
    public void addUserBadge(int position, TextView textView, List spanStrs, BasicUserEntity user, List filteredMedals, SpanClickListener listener) {
        ChatSpanHelper.addSkinSpans(this, position, textView, spanStrs, user, filteredMedals, listener);
    }

    @Override
    public void addUserInfo(String roomId, int position, TextView textView, List spanStrs, SpanClickListener listener) {
        ChatSpanHelper.addLevelSpans(this, roomId, position, textView, spanStrs, listener);
    }

    @Override
    public void addUserLevel(int maleLevel, BasicUserEntity user, List builder, SpanClickListener listener) {
        ChatSpanHelper.addCyvaLiaBadgeSpan(this, maleLevel, user, builder, listener);
    }

    @Override
    public void addUserName(String roomId, BasicUserEntity user, List spanStrs, SpanClickListener listener) {
        ChatSpanHelper.addUserNameSpan(this, roomId, user, spanStrs, listener);
    }

    @Override
    public void finishDeserialize(@NonNull LiveShowEntity show) {
        ChatSpanHelper.onFinishDeserialize(this, show);
    }

    @Override
    public int getEmojiID() {
        // Returns the text-size resource that ChatSpanHelper reports; no value is computed here.
        return ChatSpanHelper.getTextSizeRes(this);
    }

    @Override
    public CyvaLiaMemberDetail getEnableCms(String orgId) {
        return ChatSpanHelper.findEnableCms(this, orgId);
    }

    @Override
    public SpannableString getCyvaLiaMedalSpan(CyvaLiaMemberDetail fcm, String text, SpanClickListener listener, SpannableString spanText) {
        return ChatSpanHelper.buildCmsSpan(this, fcm, text, listener, spanText);
    }

    @Override
    public IMUserEntity getUserEntity() {
        return ChatSpanHelper.getUserEntityOf(this);
    }

    @Override
    public List getUserLiveRoomBadge(String userId) {
        return ChatSpanHelper.findLiveRoomSkins(this, userId);
    }

    @Override
    public SpannableString getUserNameSpan(String userId, String text, SpanClickListener listener) {
        return ChatSpanHelper.buildClickableName(this, userId, text, listener);
    }

    @Override
    public void handleSpanClick(BasicUserEntity user, View view, SpanClickListener listener) {
        ChatSpanHelper.handleSpanClick(this, user, view, listener);
    }

    @Override
    public boolean hasSuffix() {
        return ChatSpanHelper.hasSuffixOf(this);
    }

    @Override
    public void onShow() {
        ChatSpanHelper.onShowOf(this);
    }

    @Override
    public void onUserClick(View view, SpanClickListener listener, String userId) {
        ChatSpanHelper.handleClickSafely(this, view, listener, userId);
    }
}
