package com.sysavik.lib_showme.im.event.imnotification.event.cyvalia;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.im.comment.SpanProvider;
import app.im.comment.SpanClickListener;
import chat.SpanProviderDefaults;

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
        spanList.addAll(
                BracketSpanParser.parseToSpans(
                        ResourceUtils.getString(R.string.fans_congrats_im_desc_),
                        R.color.cFFF7AA,
                        getUserNameSpan(getUser().getNickname(), getUser().getUserId(), listener),
                        new SpanBuilder(getResource().getCurrentRoomCyvaLiaDetail().getAnchorNickname()).setTextColorRes(R.color.c70ffffff).build(),
                        new SpanBuilder(getResource().getCurrentRoomCyvaLiaDetail().getAnchorNickname()).setTextColorRes(R.color.c70ffffff).build())
        );
    }

    public void addCyvaLiaMedal(CyvaLiaMemberDetail detail, BasicUserEntity entity, List list, SpanClickListener listener) {
        SpanProviderDefaults.addCyvaLiaMedal(this, detail, entity, list, listener);
    }

    public void addUserBadge(int position, TextView itemView, List list, BasicUserEntity entity, List spanList, SpanClickListener listener) {
        SpanProviderDefaults.addUserBadge(this, position, itemView, list, entity, spanList, listener);
    }

    public void addUserInfo(String content, int position, TextView itemView, List list, SpanClickListener listener) {
        SpanProviderDefaults.addUserInfo(this, content, position, itemView, list, listener);
    }

    public void addUserLevel(int level, BasicUserEntity entity, List list, SpanClickListener listener) {
        SpanProviderDefaults.addUserLevel(this, level, entity, list, listener);
    }

    public void addUserName(String name, BasicUserEntity entity, List list, SpanClickListener listener) {
        SpanProviderDefaults.addUserName(this, name, entity, list, listener);
    }

    @Override
    public void finishDeserialize(@NonNull LiveShowEntity entity) {
        SpanProviderDefaults.finishDeserialize(this, entity);
    }

    /**
     * This event carries no skin info and no member details, so null is returned.
     */
    @Override
    public List<SkinInfo> getAllSkinInfo() {
        return null;
    }

    @Override
    public int getBackgroundDrawable(String key) {
        return SpanProviderDefaults.getBackgroundDrawable(this, key);
    }

    @Override
    public int getBackgroundDrawableExpand(String key) {
        return SpanProviderDefaults.getBackgroundDrawableExpand(this, key);
    }

    @Override
    public List<CyvaLiaMemberDetail> getCms() {
        return null;
    }

    public int getEmojiID() {
        return SpanProviderDefaults.getEmojiID(this);
    }

    @Override
    public CyvaLiaMemberDetail getEnableCms(String key) {
        return SpanProviderDefaults.getEnableCms(this, key);
    }

    public SpannableString getCyvaLiaMedalSpan(CyvaLiaMemberDetail detail, String uid, SpanClickListener listener, SpannableString medalSpan) {
        return SpanProviderDefaults.getCyvaLiaMedalSpan(this, detail, uid, listener, medalSpan);
    }

    @Override
    public SkinInfo getUserCommentSuffix() {
        return SpanProviderDefaults.getUserCommentSuffix(this);
    }

    @Override
    public IMUserEntity getUserEntity() {
        return SpanProviderDefaults.getUserEntity(this);
    }

    public List getUserLiveRoomBadge(String key) {
        return SpanProviderDefaults.getUserLiveRoomBadge(this, key);
    }

    public SpannableString getUserNameSpan(String nickname, String uid, SpanClickListener listener) {
        return SpanProviderDefaults.getUserNameSpan(this, nickname, uid, listener);
    }

    @Override
    public void handleSpanClick(BasicUserEntity entity, View view, SpanClickListener listener) {
        SpanProviderDefaults.handleSpanClick(this, entity, view, listener);
    }

    @Override
    public boolean hasSuffix() {
        return SpanProviderDefaults.hasSuffix(this);
    }

    @Override
    public void onShow() {
        SpanProviderDefaults.onShow(this);
    }

    @Override
    public void onUserClick(View view, SpanClickListener listener, String uid) {
        SpanProviderDefaults.onUserClick(this, view, listener, uid);
    }
}
