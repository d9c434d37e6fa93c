/*
 * Looks up the PK video loading view's two cover frames, two cover avatars and loading container
 * in the inflated source view and stores them in FloatViewPKVideoLoadingView's fields. unbind
 * nulls those fields again. The five lookups and the five clears must stay in step when the layout
 * changes.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.showme.av.R;

public class FloatViewPKVideoLoadingView_ViewBinding implements Unbinder {
  private FloatViewPKVideoLoadingView target;

  /**
   * findRequiredViewAsType throws if an id is absent from the source view or the view has a
   * different type. The layout therefore must contain all five ids with these exact widget
   * classes.
   */
  @UiThread
  public FloatViewPKVideoLoadingView_ViewBinding(FloatViewPKVideoLoadingView target, View source) {
    this.target = target;

    target.mAvRoomPkVideoInviterCover = Utils.findRequiredViewAsType(source, R.id.av_room_pk_video_inviter_cover, "field 'mAvRoomPkVideoInviterCover'", FrameLayout.class);
    target.mAvRoomPkVideoInviteeCover = Utils.findRequiredViewAsType(source, R.id.av_room_pk_video_invitee_cover, "field 'mAvRoomPkVideoInviteeCover'", FrameLayout.class);
    target.mAvRoomPkVideoInviterCoverAvatar = Utils.findRequiredViewAsType(source, R.id.av_room_pk_video_inviter_cover_avatar, "field 'mAvRoomPkVideoInviterCoverAvatar'", ImageView.class);
    target.mAvRoomPkVideoInviteeCoverAvatar = Utils.findRequiredViewAsType(source, R.id.av_room_pk_video_invitee_cover_avatar, "field 'mAvRoomPkVideoInviteeCoverAvatar'", ImageView.class);
    target.mAvRoomPkViewVideoLoadingContainer = Utils.findRequiredViewAsType(source, R.id.av_room_pk_view_video_loading_container, "field 'mAvRoomPkViewVideoLoadingContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatViewPKVideoLoadingView target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    // Subclasses overriding unbind must call this version.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvRoomPkVideoInviterCover = null;
    target.mAvRoomPkVideoInviteeCover = null;
    target.mAvRoomPkVideoInviterCoverAvatar = null;
    target.mAvRoomPkVideoInviteeCoverAvatar = null;
    target.mAvRoomPkViewVideoLoadingContainer = null;
  }
}
