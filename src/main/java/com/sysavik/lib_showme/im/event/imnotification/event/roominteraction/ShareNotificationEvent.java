/*
 * Renders the chat line announcing that a user shared the room: the output of the inherited
 * addUserInfo, followed by a localized share label in the highlight color. Skin and member lists
 * come from the CommonRoomResource, and the user entity is the base event's user.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import android.text.SpannableString;
import android.widget.TextView;

import app.im.comment.SpanClickListener;
import app.im.comment.SpanProvider;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.CommonRoomResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import app.span.SpanBuilder;

import java.util.List;

public class ShareNotificationEvent extends AbstractRoomInteractionNotificationEvent<CommonRoomResource> implements SpanProvider {

    public ShareNotificationEvent(IMUserEntity user, CommonRoomResource resource) {
        super(RoomInteractionNotificationSubType.Share, user, resource);

    }

    @Override
    public void addSpan(String text,String msgType, int size, TextView tvView, List<SpannableString> list, SpanClickListener clickListener, boolean useImg) {
        addUserInfo(text, size, tvView, list, clickListener);
        // The leading space keeps the label from running into the user info spans appended just
        // before it.
        list.add(new SpanBuilder(" " + ResourceUtils.getString(R.string.av_room_im_share))
                .setTextColorRes(R.color.cFFF7AA)
                .build());
    }

    @Override
    public List<SkinInfo> getAllSkinInfo() {
        // Passes the resource's list through unchanged; no copy or default is made here.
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
