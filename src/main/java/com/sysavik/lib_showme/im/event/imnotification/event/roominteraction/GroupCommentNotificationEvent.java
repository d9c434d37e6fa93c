/*
 * Renders a plain room comment as a chat line: the sender info and a colon, then either an emoji
 * image or the comment text, plus a long-press handler passing the sender and copy text to the
 * listener. Two fields steer the layout and must be set before addSpan runs: the welcome flag from
 * setCustomEntryWelcomeInfo switches the text to a highlight color and, together with the public
 * roomType being the LantaRen type, also drops the sender prefix. getEmojiID picks between emoji
 * and text the same way as in the @-mention event.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import android.text.SpannableString;
import android.widget.TextView;

import app.im.comment.SpanProvider;
import app.im.comment.SpanClickListener;
import app.im.comment.LoadCallback;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.GroupCommentResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;
import com.sysavik.lib_showme.service.emoji.EmojiRepository;

import app.span.SpanBuilder;
import app.span.ImageTagBuilder;

import java.util.List;

public class GroupCommentNotificationEvent extends AbstractRoomInteractionNotificationEvent<GroupCommentResource> implements SpanProvider {

    public GroupCommentNotificationEvent(IMUserEntity sender, GroupCommentResource resource) {
        super(RoomInteractionNotificationSubType.Comment, sender, resource);
    }

    /**
     * False by default, which keeps the sender prefix and the regular text color.
     */
    private boolean isCustomEntryWelcomeInfo = false;
    /**
     * Public and mutable; defaults to the normal room type and only matters together with the
     * welcome flag.
     */
    public int roomType = LiveShowEntity.RoomType.NormalRoom.getType();

    @Override
    public void addSpan(final String entranceResourceId, String nickname, final int position, TextView textView,
                        List<SpannableString> spans, final SpanClickListener spanClickListener, boolean isFirst) {
        // The prefix is skipped only when both hold, a welcome line in a LantaRen room; a welcome
        // line in a normal room still shows the sender and colon.
        if (!(isCustomEntryWelcomeInfo && roomType == LiveShowEntity.RoomType.LantaRen.getType())) {
            addUserInfo(entranceResourceId, position, textView, spans, spanClickListener);
            spans.add(new SpanBuilder("：").setTextColorRes(com.sysavik.commonlib.R.color.cCCF4F4F4).build());
        }
        // A positive emoji id shows only the image, so neither text color below applies.
        if (getEmojiID() > 0) {
            spans.add(new ImageTagBuilder(textView, EmojiRepository.Companion.getInstance().getEmojiUrl(getEmojiID()), R.drawable.av_room_gift_text_default, R.dimen.d_32, new LoadCallback() {
                @Override
                public void onLoadSuccess() {
                    spanClickListener.onImageLoaded(position);
                }
            }).build());
        } else {
            // Welcome lines use the cFFE239 color instead of cFFF4F4F4.
            if (isCustomEntryWelcomeInfo) {
                spans.add(new SpanBuilder(getResource().getContent()).setTextColorRes(com.sysavik.commonlib.R.color.cFFE239).build());
            } else {
                spans.add(new SpanBuilder(getResource().getContent()).setTextColorRes(com.sysavik.commonlib.R.color.cFFF4F4F4).build());
            }
        }
        // Returning true consumes the long press, so a regular click is not delivered afterwards.
        textView.setOnLongClickListener(v -> {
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
    public List<CyvaLiaMemberDetail> getCms() {
        return getResource().getCms();
    }

    @Override
    public int getEmojiID() {
        // Non-positive resource ids defer to the interface default.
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

    /**
     * Stores the flag that addSpan reads.
     */
    public void setCustomEntryWelcomeInfo(boolean isCustomEntryWelcomeInfo) {
        this.isCustomEntryWelcomeInfo = isCustomEntryWelcomeInfo;
    }

}
