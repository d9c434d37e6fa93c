/*
 * Produces a fixed gift prompt in the room chat: a white text span followed by a gift icon, each
 * of which calls onGiftClick on the listener when tapped. The event is built with no user and no
 * resource, so getAllSkinInfo and getCms return null and the row uses fixed purple backgrounds.
 * The remaining SpanProvider methods pass this event to ChatSpanHelper, which decides their
 * results.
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

public class NotifyGiftNotificationEvent extends AbstractRoomInteractionNotificationEvent<CommonRoomResource> implements SpanProvider {
    /**
     * Subtype NotifyGift with a null user and a null resource; nothing in this class reads the
     * resource, so the event needs no payload.
     */
    public NotifyGiftNotificationEvent() {
        super(RoomInteractionNotificationSubType.NotifyGift, null, null);
    }

    /**
     * Only openChatRoom and aboolean are used; position, positionTextView, spans, listener and b
     * are ignored. Exactly two spans are appended, text first and icon second, and nothing is
     * removed from the list.
     */
    @Override
    public void addSpan(String position, String positionTextView, int spans, TextView listener, List<SpannableString> openChatRoom, SpanClickListener aboolean, boolean b) {
        openChatRoom.add(new SpanBuilder(ResourceUtils.getString(R.string.av_room_notify_gift))
                .setClickSpan(new SpanClickHandler() {
                    @Override
                    public void onClick(@NonNull View v) {
                        // super.onClick runs before the gift callback, and both spans repeat this,
                        // so tapping the text or the icon has the same effect.
                        super.onClick(v);

                        aboolean.onGiftClick();
                    }
                })
                .setTextColorRes(R.color.cFFFFFF)
                .build());

        // The icon uses the setClickSpan/toSpannable pair on ClickableImageSpan rather than
        // SpanBuilder's setClickSpan.
        openChatRoom.add(new ClickableImageSpan(R.drawable.av_room_notify_gift, R.dimen.d_16)
                .setClickSpan(new SpanClickHandler() {
                    @Override
                    public void onClick(@NonNull View v) {
                        super.onClick(v);

                        aboolean.onGiftClick();
                    }
                })
                .toSpannable());
    }

    /**
     * Both backgrounds are fixed drawables that ignore userId, since this event has no user of its
     * own to style by.
     */
    @Override
    public int getBackgroundDrawable(String userId) {
        return R.drawable.av_rectangle_radius_16_purple;
    }

    @Override
    public int getBackgroundDrawableExpand(String userId) {
        return R.drawable.av_rectangle_radius_8_purple;
    }

    /**
     * Each helper call below receives this event, and through it the null skins and cms returned
     * by the getters further down.
     */
    public void addCyvaLiaMedal(CyvaLiaMemberDetail detail, BasicUserEntity entity, List spans, SpanClickListener listener) {
        ChatSpanHelper.addCyvaLiaSpan(this, detail, entity, spans, listener);
    }

    public void addUserBadge(int position, TextView view, List spans, BasicUserEntity entity, List badgeList, SpanClickListener listener) {
        ChatSpanHelper.addSkinSpans(this, position, view, spans, entity, badgeList, listener);
    }

    public void addUserInfo(String clubId, int position, TextView view, List spans, SpanClickListener listener) {
        ChatSpanHelper.addLevelSpans(this, clubId, position, view, spans, listener);
    }

    public void addUserLevel(int level, BasicUserEntity entity, List spans, SpanClickListener listener) {
        ChatSpanHelper.addCyvaLiaBadgeSpan(this, level, entity, spans, listener);
    }

    public void addUserName(String clubId, BasicUserEntity entity, List spans, SpanClickListener listener) {
        ChatSpanHelper.addUserNameSpan(this, clubId, entity, spans, listener);
    }

    @Override
    public void finishDeserialize(@NonNull LiveShowEntity entity) {
        ChatSpanHelper.onFinishDeserialize(this, entity);
    }

    /**
     * Returns null rather than an empty list, so anything iterating the skins must check for null
     * first.
     */
    @Override
    public List<SkinInfo> getAllSkinInfo() {
        return null;
    }

    /**
     * Null for the same reason: there is no resource to take cms entries from.
     */
    @Override
    public List<CyvaLiaMemberDetail> getCms() {
        return null;
    }

    public int getEmojiID() {
        return ChatSpanHelper.getTextSizeRes(this);
    }

    @Override
    public CyvaLiaMemberDetail getEnableCms(String clubId) {
        return ChatSpanHelper.findEnableCms(this, clubId);
    }

    public SpannableString getCyvaLiaMedalSpan(CyvaLiaMemberDetail detail, String clubId, SpanClickListener listener, SpannableString span) {
        return ChatSpanHelper.buildCmsSpan(this, detail, clubId, listener, span);
    }

    @Override
    public SkinInfo getUserCommentSuffix() {
        return ChatSpanHelper.findCommentSuffix(this);
    }

    /**
     * Unlike the enter event, the user comes from ChatSpanHelper rather than from getUser(), which
     * is null here because the constructor passes none.
     */
    @Override
    public IMUserEntity getUserEntity() {
        return ChatSpanHelper.getUserEntityOf(this);
    }

    public List getUserLiveRoomBadge(String clubId) {
        return ChatSpanHelper.findLiveRoomSkins(this, clubId);
    }

    public SpannableString getUserNameSpan(String clubId, String nickName, SpanClickListener listener) {
        return ChatSpanHelper.buildClickableName(this, clubId, nickName, listener);
    }

    @Override
    public void handleSpanClick(BasicUserEntity entity, View view, SpanClickListener listener) {
        ChatSpanHelper.handleSpanClick(this, entity, view, listener);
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
    public void onUserClick(View view, SpanClickListener listener, String clubId) {
        ChatSpanHelper.handleClickSafely(this, view, listener, clubId);
    }
}
