/*
 * Builds the chat line reporting that an operator denied a user in the room, optionally stating
 * for how long. addSpan wires two click handlers into getSpannable: one reports the affected
 * user's id and the other the operator's id. getSpannable chooses a template by whether getTime
 * yields a duration label and fills in the operator's role from getRole. BracketSpanParser then
 * combines that text with the two nickname spans. Skin and member lists are returned as null.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import app.im.comment.SpanClickHandler;
import app.im.comment.SpanClickListener;
import app.im.comment.SpanProvider;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.UserForbiddenResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import app.span.BracketSpanParser;
import app.span.ColorClickableSpan;
import app.span.SpanBuilder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserDeniedNotificationEvent extends AbstractRoomInteractionNotificationEvent<UserForbiddenResource> implements SpanProvider  {

    public UserDeniedNotificationEvent(IMUserEntity user, UserForbiddenResource resource) {
        super(RoomInteractionNotificationSubType.User_Denied, user, resource);
    }

    @Override
    public void addSpan(String text,String msgType, int size, TextView tvView, List<SpannableString> list, SpanClickListener clickListener, boolean useImg) {
        // Both nicknames share one text color, and the bracket color is the highlight. The two
        // handlers are passed in the order of getSpannable's userSpan and operatorSpan parameters.
        list.addAll(getSpannable(R.color.c70ffffff, R.color.cFFF7AA,
                new SpanClickHandler() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        super.onClick(widget);
                        clickListener.onUserClick(getUser().getUserId());
                    }
                },
                new SpanClickHandler() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        super.onClick(widget);
                        // Reads the operator from the resource at click time, not when the span is
                        // built.
                        clickListener.onUserClick(getResource().getOperator().getUserId());
                    }
                }));
    }

    /**
     * Takes the colors and click spans as arguments, so they can differ from the ones addSpan
     * uses. The user's nickname span is passed before the operator's. resource.getOperator() must
     * be non-null, or building the second span throws.
     */
    public List<SpannableString> getSpannable(@ColorRes int color, @ColorRes int bracketColor, ColorClickableSpan userSpan, ColorClickableSpan operatorSpan) {
        String time = getTime();
        String message;
        // A null time means the duration was negative or over seven days, and the shorter template
        // with only the role is used.
        if (time != null) {
            message = ResourceUtils.getString(R.string.av_room_manage_no_admit_1_message, getRole(), time);
        } else {
            message = ResourceUtils.getString(R.string.av_room_manage_no_admit_2_message, getRole());
        }
        return BracketSpanParser.parseToSpans(message,
                bracketColor,
                new SpanBuilder(user.getNickname())
                        .setTextColorRes(color)
                        .setClickSpan(userSpan)
                        .build(),
                new SpanBuilder(resource.getOperator().getNickname())
                        .setTextColorRes(color)
                        .setClickSpan(operatorSpan)
                        .build()
        );
    }

    @Override
    public List<SkinInfo> getAllSkinInfo() {
        return null;
    }

    @Override
    public List<CyvaLiaMemberDetail> getCms() {
        return null;
    }

    /**
     * Sorts the duration, compared in seconds, into a label. Up to 3600 gives the one-hour label
     * and up to 18000 the five-hour label, followed by the one-, three- and seven-day labels at
     * 86400, 259200 and 604800. For example, 7200 fails the first test and lands in the five-hour
     * bucket. Negative values and anything over 604800 return null.
     */
    private String getTime() {
        String time = null;
        int duration = resource.getDuration();
        if (duration >= 0) {
            if (duration > 0 && duration <= TimeUnit.HOURS.toSeconds(1)) {
                time = ResourceUtils.getString(R.string.av_room_time_1);
            }else if (duration <= TimeUnit.HOURS.toSeconds(5)) {
                time = ResourceUtils.getString(R.string.av_room_time_5);
            } else if (duration <= TimeUnit.DAYS.toSeconds(1)) {
                time = ResourceUtils.getString(R.string.av_room_day_1);
            } else if (duration <= TimeUnit.DAYS.toSeconds(3)) {
                time = ResourceUtils.getString(R.string.av_room_day_3);
            } else if (duration <= TimeUnit.DAYS.toSeconds(7)) {
                time = ResourceUtils.getString(R.string.av_room_day_7);
            }
        }
        return time;
    }

    /**
     * Uses the same mapping as the admission event: Owner gives the streamer label, Senior_Admin
     * the special admin label, and Normal_Admin or unknown codes the normal label. A null code
     * throws NullPointerException.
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
