/*
 * Builds the chat line announcing that a user was given a room management role. addSpan picks one
 * of two string templates, depending on whether the resource names an operator, and fills in a
 * localized role label from getRole. BracketSpanParser then turns that text, a highlight color and
 * a clickable nickname span into the spans that are appended. Tapping the nickname reports the
 * user's id to the supplied SpanClickListener. The skin and member lists are not supplied and come
 * back as null.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.im.comment.SpanClickHandler;
import app.im.comment.SpanClickListener;
import app.im.comment.SpanProvider;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.UserAdminRoleResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import app.span.BracketSpanParser;
import app.span.SpanBuilder;

import java.util.List;

public class RoleAdmittedNotificationEvent extends AbstractRoomInteractionNotificationEvent<UserAdminRoleResource> implements SpanProvider {

    public RoleAdmittedNotificationEvent(IMUserEntity user, UserAdminRoleResource resource) {
        super(RoomInteractionNotificationSubType.Admitted_Role, user, resource);
    }

    @Override
    public void addSpan(String text,String msgType, int size, TextView tvView, List<SpannableString> list, SpanClickListener clickListener, boolean useImg) {
        // The operator-named template is used only when optUid and optName are both present.
        // optUid is only tested here, while optName becomes the first format argument. If either
        // is missing, the shorter template with just the role is used.
        if (resource.optUid != null && resource.optName != null){
            list.addAll(BracketSpanParser.parseToSpans(
                    ResourceUtils.getString(R.string.lantaren_manage_admin_message, resource.optName, getRole()),
                    R.color.cFFF7AA,
                    new SpanBuilder(user.getNickname())
                            .setTextColorRes(R.color.c70ffffff)
                            .setClickSpan(new SpanClickHandler() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // Keeps the base SpanClickHandler behaviour, then reports the
                                    // nicknamed user's id to the listener.
                                    super.onClick(widget);
                                    clickListener.onUserClick(getUser().getUserId());
                                }
                            })
                            .build()
            ));
        }else {
            // Uses the same nickname span, text color and highlight color as the branch above;
            // only the template and its arguments differ.
            list.addAll(BracketSpanParser.parseToSpans(
                    ResourceUtils.getString(R.string.av_room_manage_admin_message, getRole()),
                    R.color.cFFF7AA,
                    new SpanBuilder(user.getNickname())
                            .setTextColorRes(R.color.c70ffffff)
                            .setClickSpan(new SpanClickHandler() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    super.onClick(widget);
                                    clickListener.onUserClick(getUser().getUserId());
                                }
                            })
                            .build()
            ));
        }
    }

    /**
     * Returns null rather than an empty list, so callers must check for null before iterating.
     */
    @Override
    public List<SkinInfo> getAllSkinInfo() {
        return null;
    }

    @Override
    public List<CyvaLiaMemberDetail> getCms() {
        return null;
    }

    /**
     * Maps the resource's role code to a display label. Owner gives the streamer label,
     * Senior_Admin the special admin label, and Normal_Admin or any unrecognised code the normal
     * admin label. A null role code throws NullPointerException, as switching on a null String
     * does.
     */
    private String getRole() {
        String role = "";
        switch (resource.getRole()){
            case "Owner":
                role = ResourceUtils.getString(R.string.av_room_manage_streamer);
                break;
            case "Normal_Admin":
                role = ResourceUtils.getString(R.string.av_room_manage_admin_normal);
                break;
            case "Senior_Admin":
                role = ResourceUtils.getString(R.string.av_room_manage_admin_spec);
                break;
            default:
                role = ResourceUtils.getString(R.string.av_room_manage_admin_normal);
        }
        return role;
    }
}
