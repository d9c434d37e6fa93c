/*
 * Renders a gift-sent notification as a chat line: the sender's user spans, a connector word, the
 * gift's thumbnail, and the quantity and combo text. addSpan builds these in that order into the
 * caller's list. The image span reports back through the listener once the thumbnail loads. The
 * user, skins and cms come from the event's own user and PropsResource, while backgrounds and all
 * other span, click and lifecycle hooks pass this event to ChatSpanHelper.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.im.comment.ChatSpanHelper;
import app.im.comment.SpanClickListener;
import app.im.comment.LoadCallback;
import app.im.comment.SpanProvider;

import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.PropsResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import app.span.ImageTagBuilder;
import app.span.SpanBuilder;

import java.util.List;

/**
 * 房间内互动通知消息：礼物文本
 *
 * @see RoomInteractionNotificationSubType
 */
public class PropsTextNotificationEvent
        extends AbstractRoomInteractionNotificationEvent<PropsResource>
        implements SpanProvider {
    public PropsTextNotificationEvent(IMUserEntity user, PropsResource resource) {
        // Tags the event with sub-type Props_Text and keeps the sender and the gift resource for
        // the span builders below.
        super(RoomInteractionNotificationSubType.Props_Text, user, resource);
    }

    @Override
    public void addSpan(String roomId, String anchorId, int position,
                        TextView view, List<SpannableString> spanStrs, SpanClickListener listener, boolean hasSubscript) {
        // User spans go first so the line reads sender, connector, gift; they go through the
        // overridable addUserInfo, not straight to ChatSpanHelper.
        addUserInfo(roomId, position, view, spanStrs, listener);
        //连接线
        spanStrs.add(new SpanBuilder( " " + ResourceUtils.getString(R.string.av_room_im_gift_text) + " ")
                .setTextColorRes(R.color.cFFF7AA).build());
        // 添加礼物图标
        spanStrs.add(new ImageTagBuilder(view, ImageLoadUtils.appendOssProcess(getResource().getProps()
                .getThumbnailUrl(), "style/2x"), R.drawable.av_room_gift_text_default, R.dimen.d_23, new LoadCallback() {
            @Override
            public void onLoadSuccess() {
                // After a successful load, passes the row position given to addSpan to
                // listener.onImageLoaded; only success is handled in this callback, and listener
                // must still be non-null by then.
                listener.onImageLoaded(position);
            }
        }).build());
        // The quantity and combo strings are joined with no separator added here; any spacing
        // comes from getQuantityStrWithSpace.
        spanStrs.add(new SpanBuilder(getResource().getQuantityStrWithSpace()
                + getResource().getComboStr()).setTextColorRes(R.color.cFFF7AA).build());
    }

    @Override
    public int getBackgroundDrawable(String subType) {
        // The background and its expanded form are chosen by ChatSpanHelper from this event and
        // subType, not fixed as they are for the subscribe notice.
        return ChatSpanHelper.getBackgroundRes(this, subType);
    }

    @Override
    public int getBackgroundDrawableExpand(String subType) {
        return ChatSpanHelper.getBackgroundExpandRes(this, subType);
    }

    @Override
    public IMUserEntity getUserEntity() {
        // Returns the stored sender directly instead of asking ChatSpanHelper.
        return getUser();
    }

    @Override
    public SkinInfo getUserCommentSuffix() {
        return ChatSpanHelper.findCommentSuffix(this);
    }

    @Override
    public List<SkinInfo> getAllSkinInfo() {
        // Skins and cms come from the PropsResource the event carries, so whether they are present
        // depends on the message data.
        return getResource().getSkins();
    }

    @Override
    public List<CyvaLiaMemberDetail> getCms() {
        return getResource().getCms();
    }

    @Override
    public int getEmojiID() {
        // Returns the text-size resource that ChatSpanHelper reports.
        return ChatSpanHelper.getTextSizeRes(this);
    }

    /**
     * This override and each one after it pass this event and their arguments to the matching
     * ChatSpanHelper method and return its result unchanged.
     */
    @Override
    public void addUserBadge(int position, TextView textView, List spanStrs, BasicUserEntity user, List filteredMedals, SpanClickListener listener) {
        ChatSpanHelper.addSkinSpans(this, position, textView, spanStrs, user, filteredMedals, listener);
    }

    @Override
    public void addCyvaLiaMedal(CyvaLiaMemberDetail fcm, BasicUserEntity user, List builder, SpanClickListener listener) {
        ChatSpanHelper.addCyvaLiaSpan(this, fcm, user, builder, listener);
    }

    @Override
    public CyvaLiaMemberDetail getEnableCms(String orgId) {
        return ChatSpanHelper.findEnableCms(this, orgId);
    }

    @Override
    public List getUserLiveRoomBadge(String userId) {
        return ChatSpanHelper.findLiveRoomSkins(this, userId);
    }

    @Override
    public SpannableString getCyvaLiaMedalSpan(CyvaLiaMemberDetail fcm, String text, SpanClickListener listener, SpannableString spanText) {
        return ChatSpanHelper.buildCmsSpan(this, fcm, text, listener, spanText);
    }

    @Override
    public SpannableString getUserNameSpan(String userId, String text, SpanClickListener listener) {
        return ChatSpanHelper.buildClickableName(this, userId, text, listener);
    }

    @Override
    public void addUserName(String roomId, BasicUserEntity user, List spanStrs, SpanClickListener listener) {
        ChatSpanHelper.addUserNameSpan(this, roomId, user, spanStrs, listener);
    }

    @Override
    public void addUserLevel(int maleLevel, BasicUserEntity user, List builder, SpanClickListener listener) {
        ChatSpanHelper.addCyvaLiaBadgeSpan(this, maleLevel, user, builder, listener);
    }

    /**
     * addSpan calls this first, so changing it changes the start of every gift text line.
     */
    @Override
    public void addUserInfo(String roomId, int position, TextView textView, List spanStrs, SpanClickListener listener) {
        ChatSpanHelper.addLevelSpans(this, roomId, position, textView, spanStrs, listener);
    }

    @Override
    public void handleSpanClick(BasicUserEntity user, View view, SpanClickListener listener) {
        ChatSpanHelper.handleSpanClick(this, user, view, listener);
    }

    @Override
    public void onUserClick(View view, SpanClickListener listener, String userId) {
        ChatSpanHelper.handleClickSafely(this, view, listener, userId);
    }

    @Override
    public void finishDeserialize(@NonNull LiveShowEntity show) {
        ChatSpanHelper.onFinishDeserialize(this, show);
    }

    @Override
    public boolean hasSuffix() {
        return ChatSpanHelper.hasSuffixOf(this);
    }

    @Override
    public void onShow() {
        ChatSpanHelper.onShowOf(this);
    }
}
