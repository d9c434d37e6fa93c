/*
 * Wires the PK invite dialog to its layout. The constructor looks up five views by id, stores them
 * on the dialog, then attaches click handlers to the reject and accept buttons, both calling the
 * dialog's onViewClicked. The button views are kept in fields so unbind can later detach their
 * listeners. unbind clears every reference the constructor set, so construction and unbinding each
 * happen once, in that order.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public class LiveRoomDialogPKInviting_ViewBinding implements Unbinder {
  private LiveRoomDialogPKInviting target;

  private View rejectView;

  private View acceptView;

  @UiThread
  public LiveRoomDialogPKInviting_ViewBinding(LiveRoomDialogPKInviting target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is of another type, so
    // the layout must hold all of these ids.
    target.mAvRoomPkInviterAvatar = Utils.findRequiredViewAsType(source, R.id.av_room_pk_inviter_avatar, "field 'mAvRoomPkInviterAvatar'", ImageView.class);
    target.mAvRoomPkInviterName = Utils.findRequiredViewAsType(source, R.id.av_room_pk_inviter_name, "field 'mAvRoomPkInviterName'", TextView.class);
    target.mAvRoomPkInvitingContainer = Utils.findRequiredViewAsType(source, R.id.av_room_pk_inviting_container, "field 'mAvRoomPkInvitingContainer'", BackgroundView.class);
    target.mAvRoomPkRejectCount = Utils.findRequiredViewAsType(source, R.id.av_room_pk_reject_count, "field 'mAvRoomPkRejectCount'", TextView.class);
    target.mAvRoomPKInviterTitle = Utils.findRequiredViewAsType(source, R.id.av_room_pk_inviter_title, "field 'mAvRoomPKInviterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.av_room_pk_reject, "method 'onViewClicked'");
    rejectView = view;
    // DebouncingOnClickListener drops taps arriving in quick succession, so a double tap does not
    // post the interaction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_room_pk_accept, "method 'onViewClicked'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomDialogPKInviting target = this.target;
    // A second unbind call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvRoomPkInviterAvatar = null;
    target.mAvRoomPkInviterName = null;
    target.mAvRoomPkInvitingContainer = null;
    target.mAvRoomPkRejectCount = null;
    target.mAvRoomPKInviterTitle = null;

    rejectView.setOnClickListener(null);
    rejectView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
