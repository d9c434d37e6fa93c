/*
 * Holds typed references into the av_liveroom_dialog_fans_club_overview layout, whose root is a
 * ConstraintLayout. inflate creates the view tree and passes its root to bind. bind searches the
 * root's descendants for each required id in turn and, on the first null, reports that id through
 * a NullPointerException. Unlike the other lookups, one field is taken from the root view itself.
 * getRoot and that field therefore return the same object, and a change made through one is
 * visible through the other.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.showme.av.R;

/**
 * tag：粉丝团总览
 */

public final class AvLiveroomDialogCyvaLiaOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView bgvUnjoinClubSendGift;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * Same instance as rootView, so any property set through this field applies to the layout root.
   */
  @NonNull
  public final ConstraintLayout flyLayoutCyvaLiaBg;

  @NonNull
  public final FrameLayout flyLayoutJoins;

  @NonNull
  public final FrameLayout flyUnjoinClubSendGift;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final MultiStatusView multiStatusView;

  @NonNull
  public final ScrollView svCyvaLiaOverview;

  /**
   * flyLayoutCyvaLiaBg and rootView are passed separately but bind() supplies the same
   * ConstraintLayout for both.
   */
  private AvLiveroomDialogCyvaLiaOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bgvUnjoinClubSendGift, @NonNull FrameLayout flTitle,
      @NonNull ConstraintLayout flyLayoutCyvaLiaBg, @NonNull FrameLayout flyLayoutJoins,
      @NonNull FrameLayout flyUnjoinClubSendGift, @NonNull ImageView ivRule,
      @NonNull MultiStatusView multiStatusView, @NonNull ScrollView svCyvaLiaOverview) {
    this.rootView = rootView;
    this.bgvUnjoinClubSendGift = bgvUnjoinClubSendGift;
    this.flTitle = flTitle;
    this.flyLayoutCyvaLiaBg = flyLayoutCyvaLiaBg;
    this.flyLayoutJoins = flyLayoutJoins;
    this.flyUnjoinClubSendGift = flyUnjoinClubSendGift;
    this.ivRule = ivRule;
    this.multiStatusView = multiStatusView;
    this.svCyvaLiaOverview = svCyvaLiaOverview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogCyvaLiaOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogCyvaLiaOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Binds av_liveroom_dialog_fans_club_overview; every id looked up below must exist in that
    // file.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_fans_club_overview, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven ids are looked up in order; the first missing one aborts and is reported.
   * flyLayoutCyvaLiaBg needs no lookup.
   */
  @NonNull
  public static AvLiveroomDialogCyvaLiaOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below assigns id first, so the error path after the block always reports the id
    // that failed.
    missingId: {
      id = R.id.bgv_unjoin_club_send_gift;
      BackgroundView bgvUnjoinClubSendGift = ViewBindings.findChildViewById(rootView, id);
      if (bgvUnjoinClubSendGift == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      // Taken from the root directly because findChildViewById only searches the root's children
      // and would not find an id placed on the root itself. The cast throws ClassCastException if
      // the root is some other type.
      ConstraintLayout flyLayoutCyvaLiaBg = (ConstraintLayout) rootView;

      id = R.id.fly_layout_joins;
      FrameLayout flyLayoutJoins = ViewBindings.findChildViewById(rootView, id);
      if (flyLayoutJoins == null) {
        break missingId;
      }

      id = R.id.fly_unjoin_club_send_gift;
      FrameLayout flyUnjoinClubSendGift = ViewBindings.findChildViewById(rootView, id);
      if (flyUnjoinClubSendGift == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.multi_status_view;
      MultiStatusView multiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      // The id is sv_fans_club_overview while the field is svCyvaLiaOverview, so renaming the id
      // in the XML requires changing this line.
      id = R.id.sv_fans_club_overview;
      ScrollView svCyvaLiaOverview = ViewBindings.findChildViewById(rootView, id);
      if (svCyvaLiaOverview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the same object is stored in rootView and
      // flyLayoutCyvaLiaBg.
      return new AvLiveroomDialogCyvaLiaOverviewBinding((ConstraintLayout) rootView,
          bgvUnjoinClubSendGift, flTitle, flyLayoutCyvaLiaBg, flyLayoutJoins, flyUnjoinClubSendGift,
          ivRule, multiStatusView, svCyvaLiaOverview);
    }
    // Example: if the layout lacks iv_rule, the first four lookups succeed, the fifth breaks, and
    // the message carries the full resource name of iv_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
