/*
 * Renders a fan club sign-in notice as chat spans. The fans_congrats_im_desc_ string resource is
 * combined with the sender's clickable name and the current room anchor's nickname, then appended
 * to the caller's list in one step. Unlike the level-up event, there is no medal, image load or
 * callback, so addSpan finishes its work before it returns. Most other SpanProvider and chat span
 * methods hand this event to ChatSpanHelper; getAllSkinInfo and getCms return null.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.cyvalia;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.im.comment.SpanProvider;
import app.im.comment.SpanClickListener;
import app.im.comment.ChatSpanHelper;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_showme.im.event.imnotification.resource.cyvalia.CyvaLiaCommonResource;
import com.sysavik.lib_showme.im.event.imnotification.type.CyvaLiaNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import app.span.SpanBuilder;
import app.span.BracketSpanParser;

import java.util.List;

public class CyvaLiaSignInNotificationEvent extends AbstractCyvaLiaNotificationEvent<CyvaLiaCommonResource> implements SpanProvider {

    public CyvaLiaSignInNotificationEvent(IMUserEntity user, CyvaLiaCommonResource resource, Object subResource) {
        super(CyvaLiaNotificationSubType.SignIn, user, resource, subResource);
    }

    @Override
    public void addSpan(String content, String uid, int position, TextView itemView, List<SpannableString> spanList, SpanClickListener listener, boolean cIsTablet) {
        // The resource must hold a current room fan club detail here, because its anchor nickname
        // is read directly. The base text color is cFFF7AA, and three spans are passed in order:
        // the sender name, then the anchor nickname twice, each nickname span built separately in
        // color c70ffffff.
        spanList.addAll(
                BracketSpanParser.parseToSpans(
                        ResourceUtils.getString(R.string.fans_congrats_im_desc_),
                        R.color.cFFF7AA,
                        getUserNameSpan(getUser().getNickname(), getUser().getUserId(), listener),
                        new SpanBuilder(getResource().getCurrentRoomCyvaLiaDetail().getAnchorNickname()).setTextColorRes(R.color.c70ffffff).build(),
                        new SpanBuilder(getResource().getCurrentRoomCyvaLiaDetail().getAnchorNickname()).setTextColorRes(R.color.c70ffffff).build())
        );
    }

    /**
     * Forwards to ChatSpanHelper with this event as the provider.
     */
    public void addCyvaLiaMedal(CyvaLiaMemberDetail detail, BasicUserEntity entity, List list, SpanClickListener listener) {
        ChatSpanHelper.addCyvaLiaSpan(this, detail, entity, list, listener);
    }

    /**
     * Passes the row position, the text view and both lists to ChatSpanHelper unchanged.
     */
    public void addUserBadge(int position, TextView itemView, List list, BasicUserEntity entity, List spanList, SpanClickListener listener) {
        ChatSpanHelper.addSkinSpans(this, position, itemView, list, entity, spanList, listener);
    }

    public void addUserInfo(String content, int position, TextView itemView, List list, SpanClickListener listener) {
        ChatSpanHelper.addLevelSpans(this, content, position, itemView, list, listener);
    }

    public void addUserLevel(int level, BasicUserEntity entity, List list, SpanClickListener listener) {
        ChatSpanHelper.addCyvaLiaBadgeSpan(this, level, entity, list, listener);
    }

    public void addUserName(String name, BasicUserEntity entity, List list, SpanClickListener listener) {
        ChatSpanHelper.addUserNameSpan(this, name, entity, list, listener);
    }

    /**
     * The follow-up after deserialization is delegated to ChatSpanHelper with the live show
     * entity.
     */
    @Override
    public void finishDeserialize(@NonNull LiveShowEntity entity) {
        ChatSpanHelper.onFinishDeserialize(this, entity);
    }

    /**
     * Returns null without consulting ChatSpanHelper.
     */
    @Override
    public List<SkinInfo> getAllSkinInfo() {
        return null;
    }

    @Override
    public int getBackgroundDrawable(String key) {
        return ChatSpanHelper.getBackgroundRes(this, key);
    }

    @Override
    public int getBackgroundDrawableExpand(String key) {
        return ChatSpanHelper.getBackgroundExpandRes(this, key);
    }

    /**
     * Also returns null; this event supplies no fan club list.
     */
    @Override
    public List<CyvaLiaMemberDetail> getCms() {
        return null;
    }

    /**
     * Returns the text size resource that ChatSpanHelper gives for this event.
     */
    public int getEmojiID() {
        return ChatSpanHelper.getTextSizeRes(this);
    }

    @Override
    public CyvaLiaMemberDetail getEnableCms(String key) {
        return ChatSpanHelper.findEnableCms(this, key);
    }

    /**
     * Not called by addSpan here; it only wraps an already built medal span through
     * ChatSpanHelper.
     */
    public SpannableString getCyvaLiaMedalSpan(CyvaLiaMemberDetail detail, String uid, SpanClickListener listener, SpannableString medalSpan) {
        return ChatSpanHelper.buildCmsSpan(this, detail, uid, listener, medalSpan);
    }

    @Override
    public SkinInfo getUserCommentSuffix() {
        return ChatSpanHelper.findCommentSuffix(this);
    }

    @Override
    public IMUserEntity getUserEntity() {
        return ChatSpanHelper.getUserEntityOf(this);
    }

    public List getUserLiveRoomBadge(String key) {
        return ChatSpanHelper.findLiveRoomSkins(this, key);
    }

    /**
     * addSpan calls this with the event user's nickname and id, so the name span refers to the
     * sender and not to the uid argument.
     */
    public SpannableString getUserNameSpan(String nickname, String uid, SpanClickListener listener) {
        return ChatSpanHelper.buildClickableName(this, nickname, uid, listener);
    }

    /**
     * Span clicks carry the user entity and view straight to ChatSpanHelper.
     */
    @Override
    public void handleSpanClick(BasicUserEntity entity, View view, SpanClickListener listener) {
        ChatSpanHelper.handleSpanClick(this, entity, view, listener);
    }

    @Override
    public boolean hasSuffix() {
        return ChatSpanHelper.hasSuffixOf(this);
    }

    /**
     * Showing is handled by ChatSpanHelper with this event.
     */
    @Override
    public void onShow() {
        ChatSpanHelper.onShowOf(this);
    }

    /**
     * Click handling goes to ChatSpanHelper with this event, the view, the listener and the uid.
     */
    @Override
    public void onUserClick(View view, SpanClickListener listener, String uid) {
        ChatSpanHelper.handleClickSafely(this, view, listener, uid);
    }
}
