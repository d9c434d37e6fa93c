/*
 * Builds the chat-row text shown when a member enters a room, and exposes that member's data to
 * the chat list. addSpan first appends the member's medal spans. It then appends a localized
 * welcome line, splicing the nickname span in where the template holds $nickname, or a fixed
 * two-part welcome when no usable template exists, and finally an optional poke tag. The isHasPoke
 * flag is shared between addSpan and the tag's click handler, so onPoke fires only on the first
 * click and the tag is not built again once poked. Skins and cms come from the resource, and most
 * other SpanProvider methods hand this event to ChatSpanHelper.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.im.comment.ChatSpanHelper;
import app.im.comment.SpanClickHandler;
import app.im.comment.SpanClickListener;
import app.im.comment.SpanProvider;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.bean.AudienceUserEntity;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.LanguageUtil;
import extensions.StringUtilsKt;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.MemberEnterResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;
import com.sysavik.lib_showme.utils.CommentBadgeHelper;

import app.span.SpanBuilder;
import app.span.TextTagSpan;

import java.util.List;

public class MemberEnterNotificationEvent extends AbstractRoomInteractionNotificationEvent<MemberEnterResource> implements SpanProvider {
    /**
     * Starts false and is set by the poke tag's first click; once true, later addSpan calls omit
     * the tag, and a tag already on screen ignores further clicks.
     */
    private boolean isHasPoke;

    public MemberEnterNotificationEvent(@Nullable IMUserEntity user, MemberEnterResource notificationResource) {
        super(RoomInteractionNotificationSubType.MemberEnter, user, notificationResource);
    }

    /**
     * Appends the compact medal spans for this event's user at the given index, and does nothing
     * when there is no user. The user is wrapped in a new IMUserEntity before its level and the
     * wrapper are passed on, and the enabled cms entry is looked up with position standing in as
     * the club id.
     */
    private void addUserTagExcludeNickName(String position, int index, TextView positionTextView, List<SpannableString> spans, SpanClickListener listener) {
        if (getUserEntity() == null) return;
        IMUserEntity imUserEntity = new IMUserEntity(getUserEntity());
        CommentBadgeHelper.appendMedalSpansCompact(position, index, positionTextView, spans, getAllSkinInfo(), imUserEntity.getLevel(), getEnableCms(position), imUserEntity, listener);
    }

    @Override
    public void addSpan(String position, String positionTextView, int spans, TextView listener, List<SpannableString> openChatRoom, SpanClickListener aboolean, boolean b) {
        // Mind the argument order: the int spans becomes the index and the TextView listener
        // becomes the view handed to the medal helper, while openChatRoom receives the medal spans
        // before any welcome text.
        addUserTagExcludeNickName(position, spans, listener, openChatRoom, aboolean);

        String language = LanguageUtil.getLanguage();
        // Stays true unless a template containing $nickname is found, so a null map, a null
        // language, no entry for the language or for en, or a template without the placeholder all
        // fall through to the default welcome below.
        boolean hasDefaultWelcomeMsg = true;
        if (resource.welcomeMessage != null && language != null) {
            String welcome = resource.welcomeMessage.get(language);
            // Falls back to the English template when the current language has no entry.
            if (welcome == null)
                welcome = resource.welcomeMessage.get("en");

            if (welcome != null) {
                // Only the first occurrence is found, so any later $nickname stays inside welcome2
                // as plain text.
                int index = welcome.indexOf("$nickname");
                if (index >= 0) {
                    String welcome1 = StringUtilsKt.substringOrNull(welcome, 0, index);
                    // 9 is the length of $nickname, so the suffix starts right after the
                    // placeholder; for Hi $nickname! the index is 3 and the two bounds are 0..3
                    // and 12..13.
                    String welcome2 = StringUtilsKt.substringOrNull(welcome, index + 9, welcome.length());

                    // Cleared as soon as the placeholder is found, even if both surrounding pieces
                    // turn out null, so the default welcome is never added on top of a template.
                    hasDefaultWelcomeMsg = false;

                    // A null piece is skipped, but the nickname span between the pieces is always
                    // added.
                    if (welcome1 != null) {
                        openChatRoom.add(new SpanBuilder(welcome1)
                                .setTextColorRes(R.color.cFFF7AA)
                                .build());
                    }

                    // The nickname span takes the user's skins and the click listener, so the name
                    // itself can respond to taps.
                    openChatRoom.add(CommentBadgeHelper.buildNicknameSpan(getAllSkinInfo(), getUserEntity(), aboolean));

                    if (welcome2 != null) {
                        openChatRoom.add(new SpanBuilder(welcome2)
                                .setTextColorRes(R.color.cFFF7AA)
                                .build());
                    }
                }
            }
        }

        if (hasDefaultWelcomeMsg) {
            // Default welcome: first string plus a space, the nickname span, then a space plus the
            // second string, colored like the template pieces.
            openChatRoom.add(new SpanBuilder(ResourceUtils.getString(R.string.av_room_im_welcome1) + " ")
                    .setTextColorRes(R.color.cFFF7AA)
                    .build());

            openChatRoom.add(CommentBadgeHelper.buildNicknameSpan(getAllSkinInfo(), getUserEntity(), aboolean));

            openChatRoom.add(new SpanBuilder(" " + ResourceUtils.getString(R.string.av_room_im_welcome2))
                    .setTextColorRes(R.color.cFFF7AA)
                    .build());
        }

        // The poke tag is shown only when the two position strings are equal, before any poke, and
        // for a non-anonymous user. As with the medals earlier, a null user gets no tag.
        if (TextUtils.equals(positionTextView, position) && !isHasPoke && getUserEntity() != null && !getUserEntity().isAnonymous()) {
            //before
            openChatRoom.add(new SpanBuilder(" ").build());
            //span
            openChatRoom.add(new TextTagSpan(ResourceUtils.getString(R.string.av_room_poke))
                    .setTextColor(ScreenUtils.getColor(R.color.white))
                    .setTextSize(ScreenUtils.getDimension(R.dimen.s_10))
                    .setBackgroundColor(ScreenUtils.getColor(R.color.c3DFD085E))
                    .setHeight(ScreenUtils.getDimension(R.dimen.d_16))
                    .setRadius(ScreenUtils.getDimension(R.dimen.d_9))
                    .setBorderColor(ScreenUtils.getColor(R.color.cFD085E))
                    .setBorderWidth(ScreenUtils.getDimension(R.dimen.d_08))
                    .setClickSpan(new SpanClickHandler() {

                        @Override
                        public void onClick(@NonNull View v) {
                            // Re-checks the flag at click time, because the flag in addSpan only
                            // decides whether the tag is built, and a tag built earlier may still
                            // be tapped after a poke.
                            if (isHasPoke) return;
                            super.onClick(v);
                            isHasPoke = true;
                            // The flag is set before the callback, and the int spans captured from
                            // addSpan is passed back together with the user.
                            aboolean.onPoke(getUser(), spans);
                        }
                    })
                    .toSpannable());
            //after
            openChatRoom.add(new SpanBuilder(" ").build());
        }
    }

    @Override
    public List<SkinInfo> getAllSkinInfo() {
        // Skins come straight from the resource, so medal building and getAudienceUserEntity see
        // the same list.
        return getResource().getSkins();
    }

    /**
     * Builds an audience entry from the user and the resource; getUser() is dereferenced without a
     * check, so the user must be non-null. Club experience comes from the first cms entry whose
     * club id equals clubId, and it stays unset when cms is null or nothing matches.
     */
    public AudienceUserEntity getAudienceUserEntity(String clubId) {
        AudienceUserEntity audienceUserEntity = new AudienceUserEntity();
        audienceUserEntity.setAvatar(getUser().getAvatar());
        audienceUserEntity.setLevel(getUser().getLevel());
        audienceUserEntity.setUserId(getUser().getUserId());

        List<CyvaLiaMemberDetail> cms = getResource().getCms();
        if (cms != null) {
            for (CyvaLiaMemberDetail entity : cms) {
                if (TextUtils.equals(clubId, entity.getClubId())) {
                    audienceUserEntity.setClubExp(entity.getExp());
                    break;
                }
            }
        }

        // Skins and club info are copied from the resource whether or not a cms entry matched.
        audienceUserEntity.setSkins(getResource().getSkins());
        audienceUserEntity.setClubBasicInfo(getResource().getClubBasicInfo());

        return audienceUserEntity;
    }

    @Override
    public List<CyvaLiaMemberDetail> getCms() {
        return getResource().getCms();
    }

    @Override
    public IMUserEntity getUserEntity() {
        // Returns the same user as getUser(); the null checks in the medal step and the poke
        // condition go through this method.
        return getUser();
    }

    /**
     * This method and the ones below that call ChatSpanHelper pass this event as the first
     * argument, so their behavior lives in the helper, which can reach the resource-backed getters
     * above.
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

    @Override
    public int getBackgroundDrawable(String userId) {
        return ChatSpanHelper.getBackgroundRes(this, userId);
    }

    @Override
    public int getBackgroundDrawableExpand(String userId) {
        return ChatSpanHelper.getBackgroundExpandRes(this, userId);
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
