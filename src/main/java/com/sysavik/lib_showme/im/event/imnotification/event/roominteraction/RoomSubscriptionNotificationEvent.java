/*
 * Renders the chat line shown when a user subscribes to the room, using a different label when the
 * event text matches the room's official channel id. finishDeserialize copies that id from the
 * LiveShowEntity into officialChannelId, so it must run before addSpan for the official label to
 * ever appear. Skins, member details and the user entity are read straight from the resource and
 * the base event.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import android.text.SpannableString;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.im.comment.SpanClickListener;
import app.im.comment.SpanProvider;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import app.span.SpanBuilder;

import java.util.List;

public class RoomSubscriptionNotificationEvent extends AbstractRoomInteractionNotificationEvent<CommonRoomResource> implements SpanProvider {

    /**
     * Stays null until finishDeserialize finds a channel; while it is null, addSpan always picks
     * the plain subscription label.
     */
    private String officialChannelId = null;

    public RoomSubscriptionNotificationEvent(IMUserEntity user, CommonRoomResource resource) {
        super(RoomInteractionNotificationSubType.Subscription, user, resource);

    }

    @Override
    public void addSpan(String text,String msgType, int size, TextView tvView, List<SpannableString> list, SpanClickListener clickListener, boolean useImg) {
        addUserInfo(text, size, tvView, list, clickListener);
        // The null check keeps equals from being called on a null text. A text of "123" matches
        // only if the channel's official id is also exactly "123".
        if (text != null && text.equals(officialChannelId)) {
            list.add(new SpanBuilder(" " + ResourceUtils.getString(R.string.av_room_im_subscription_official))
                    .setTextColorRes(R.color.cFFF7AA)
                    .build());
        } else {
            list.add(new SpanBuilder(" " + ResourceUtils.getString(R.string.av_room_im_subscription))
                    .setTextColorRes(R.color.cFFF7AA)
                    .build());
        }
    }

    @Override
    public void finishDeserialize(@NonNull LiveShowEntity entity) {
        // Either channelData or its channel may be absent; in that case officialChannelId keeps
        // its previous value, null by default.
        if (null != entity.channelData && null != entity.channelData.getChannel()) {
            officialChannelId = entity.channelData.getChannel().getOfficialId();
        }
    }

    @Override
    public List<SkinInfo> getAllSkinInfo() {
        CommonRoomResource resource = getResource();
        return resource.getSkins();
    }

    @Override
    public List<CyvaLiaMemberDetail> getCms() {
        return getResource().getCms();
    }

    @Override
    public IMUserEntity getUserEntity() {
        return getUser();
    }

}
