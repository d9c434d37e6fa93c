/*
 * Gives typed access to the views of the av_fragment_nobility_seat layout, whose root is a
 * BackgroundView. Both inflate overloads end in bind, which looks up each required child by id. If
 * all are present it builds an instance holding them; otherwise it throws, naming the first id
 * that was absent. Callers use getRoot for the whole tree and the public fields for individual
 * children, and these references never change after construction.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class AvFragmentNobilitySeatBinding implements ViewBinding {
  @NonNull
  private final BackgroundView rootView;

  @NonNull
  public final BackgroundView bvOpenRenewal;

  @NonNull
  public final ConstraintLayout clAction;

  /**
   * A ConstraintLayout Group is not drawn itself; changing its visibility changes the visibility
   * of every view it references together.
   */
  @NonNull
  public final Group emptyArea;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ImageView ivMultiEmpty;

  /**
   * Holds only the RecyclerView reference; adapter and layout manager are left for the caller to
   * set.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvMultiEmpty;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvNobility;

  @NonNull
  public final AppCompatTextView tvNobilityExperiencePeriod;

  @NonNull
  public final AppCompatTextView tvNobilityTime;

  @NonNull
  public final AppCompatTextView tvOpenGiving;

  @NonNull
  public final AppCompatTextView tvOpenPrice;

  @NonNull
  public final AppCompatTextView tvOpenRenewal;

  @NonNull
  public final AppCompatTextView tvOpenTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and every instance therefore holds
   * seventeen non-null views: the root plus sixteen children.
   */
  private AvFragmentNobilitySeatBinding(@NonNull BackgroundView rootView,
      @NonNull BackgroundView bvOpenRenewal, @NonNull ConstraintLayout clAction,
      @NonNull Group emptyArea, @NonNull AppCompatImageView ivAvatar,
      @NonNull ImageView ivMultiEmpty, @NonNull RecyclerView list, @NonNull TextView tvMultiEmpty,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvNobility,
      @NonNull AppCompatTextView tvNobilityExperiencePeriod,
      @NonNull AppCompatTextView tvNobilityTime, @NonNull AppCompatTextView tvOpenGiving,
      @NonNull AppCompatTextView tvOpenPrice, @NonNull AppCompatTextView tvOpenRenewal,
      @NonNull AppCompatTextView tvOpenTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bvOpenRenewal = bvOpenRenewal;
    this.clAction = clAction;
    this.emptyArea = emptyArea;
    this.ivAvatar = ivAvatar;
    this.ivMultiEmpty = ivMultiEmpty;
    this.list = list;
    this.tvMultiEmpty = tvMultiEmpty;
    this.tvNickname = tvNickname;
    this.tvNobility = tvNobility;
    this.tvNobilityExperiencePeriod = tvNobilityExperiencePeriod;
    this.tvNobilityTime = tvNobilityTime;
    this.tvOpenGiving = tvOpenGiving;
    this.tvOpenPrice = tvOpenPrice;
    this.tvOpenRenewal = tvOpenRenewal;
    this.tvOpenTips = tvOpenTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to BackgroundView, returning the same object that bind
   * received.
   */
  @Override
  @NonNull
  public BackgroundView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container and
   * nothing is attached.
   */
  @NonNull
  public static AvFragmentNobilitySeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentNobilitySeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which bind can cast;
    // passing true would make LayoutInflater return the parent instead.
    View root = inflater.inflate(R.layout.av_fragment_nobility_seat, parent, false);
    // When attachToParent is true, a non-null parent is required, because the root is added to it
    // by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one obtained from a
   * fragment's view, not only on the result of inflate.
   */
  @NonNull
  public static AvFragmentNobilitySeatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, so falling through
    // to the return means all sixteen children were found.
    missingId: {
      id = R.id.bv_open_renewal;
      // The search covers the descendants of rootView; each lookup is independent, so the order of
      // these blocks only decides which missing id gets reported.
      BackgroundView bvOpenRenewal = ViewBindings.findChildViewById(rootView, id);
      if (bvOpenRenewal == null) {
        break missingId;
      }

      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.empty_area;
      Group emptyArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyArea == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_multi_empty;
      ImageView ivMultiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiEmpty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_multi_empty;
      TextView tvMultiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiEmpty == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nobility;
      AppCompatTextView tvNobility = ViewBindings.findChildViewById(rootView, id);
      if (tvNobility == null) {
        break missingId;
      }

      id = R.id.tv_nobility_experience_period;
      AppCompatTextView tvNobilityExperiencePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvNobilityExperiencePeriod == null) {
        break missingId;
      }

      id = R.id.tv_nobility_time;
      AppCompatTextView tvNobilityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNobilityTime == null) {
        break missingId;
      }

      id = R.id.tv_open_giving;
      AppCompatTextView tvOpenGiving = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenGiving == null) {
        break missingId;
      }

      id = R.id.tv_open_price;
      AppCompatTextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_open_renewal;
      AppCompatTextView tvOpenRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenRenewal == null) {
        break missingId;
      }

      id = R.id.tv_open_tips;
      AppCompatTextView tvOpenTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a BackgroundView fails with
      // ClassCastException rather than with the missing-view message.
      return new AvFragmentNobilitySeatBinding((BackgroundView) rootView, bvOpenRenewal, clAction,
          emptyArea, ivAvatar, ivMultiEmpty, list, tvMultiEmpty, tvNickname, tvNobility,
          tvNobilityExperiencePeriod, tvNobilityTime, tvOpenGiving, tvOpenPrice, tvOpenRenewal,
          tvOpenTips, tvTitle);
    }
    // getResourceName returns the package-qualified entry name, so the message ends in something
    // like id/tv_title rather than in a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
