/*
 * Renders an @-mention message as a room chat line and highlights the line when the viewer is the
 * one mentioned. addSpan appends the sender info, a full-width colon, the mentioned user's
 * nickname, then either an emoji image or the text content, and installs a long-press handler that
 * hands the sender and copy text to the listener. The two background methods compare the given
 * entrance resource id with the mentioned user's id to choose a drawable, and getEmojiID decides
 * which body branch addSpan takes.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import app.im.comment.SpanProvider;
import app.im.comment.SpanClickListener;
import app.im.comment.LoadCallback;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GroupAtResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;
import com.sysavik.lib_showme.service.emoji.EmojiRepository;

import app.span.SpanBuilder;
import app.span.ImageTagBuilder;

import java.util.List;

public class GroupAtNotificationEvent extends AbstractRoomInteractionNotificationEvent<GroupAtResource> implements SpanProvider {

    public GroupAtNotificationEvent(IMUserEntity sender, GroupAtResource resource) {
        super(RoomInteractionNotificationSubType.At, sender, resource);
    }

    @Override
    public void addSpan(final String entranceResourceId, String nickname, final int position, TextView textView,
                        List<SpannableString> spans, final SpanClickListener spanClickListener, boolean isFirst) {
        addUserInfo(entranceResourceId, position, textView, spans, spanClickListener);
        spans.add(new SpanBuilder("：").setTextColorRes(R.color.c85ffffff).build());
        spans.add(new SpanBuilder("@" + getResource().getAtUser().getNickname()).setTextColorRes(R.color.cFFF7AA).build());
        // Any positive emoji id replaces the text body entirely; the URL comes from the shared
        // emoji repository and the image is drawn at d_32.
        if (getEmojiID() > 0) {
            spans.add(new ImageTagBuilder(textView, EmojiRepository.Companion.getInstance().getEmojiUrl(getEmojiID()), R.drawable.av_room_gift_text_default, R.dimen.d_32, new LoadCallback() {
                @Override
                public void onLoadSuccess() {
                    spanClickListener.onImageLoaded(position);
                }
            }).build());
        } else {
            spans.add(new SpanBuilder(" " + getResource().getContent()).setTextColorRes(R.color.cFFFFFF).build());
        }
        textView.setOnLongClickListener(v -> {
            // Marks the view as long-pressed before notifying the listener; returning true
            // consumes the long press, so no regular click follows it.
            v.setTag(com.sysavik.commonlib.R.id.tag_long_click, "long_click");
            spanClickListener.onLongClick(getUser(), getResource().getCopyContent());
            return true;
        });
    }

    @Override
    public List<SkinInfo> getAllSkinInfo() {
        return getResource().getSkins();
    }

    @Override
    public int getBackgroundDrawable(String entranceResourceId) {
        // A match, compared null-safely by TextUtils.equals, gives the 16-radius gradient; any
        // other viewer gets 0.
        if (TextUtils.equals(entranceResourceId, getResource().getAtUser().getUserId())) {
            return R.drawable.av_rectangle_gradient_radius_16;
        }
        return 0;
    }

    @Override
    public int getBackgroundDrawableExpand(String entranceResourceId) {
        if (TextUtils.equals(entranceResourceId, getResource().getAtUser().getUserId())) {
            return R.drawable.av_rectangle_gradient_radius_8;
        }
        return 0;
    }

    @Override
    public List<CyvaLiaMemberDetail> getCms() {
        return getResource().getCms();
    }

    @Override
    public int getEmojiID() {
        // Only a positive resource id wins; zero or negative falls back to the interface default.
        if (getResource().getEmojiID() > 0) {
            return getResource().getEmojiID();
        }
        return SpanProvider.super.getEmojiID();
    }

    @Override
    public IMUserEntity getUserEntity() {
        return getUser();
    }

    @Override
    public boolean hasSuffix() {
        return true;
    }
}
