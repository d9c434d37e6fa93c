/*
 * Binds the av_liveroom_pk_record_with_rank layout, a ConstraintLayout root with two
 * BackgroundViews, two TextViews and a ViewPager2, to typed fields. Both inflate paths inflate
 * without attaching, optionally add the root to the given parent, and pass that root to bind. bind
 * looks up the five children by ID in declaration order, then casts the root to ConstraintLayout.
 * The first missing ID is reported in a NullPointerException.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvLiveroomPkRecordWithRankBinding implements ViewBinding {
  /**
   * Returned from getRoot as a ConstraintLayout, so callers get the concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView bvPkRank;

  @NonNull
  public final BackgroundView bvPkRecord;

  @NonNull
  public final TextView tvPkRank;

  @NonNull
  public final TextView tvPkRecord;

  @NonNull
  public final ViewPager2 vpContent;

  private AvLiveroomPkRecordWithRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bvPkRank, @NonNull BackgroundView bvPkRecord,
      @NonNull TextView tvPkRank, @NonNull TextView tvPkRecord, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.bvPkRank = bvPkRank;
    this.bvPkRecord = bvPkRecord;
    this.tvPkRank = tvPkRank;
    this.tvPkRecord = tvPkRecord;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomPkRecordWithRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomPkRecordWithRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.av_liveroom_pk_record_with_rank, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a view is missing the exception is thrown after the root is
      // already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomPkRecordWithRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bv_pk_rank;
      BackgroundView bvPkRank = ViewBindings.findChildViewById(rootView, id);
      if (bvPkRank == null) {
        break missingId;
      }

      id = R.id.bv_pk_record;
      BackgroundView bvPkRecord = ViewBindings.findChildViewById(rootView, id);
      if (bvPkRecord == null) {
        break missingId;
      }

      id = R.id.tv_pk_rank;
      TextView tvPkRank = ViewBindings.findChildViewById(rootView, id);
      if (tvPkRank == null) {
        break missingId;
      }

      id = R.id.tv_pk_record;
      TextView tvPkRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPkRecord == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // This is the fifth and last lookup; reaching it means the four earlier views all exist.
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type throws
      // ClassCastException here and not at the start of bind.
      return new AvLiveroomPkRecordWithRankBinding((ConstraintLayout) rootView, bvPkRank,
          bvPkRecord, tvPkRank, tvPkRecord, vpContent);
    }
    // id still holds the failed lookup's ID; its resource name, in package:type/entry form,
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
