/*
 * Binds the PK dialog's layout to the fields of LiveRoomDialogPK and sends clicks on eight of its
 * views to the dialog's single onViewClicked handler. The constructor looks up each view by
 * resource id in the given source view. Each clickable view gets a DebouncingOnClickListener and
 * is also kept in a field of this binding. unbind reverses all of it: it nulls the dialog's
 * fields, detaches the click listeners and drops its own references, and it can run only once.
 * Both run on the UI thread, as the UiThread annotation requires.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveRoomDialogPK_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value marks the bindings as
   * already cleared, so a second unbind throws.
   */
  private LiveRoomDialogPK target;

  /**
   * Each view field keeps one clickable view, so unbind can still reach it to remove its listener
   * after the dialog's own fields have been nulled.
   */
  private View viewCancel;

  private View viewSwitch;

  private View viewCloseButton;

  private View viewRecordTv;

  private View viewInviteButton;

  private View viewPkButton;

  private View viewAgain;

  /**
   * The dismiss view is the only clickable view with no matching dialog field, so this reference
   * is the only handle unbind has to it.
   */
  private View viewDialogDismiss;

  @UiThread
  public LiveRoomDialogPK_ViewBinding(final LiveRoomDialogPK target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text only names the field in that error message.
    target.mAvRoomPkMatchContainer = Utils.findRequiredViewAsType(source, R.id.av_room_pk_match_container, "field 'mAvRoomPkMatchContainer'", LinearLayout.class);
    target.mAvRoomPkInviterAvatar = Utils.findRequiredViewAsType(source, R.id.av_room_pk_inviter_avatar, "field 'mAvRoomPkInviterAvatar'", ImageView.class);
    target.mAvRoomPkInviterName = Utils.findRequiredViewAsType(source, R.id.av_room_pk_inviter_name, "field 'mAvRoomPkInviterName'", TextView.class);
    target.mAvRoomPkMatchingText = Utils.findRequiredViewAsType(source, R.id.av_room_pk_matching_text, "field 'mAvRoomPkMatchingText'", TextView.class);
    target.mAvRoomPkMatchingCount = Utils.findRequiredViewAsType(source, R.id.av_room_pk_matching_count, "field 'mAvRoomPkMatchingCount'", TextView.class);
    target.mAvRoomPkInviteeAvatar = Utils.findRequiredViewAsType(source, R.id.av_room_pk_invitee_avatar, "field 'mAvRoomPkInviteeAvatar'", ImageView.class);
    target.mAvRoomPkInviteeName = Utils.findRequiredViewAsType(source, R.id.av_room_pk_invitee_name, "field 'mAvRoomPkInviteeName'", TextView.class);
    // Clickable views are first found as plain View so that one reference can be cast for the
    // dialog field, kept in this binding and given a listener.
    view = Utils.findRequiredView(source, R.id.av_room_pk_cancel, "field 'mAvRoomPkCancel' and method 'onViewClicked'");
    target.mAvRoomPkCancel = Utils.castView(view, R.id.av_room_pk_cancel, "field 'mAvRoomPkCancel'", BackgroundView.class);
    viewCancel = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before the previous click
    // has been posted through, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same handler, which has to tell the views apart from the
        // view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.mAvRoomPkMatchingContainer = Utils.findRequiredViewAsType(source, R.id.av_room_pk_matching_container, "field 'mAvRoomPkMatchingContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.av_room_pk_switch, "field 'mAvRoomPkSwitch' and method 'onViewClicked'");
    target.mAvRoomPkSwitch = Utils.castView(view, R.id.av_room_pk_switch, "field 'mAvRoomPkSwitch'", ImageView.class);
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAvRoomPkCancelText = Utils.findRequiredViewAsType(source, R.id.av_room_pk_cancel_text, "field 'mAvRoomPkCancelText'", TextView.class);
    target.mAvRoomPkInviteeSvga = Utils.findRequiredViewAsType(source, R.id.av_room_pk_invitee_svga, "field 'mAvRoomPkInviteeSvga'", SVGAImageView.class);
    target.mAvRoomPkBanner = Utils.findRequiredViewAsType(source, R.id.av_room_pk_banner, "field 'mAvRoomPkBanner'", RelativeLayout.class);
    target.mAvRoomPkTitle = Utils.findRequiredViewAsType(source, R.id.av_room_pk_title, "field 'mAvRoomPkTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.av_room_pk_close_button, "field 'mAvRoomPkCloseButton' and method 'onViewClicked'");
    target.mAvRoomPkCloseButton = Utils.castView(view, R.id.av_room_pk_close_button, "field 'mAvRoomPkCloseButton'", TextView.class);
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAvRoomPkCloseContainer = Utils.findRequiredViewAsType(source, R.id.av_room_pk_close_container, "field 'mAvRoomPkCloseContainer'", RelativeLayout.class);
    target.mAvRoomPkInviteCount = Utils.findRequiredViewAsType(source, R.id.av_room_pk_invite_count, "field 'mAvRoomPkInviteCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.av_room_pk_record_tv, "field 'mAvRoomPkRecordTv' and method 'onViewClicked'");
    target.mAvRoomPkRecordTv = Utils.castView(view, R.id.av_room_pk_record_tv, "field 'mAvRoomPkRecordTv'", TextView.class);
    viewRecordTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAvRoomRvPkMode = Utils.findRequiredViewAsType(source, R.id.av_liveroom_rv_pk_mode, "field 'mAvRoomRvPkMode'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.av_room_pk_invite_button, "field 'mAvRoomPkInviteButton' and method 'onViewClicked'");
    // No cast is made here, so the dialog's field for the invite button is typed as a plain View;
    // the same holds for the PK button below.
    target.mAvRoomPkInviteButton = view;
    viewInviteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_room_pk_button, "field 'mAvRoomPkButton' and method 'onViewClicked'");
    target.mAvRoomPkButton = view;
    viewPkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.av_room_pk_again, "field 'layoutAgain' and method 'onViewClicked'");
    target.layoutAgain = Utils.castView(view, R.id.av_room_pk_again, "field 'layoutAgain'", BackgroundView.class);
    viewAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgainBtnTitle = Utils.findRequiredViewAsType(source, R.id.av_room_pk_again_text, "field 'tvAgainBtnTitle'", TextView.class);
    target.tvAgainBtnDesc = Utils.findRequiredViewAsType(source, R.id.av_room_pk_again_desc, "field 'tvAgainBtnDesc'", TextView.class);
    target.tvAgainTips = Utils.findRequiredViewAsType(source, R.id.tv_again_tips, "field 'tvAgainTips'", TextView.class);
    // Only a listener is bound, so the error text names just the method; no dialog field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.av_room_pk_dialog_dismiss, "method 'onViewClicked'");
    viewDialogDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is nulled, so the dialog's fields can still be
    // cleared below; the null check makes a repeated unbind fail loudly.
    LiveRoomDialogPK target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields drops its references to the views of the layout; any use of
    // these fields after unbind will meet null.
    target.mAvRoomPkMatchContainer = null;
    target.mAvRoomPkInviterAvatar = null;
    target.mAvRoomPkInviterName = null;
    target.mAvRoomPkMatchingText = null;
    target.mAvRoomPkMatchingCount = null;
    target.mAvRoomPkInviteeAvatar = null;
    target.mAvRoomPkInviteeName = null;
    target.mAvRoomPkCancel = null;
    target.mAvRoomPkMatchingContainer = null;
    target.mAvRoomPkSwitch = null;
    target.mAvRoomPkCancelText = null;
    target.mAvRoomPkInviteeSvga = null;
    target.mAvRoomPkBanner = null;
    target.mAvRoomPkTitle = null;
    target.mAvRoomPkCloseButton = null;
    target.mAvRoomPkCloseContainer = null;
    target.mAvRoomPkInviteCount = null;
    target.mAvRoomPkRecordTv = null;
    target.mAvRoomRvPkMode = null;
    target.mAvRoomPkInviteButton = null;
    target.mAvRoomPkButton = null;
    target.dialogTitle = null;
    target.layoutAgain = null;
    target.tvAgainBtnTitle = null;
    target.tvAgainBtnDesc = null;
    target.tvAgainTips = null;

    // Listeners are removed because each anonymous listener captures the dialog; a view that
    // outlives the binding would otherwise keep the dialog reachable.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
    viewRecordTv.setOnClickListener(null);
    viewRecordTv = null;
    viewInviteButton.setOnClickListener(null);
    viewInviteButton = null;
    viewPkButton.setOnClickListener(null);
    viewPkButton = null;
    viewAgain.setOnClickListener(null);
    viewAgain = null;
    viewDialogDismiss.setOnClickListener(null);
    viewDialogDismiss = null;
  }
}
