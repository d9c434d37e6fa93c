/*
 * Binds the views of the av_dialog_streamer_combination_official layout, whose root is a
 * ConstraintLayout. bind looks up fifteen children by id in a fixed order and keeps each in a
 * final field. One of them is an included layout, which is wrapped in its own
 * AvRecyclerviewCombinationOfficialBinding. Both inflate overloads create the view tree and hand
 * its root to bind, so every route to an instance goes through the same lookups and fails the same
 * way on a missing id.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvDialogStreamerCombinationOfficialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a raw view: bind wraps the child found under csl_container_combination_item_official in
   * its own binding, and that child's inner views are reached through this object's fields.
   */
  @NonNull
  public final AvRecyclerviewCombinationOfficialBinding cslContainerCombinationItemOfficial;

  /**
   * A ConstraintLayout Group holds a list of referenced ids, not child views. Setting its
   * visibility applies to every view it references.
   */
  @NonNull
  public final Group groupAudienceCombinationOfficialDialog;

  @NonNull
  public final AppCompatImageView ivAudienceCombinationOfficialDialog;

  @NonNull
  public final AppCompatImageView ivBackgroundCombinationOfficialDialog;

  /**
   * Only looked up here; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rcvListCombinationOfficialDialog;

  @NonNull
  public final AppCompatTextView tvAudienceCombinationOfficialDialog;

  @NonNull
  public final AppCompatTextView tvIdCombinationOfficialDialog;

  @NonNull
  public final AppCompatTextView tvNameCombinationOfficialDialog;

  @NonNull
  public final AppCompatTextView tvTotalCombinationOfficialOfficial;

  @NonNull
  public final AppCompatImageView upaHeadCombinationOfficialDialog;

  @NonNull
  public final View viewAttentionCombinationOfficialDialog;

  @NonNull
  public final BackgroundView viewHeadFrame;

  @NonNull
  public final View viewShadowCombinationOfficialDialog;

  @NonNull
  public final View viewSpacing;

  @NonNull
  public final View viewTopTouchCombinationOfficialDialog;

  /**
   * Takes the nested binding that bind already built, not the raw container view, so the
   * constructor itself does no lookups or checks.
   */
  private AvDialogStreamerCombinationOfficialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvRecyclerviewCombinationOfficialBinding cslContainerCombinationItemOfficial,
      @NonNull Group groupAudienceCombinationOfficialDialog,
      @NonNull AppCompatImageView ivAudienceCombinationOfficialDialog,
      @NonNull AppCompatImageView ivBackgroundCombinationOfficialDialog,
      @NonNull RecyclerView rcvListCombinationOfficialDialog,
      @NonNull AppCompatTextView tvAudienceCombinationOfficialDialog,
      @NonNull AppCompatTextView tvIdCombinationOfficialDialog,
      @NonNull AppCompatTextView tvNameCombinationOfficialDialog,
      @NonNull AppCompatTextView tvTotalCombinationOfficialOfficial,
      @NonNull AppCompatImageView upaHeadCombinationOfficialDialog,
      @NonNull View viewAttentionCombinationOfficialDialog, @NonNull BackgroundView viewHeadFrame,
      @NonNull View viewShadowCombinationOfficialDialog, @NonNull View viewSpacing,
      @NonNull View viewTopTouchCombinationOfficialDialog) {
    this.rootView = rootView;
    this.cslContainerCombinationItemOfficial = cslContainerCombinationItemOfficial;
    this.groupAudienceCombinationOfficialDialog = groupAudienceCombinationOfficialDialog;
    this.ivAudienceCombinationOfficialDialog = ivAudienceCombinationOfficialDialog;
    this.ivBackgroundCombinationOfficialDialog = ivBackgroundCombinationOfficialDialog;
    this.rcvListCombinationOfficialDialog = rcvListCombinationOfficialDialog;
    this.tvAudienceCombinationOfficialDialog = tvAudienceCombinationOfficialDialog;
    this.tvIdCombinationOfficialDialog = tvIdCombinationOfficialDialog;
    this.tvNameCombinationOfficialDialog = tvNameCombinationOfficialDialog;
    this.tvTotalCombinationOfficialOfficial = tvTotalCombinationOfficialOfficial;
    this.upaHeadCombinationOfficialDialog = upaHeadCombinationOfficialDialog;
    this.viewAttentionCombinationOfficialDialog = viewAttentionCombinationOfficialDialog;
    this.viewHeadFrame = viewHeadFrame;
    this.viewShadowCombinationOfficialDialog = viewShadowCombinationOfficialDialog;
    this.viewSpacing = viewSpacing;
    this.viewTopTouchCombinationOfficialDialog = viewTopTouchCombinationOfficialDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogStreamerCombinationOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogStreamerCombinationOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout params. The
    // addView below does the attaching, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.av_dialog_streamer_combination_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogStreamerCombinationOfficialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // Each lookup sets id before searching, so any break leaves the failing id behind. For
    // example, if group_audience_combination_official_dialog is missing, the nested binding has
    // already been built and the thirteen later ids are never searched.
    missingId: {
      id = R.id.csl_container_combination_item_official;
      View cslContainerCombinationItemOfficial = ViewBindings.findChildViewById(rootView, id);
      if (cslContainerCombinationItemOfficial == null) {
        break missingId;
      }
      // The included layout is bound as soon as its container is found. Any exception from this
      // nested bind leaves the method before later ids are checked, and it does not go through
      // this method's missing-view message.
      AvRecyclerviewCombinationOfficialBinding binding_cslContainerCombinationItemOfficial = AvRecyclerviewCombinationOfficialBinding.bind(cslContainerCombinationItemOfficial);

      id = R.id.group_audience_combination_official_dialog;
      Group groupAudienceCombinationOfficialDialog = ViewBindings.findChildViewById(rootView, id);
      if (groupAudienceCombinationOfficialDialog == null) {
        break missingId;
      }

      id = R.id.iv_audience_combination_official_dialog;
      AppCompatImageView ivAudienceCombinationOfficialDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivAudienceCombinationOfficialDialog == null) {
        break missingId;
      }

      id = R.id.iv_background_combination_official_dialog;
      AppCompatImageView ivBackgroundCombinationOfficialDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundCombinationOfficialDialog == null) {
        break missingId;
      }

      id = R.id.rcv_list_combination_official_dialog;
      RecyclerView rcvListCombinationOfficialDialog = ViewBindings.findChildViewById(rootView, id);
      if (rcvListCombinationOfficialDialog == null) {
        break missingId;
      }

      id = R.id.tv_audience_combination_official_dialog;
      AppCompatTextView tvAudienceCombinationOfficialDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceCombinationOfficialDialog == null) {
        break missingId;
      }

      id = R.id.tv_id_combination_official_dialog;
      AppCompatTextView tvIdCombinationOfficialDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCombinationOfficialDialog == null) {
        break missingId;
      }

      id = R.id.tv_name_combination_official_dialog;
      AppCompatTextView tvNameCombinationOfficialDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCombinationOfficialDialog == null) {
        break missingId;
      }

      id = R.id.tv_total_combination_official_official;
      AppCompatTextView tvTotalCombinationOfficialOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCombinationOfficialOfficial == null) {
        break missingId;
      }

      id = R.id.upa_head_combination_official_dialog;
      AppCompatImageView upaHeadCombinationOfficialDialog = ViewBindings.findChildViewById(rootView, id);
      if (upaHeadCombinationOfficialDialog == null) {
        break missingId;
      }

      id = R.id.view_attention_combination_official_dialog;
      View viewAttentionCombinationOfficialDialog = ViewBindings.findChildViewById(rootView, id);
      if (viewAttentionCombinationOfficialDialog == null) {
        break missingId;
      }

      id = R.id.view_head_frame;
      // findChildViewById is generic, so the cast to BackgroundView happens at this assignment. If
      // view_head_frame held another view class, it would fail here with ClassCastException.
      BackgroundView viewHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadFrame == null) {
        break missingId;
      }

      id = R.id.view_shadow_combination_official_dialog;
      View viewShadowCombinationOfficialDialog = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowCombinationOfficialDialog == null) {
        break missingId;
      }

      id = R.id.view_spacing;
      View viewSpacing = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacing == null) {
        break missingId;
      }

      id = R.id.view_top_touch_combination_official_dialog;
      View viewTopTouchCombinationOfficialDialog = ViewBindings.findChildViewById(rootView, id);
      if (viewTopTouchCombinationOfficialDialog == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. The nested binding is passed in
      // place of its container view.
      return new AvDialogStreamerCombinationOfficialBinding((ConstraintLayout) rootView,
          binding_cslContainerCombinationItemOfficial, groupAudienceCombinationOfficialDialog,
          ivAudienceCombinationOfficialDialog, ivBackgroundCombinationOfficialDialog,
          rcvListCombinationOfficialDialog, tvAudienceCombinationOfficialDialog,
          tvIdCombinationOfficialDialog, tvNameCombinationOfficialDialog,
          tvTotalCombinationOfficialOfficial, upaHeadCombinationOfficialDialog,
          viewAttentionCombinationOfficialDialog, viewHeadFrame,
          viewShadowCombinationOfficialDialog, viewSpacing, viewTopTouchCombinationOfficialDialog);
    }
    // Reached only through a break. The message names the resource, for example the full name of
    // rcv_list_combination_official_dialog if the RecyclerView is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
