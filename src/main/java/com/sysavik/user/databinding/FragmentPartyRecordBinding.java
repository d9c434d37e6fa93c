/*
 * Binds the party record screen layout: two cards of content, each with a title, a detail row, a
 * CommonTabLayout and a FrameLayout. The inflate overloads create the view tree and pass the root
 * to bind. bind resolves thirteen child views by ID, one after another, then builds the binding
 * through the private constructor. The first lookup that returns null ends the sequence with a
 * NullPointerException naming the missing ID. The public final fields never change after
 * construction, so a binding stays tied to the one view tree it was built from.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.sysavik.user.R;

public final class FragmentPartyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final CardView cvAnchorBaseData;

  @NonNull
  public final FrameLayout flLayoutAnchorBaseData;

  @NonNull
  public final FrameLayout flLayoutUserConsumeRank;

  @NonNull
  public final RelativeLayout rlAnchorBaseDataDetail;

  @NonNull
  public final RelativeLayout rlConsumeContainer;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlUserConsumeRankDetail;

  @NonNull
  public final CommonTabLayout tabLayoutAnchorBaseData;

  @NonNull
  public final CommonTabLayout tabLayoutUserConsumeRank;

  @NonNull
  public final TextView tvAnchorBaseDataDetail;

  @NonNull
  public final TextView tvAnchorBaseDataTitle;

  @NonNull
  public final TextView tvUserConsumeRankDetail;

  @NonNull
  public final TextView tvUserConsumeRankTitle;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found and
   * is non-null.
   */
  private FragmentPartyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull CardView cvAnchorBaseData,
      @NonNull FrameLayout flLayoutAnchorBaseData, @NonNull FrameLayout flLayoutUserConsumeRank,
      @NonNull RelativeLayout rlAnchorBaseDataDetail, @NonNull RelativeLayout rlConsumeContainer,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlUserConsumeRankDetail,
      @NonNull CommonTabLayout tabLayoutAnchorBaseData,
      @NonNull CommonTabLayout tabLayoutUserConsumeRank, @NonNull TextView tvAnchorBaseDataDetail,
      @NonNull TextView tvAnchorBaseDataTitle, @NonNull TextView tvUserConsumeRankDetail,
      @NonNull TextView tvUserConsumeRankTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.cvAnchorBaseData = cvAnchorBaseData;
    this.flLayoutAnchorBaseData = flLayoutAnchorBaseData;
    this.flLayoutUserConsumeRank = flLayoutUserConsumeRank;
    this.rlAnchorBaseDataDetail = rlAnchorBaseDataDetail;
    this.rlConsumeContainer = rlConsumeContainer;
    this.rlContainer = rlContainer;
    this.rlUserConsumeRankDetail = rlUserConsumeRankDetail;
    this.tabLayoutAnchorBaseData = tabLayoutAnchorBaseData;
    this.tabLayoutUserConsumeRank = tabLayoutUserConsumeRank;
    this.tvAnchorBaseDataDetail = tvAnchorBaseDataDetail;
    this.tvAnchorBaseDataTitle = tvAnchorBaseDataTitle;
    this.tvUserConsumeRankDetail = tvUserConsumeRankDetail;
    this.tvUserConsumeRankTitle = tvUserConsumeRankTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root's layout_ attributes are
    // then not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent, which is
    // what bind needs to search from.
    View root = inflater.inflate(R.layout.fragment_party_record, parent, false);
    // Adding the view here, after inflating, keeps the returned root the same either way; parent
    // must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartyRecordBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so the code after the labeled block knows which view
    // was missing.
    int id;
    missingId: {
      // The root is not looked up by ID; it is cast directly, and a root of another type throws
      // ClassCastException before any lookup runs.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cv_anchor_base_data;
      // findChildViewById walks the root's children and their subtrees, and returns null if
      // nothing has the ID. The generic return type takes its type from the variable, so a view of
      // the wrong class throws ClassCastException here.
      CardView cvAnchorBaseData = ViewBindings.findChildViewById(rootView, id);
      if (cvAnchorBaseData == null) {
        break missingId;
      }

      id = R.id.fl_layout_anchor_base_data;
      FrameLayout flLayoutAnchorBaseData = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutAnchorBaseData == null) {
        break missingId;
      }

      id = R.id.fl_layout_user_consume_rank;
      FrameLayout flLayoutUserConsumeRank = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutUserConsumeRank == null) {
        break missingId;
      }

      id = R.id.rl_anchor_base_data_detail;
      RelativeLayout rlAnchorBaseDataDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlAnchorBaseDataDetail == null) {
        break missingId;
      }

      id = R.id.rl_consume_container;
      RelativeLayout rlConsumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlConsumeContainer == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rl_user_consume_rank_detail;
      RelativeLayout rlUserConsumeRankDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlUserConsumeRankDetail == null) {
        break missingId;
      }

      id = R.id.tab_layout_anchor_base_data;
      // CommonTabLayout comes from an outside tab library; only a reference is stored, and no tabs
      // or listeners are set up here.
      CommonTabLayout tabLayoutAnchorBaseData = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutAnchorBaseData == null) {
        break missingId;
      }

      id = R.id.tab_layout_user_consume_rank;
      CommonTabLayout tabLayoutUserConsumeRank = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutUserConsumeRank == null) {
        break missingId;
      }

      id = R.id.tv_anchor_base_data_detail;
      TextView tvAnchorBaseDataDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorBaseDataDetail == null) {
        break missingId;
      }

      id = R.id.tv_anchor_base_data_title;
      TextView tvAnchorBaseDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorBaseDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_consume_rank_detail;
      TextView tvUserConsumeRankDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserConsumeRankDetail == null) {
        break missingId;
      }

      id = R.id.tv_user_consume_rank_title;
      TextView tvUserConsumeRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserConsumeRankTitle == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeeded; the root is cast again for the rootView
      // parameter, and that cast yields the same object as clContainer.
      return new FragmentPartyRecordBinding((ConstraintLayout) rootView, clContainer, cvAnchorBaseData,
          flLayoutAnchorBaseData, flLayoutUserConsumeRank, rlAnchorBaseDataDetail,
          rlConsumeContainer, rlContainer, rlUserConsumeRankDetail, tabLayoutAnchorBaseData,
          tabLayoutUserConsumeRank, tvAnchorBaseDataDetail, tvAnchorBaseDataTitle,
          tvUserConsumeRankDetail, tvUserConsumeRankTitle);
    }
    // For example, if rl_container is absent, the lookups from cv_anchor_base_data through
    // rl_consume_container succeed, id is left as R.id.rl_container, and the exception message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
