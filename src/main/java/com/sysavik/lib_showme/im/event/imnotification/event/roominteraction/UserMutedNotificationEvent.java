/*
 * Represents a room notification that a user was muted, and turns it into chat-list text. addSpan
 * calls getSpannable with fixed colours and two click handlers. getSpannable picks a message
 * template based on whether getTime yields a duration label, and fills in the operator's role
 * label from getRole. BracketSpanParser then inserts the muted user's nickname and the operator's
 * nickname as coloured, clickable spans. The remaining SpanProvider methods forward to
 * ChatSpanHelper, each passing this event as the first argument.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.roominteraction;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import app.im.comment.ChatSpanHelper;
import app.im.comment.SpanClickHandler;
import app.im.comment.SpanClickListener;
import app.im.comment.SpanProvider;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.SkinInfo;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.UserForbiddenResource;
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

import app.span.ColorClickableSpan;
import app.span.SpanBuilder;
import app.span.BracketSpanParser;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 用户禁言事件
 */
public class UserMutedNotificationEvent
    extends AbstractRoomInteractionNotificationEvent<UserForbiddenResource> implements SpanProvider {

  /**
   * Binds the User_Muted subtype, so callers supply only the muted user and the resource that
   * carries the role, duration and operator.
   */
  public UserMutedNotificationEvent(IMUserEntity user,
      UserForbiddenResource resource) {
    super(RoomInteractionNotificationSubType.User_Muted, user, resource);
  }

  /**
   * Maps the resource's role string to a localised label, which fills the role slot in the
   * message. "Normal_Admin" and any value not listed fall through to the normal-admin label. A
   * null role throws NullPointerException, because a switch on a String dereferences it.
   */
  private String getRole() {
    String role = resource.getRole();
    switch (role) {
      case "Owner":
        return ResourceUtils.getString(R.string.av_room_manage_streamer);
      case "Senior_Admin":
        return ResourceUtils.getString(R.string.av_room_manage_admin_spec);
      case "Normal_Admin":
      default:
        return ResourceUtils.getString(R.string.av_room_manage_admin_normal);
    }
  }

  /**
   * Builds the message spans. colorRes colours both nicknames, messageColorResId colours the rest
   * of the text, and each nickname gets its own click span so taps resolve to different user IDs.
   */
  private List<SpannableString> getSpannable(
      @ColorRes int colorRes,
      @ColorRes int messageColorResId,
      ColorClickableSpan userClickSpan,
      ColorClickableSpan operatorClickSpan
  ) {
    List<SpannableString> result;
    String time = getTime();
    String message;
    // A null time means no duration label applies, so the template without a duration slot is
    // used.
    if (time != null) {
      message = ResourceUtils.getString(R.string.av_room_manage_no_word_1_message, getRole(), time);
    } else {
      message = ResourceUtils.getString(R.string.av_room_manage_no_word_2_message, getRole());
    }
    // The muted user's span is passed before the operator's, and the parser receives them in that
    // order.
    result = BracketSpanParser.parseToSpans(message, messageColorResId,
        new SpanBuilder(user.getNickname())
            .setTextColorRes(colorRes)
            .setClickSpan(userClickSpan)
            .build(),
        new SpanBuilder(resource.getOperator().getNickname())
            .setTextColorRes(colorRes)
            .setClickSpan(operatorClickSpan)
            .build()
    );
    return result;
  }

  /**
   * Buckets the mute duration, in seconds, into a fixed label. Up to 3600 gives the 1-hour label,
   * up to 18000 the 5-hour label, up to 86400 the 1-day label, up to 259200 the 3-day label and up
   * to 604800 the 7-day label. A negative value or anything above 604800 returns null. For
   * example, 7200 gives the 5-hour label, and 100000 gives the 3-day label.
   */
  private String getTime() {
    int duration = resource.getDuration();
    if (duration < 0) {
      return null;
    } else if (duration > 0 && duration <= TimeUnit.HOURS.toSeconds(1)) {
      return ResourceUtils.getString(R.string.av_room_time_1);
    } else if (duration <= TimeUnit.HOURS.toSeconds(5)) {
      return ResourceUtils.getString(R.string.av_room_time_5);
    } else if (duration <= TimeUnit.DAYS.toSeconds(1)) {
      return ResourceUtils.getString(R.string.av_room_day_1);
    } else if (duration <= TimeUnit.DAYS.toSeconds(3)) {
      return ResourceUtils.getString(R.string.av_room_day_3);
    } else if (duration <= TimeUnit.DAYS.toSeconds(7)) {
      return ResourceUtils.getString(R.string.av_room_day_7);
    } else {
      return null;
    }
  }

  /**
   * Appends the built spans to data using fixed name and message colours. str, contentLight,
   * numTextDark, textView and isDynamicRoom do not affect the result.
   */
  @Override
  public void addSpan(String str, String contentLight, int numTextDark, TextView textView,
      List<SpannableString> data, SpanClickListener spanClickListener, boolean isDynamicRoom) {
    data.addAll(getSpannable(R.color.c70ffffff, R.color.cFFF7AA
        , new SpanClickHandler() {
          @Override
          public void onClick(@NonNull View view) {
            // Runs the base handler's click handling before forwarding the user ID to the
            // listener.
            super.onClick(view);
            // Reports the muted user's ID, read when the click happens rather than when the span
            // is built.
            spanClickListener.onUserClick(getUser().getUserId());
          }
        },
        new SpanClickHandler() {
          @Override
          public void onClick(@NonNull View view) {
            super.onClick(view);
            // Reports the operator's ID taken from the resource, so a tap on the second name opens
            // the person who applied the mute.
            spanClickListener.onUserClick(getResource().getOperator().getUserId());
          }
        }));
  }

    /**
     * This method and the ones below do no work of their own. Each passes its arguments straight
     * to the matching ChatSpanHelper method, with this event first, so changing their behaviour
     * means changing ChatSpanHelper.
     */
    public void addCyvaLiaMedal(CyvaLiaMemberDetail mMflmDetail, BasicUserEntity userEntity, List result, SpanClickListener spanClickListener) {
        ChatSpanHelper.addCyvaLiaSpan(this, mMflmDetail, userEntity, result, spanClickListener);
    }

    public void addUserBadge(int receiveSize, TextView textView, List result, BasicUserEntity badgeUserEntity, List badges, SpanClickListener spanClickListener) {
        ChatSpanHelper.addSkinSpans(this, receiveSize, textView, result, badgeUserEntity, badges, spanClickListener);
    }

    public void addUserInfo(String str, int i, TextView textView, List result, SpanClickListener spanClickListener) {
        ChatSpanHelper.addLevelSpans(this, str, i, textView, result, spanClickListener);
    }

    public void addUserLevel(int userLevel, BasicUserEntity userEntity, List result, SpanClickListener spanClickListener) {
        ChatSpanHelper.addCyvaLiaBadgeSpan(this, userLevel, userEntity, result, spanClickListener);
    }

    public void addUserName(String userName, BasicUserEntity userEntity, List result, SpanClickListener spanClickListener) {
        ChatSpanHelper.addUserNameSpan(this, userName, userEntity, result, spanClickListener);
    }

    @Override
public void finishDeserialize(@NonNull LiveShowEntity liveShowEntity) {
    ChatSpanHelper.onFinishDeserialize(this, liveShowEntity);
}

    @Override
public List<SkinInfo> getAllSkinInfo() {
    return null;
}

    @Override
public int getBackgroundDrawable(String str) {
    return ChatSpanHelper.getBackgroundRes(this, str);
}

    @Override
public int getBackgroundDrawableExpand(String str) {
    return ChatSpanHelper.getBackgroundExpandRes(this, str);
}

    @Override
public List<CyvaLiaMemberDetail> getCms() {
    return null;
}

public int getEmojiID() {
    return ChatSpanHelper.getTextSizeRes(this);
}

    @Override
public CyvaLiaMemberDetail getEnableCms(String cyvaLiaId) {
    return ChatSpanHelper.findEnableCms(this, cyvaLiaId);
}

public SpannableString getCyvaLiaMedalSpan(CyvaLiaMemberDetail mMflmDetail, String name, SpanClickListener spanClickListener, SpannableString result) {
    return ChatSpanHelper.buildCmsSpan(this, mMflmDetail, name, spanClickListener, result);
}

    @Override
public SkinInfo getUserCommentSuffix() {
    return ChatSpanHelper.findCommentSuffix(this);
}

    @Override
public IMUserEntity getUserEntity() {
    return ChatSpanHelper.getUserEntityOf(this);
}

public List getUserLiveRoomBadge(String id) {
    return ChatSpanHelper.findLiveRoomSkins(this, id);
}

public SpannableString getUserNameSpan(String name, String sendState, SpanClickListener spanClickListener) {
    return ChatSpanHelper.buildClickableName(this, name, sendState, spanClickListener);
}

    @Override
public void handleSpanClick(BasicUserEntity userEntity, View widget, SpanClickListener spanClickListener) {
    ChatSpanHelper.handleSpanClick(this, userEntity, widget, spanClickListener);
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
public void onUserClick(View view, SpanClickListener spanClickListener, String id) {
    ChatSpanHelper.handleClickSafely(this, view, spanClickListener, id);
}
}
