/*
 * Holds typed references to seven views found under a ConstraintLayout root: a LinearLayout, two
 * RecyclerViews and four TextViews. inflate creates the layout, optionally adds it to a parent,
 * and passes the root to bind. bind looks up each view by id in field order and throws a
 * NullPointerException for the first one absent; only if all are present does it build the
 * binding. The fields are final and set once in the private constructor.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLiveroomDialogBlindBoxResultBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBlindBoxGift;

  /**
   * The two RecyclerViews are looked up separately by their own ids, so both must exist in the
   * layout even if a caller only populates one.
   */
  @NonNull
  public final RecyclerView rvBlindBoxTypeOne;

  @NonNull
  public final RecyclerView rvBlindBoxTypeTwo;

  @NonNull
  public final TextView tvBlindBoxClose;

  @NonNull
  public final TextView tvBlindBoxDesc;

  @NonNull
  public final TextView tvBlindBoxHint;

  @NonNull
  public final TextView tvBlindBoxTitle;

  private AvLiveroomDialogBlindBoxResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBlindBoxGift, @NonNull RecyclerView rvBlindBoxTypeOne,
      @NonNull RecyclerView rvBlindBoxTypeTwo, @NonNull TextView tvBlindBoxClose,
      @NonNull TextView tvBlindBoxDesc, @NonNull TextView tvBlindBoxHint,
      @NonNull TextView tvBlindBoxTitle) {
    this.rootView = rootView;
    this.llBlindBoxGift = llBlindBoxGift;
    this.rvBlindBoxTypeOne = rvBlindBoxTypeOne;
    this.rvBlindBoxTypeTwo = rvBlindBoxTypeTwo;
    this.tvBlindBoxClose = tvBlindBoxClose;
    this.tvBlindBoxDesc = tvBlindBoxDesc;
    this.tvBlindBoxHint = tvBlindBoxHint;
    this.tvBlindBoxTitle = tvBlindBoxTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogBlindBoxResultBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and no attaching, so the inflated root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogBlindBoxResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The view is added by addView
    // below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_blind_box_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogBlindBoxResultBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress, so a break leaves it at the missing view. For
    // example, if only rv_blind_box_type_two is absent, the two lookups before it succeed and the
    // error names that id.
    int id;
    missingId: {
      id = R.id.ll_blind_box_gift;
      LinearLayout llBlindBoxGift = ViewBindings.findChildViewById(rootView, id);
      if (llBlindBoxGift == null) {
        break missingId;
      }

      id = R.id.rv_blind_box_type_one;
      RecyclerView rvBlindBoxTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (rvBlindBoxTypeOne == null) {
        break missingId;
      }

      id = R.id.rv_blind_box_type_two;
      RecyclerView rvBlindBoxTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (rvBlindBoxTypeTwo == null) {
        break missingId;
      }

      id = R.id.tv_blind_box_close;
      TextView tvBlindBoxClose = ViewBindings.findChildViewById(rootView, id);
      if (tvBlindBoxClose == null) {
        break missingId;
      }

      id = R.id.tv_blind_box_desc;
      TextView tvBlindBoxDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBlindBoxDesc == null) {
        break missingId;
      }

      id = R.id.tv_blind_box_hint;
      TextView tvBlindBoxHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBlindBoxHint == null) {
        break missingId;
      }

      id = R.id.tv_blind_box_title;
      TextView tvBlindBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlindBoxTitle == null) {
        break missingId;
      }

      // All seven views were found. The cast requires the root itself to be a ConstraintLayout, or
      // it throws a ClassCastException.
      return new AvLiveroomDialogBlindBoxResultBinding((ConstraintLayout) rootView, llBlindBoxGift,
          rvBlindBoxTypeOne, rvBlindBoxTypeTwo, tvBlindBoxClose, tvBlindBoxDesc, tvBlindBoxHint,
          tvBlindBoxTitle);
    }
    // getResourceName turns the int into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
