/*
 * Binds a nobility-seat fragment layout to typed fields. The binding inflates the layout or takes
 * an already inflated root. It then looks up each required child by id and stores them in final
 * fields. Callers reach the views through those fields and through getRoot. If any id is not
 * found, bind throws at once, so a binding object never has a null view field.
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

public final class AvFragmentLiveRoomNobilitySeatBinding implements ViewBinding {
  /**
   * Root of the bound layout and the value getRoot returns; bind casts it to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView bvOpenRenewal;

  @NonNull
  public final ConstraintLayout clAction;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility sets that of every view
   * it references, so the whole empty state can be shown or hidden in one call.
   */
  @NonNull
  public final Group emptyArea;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ImageView ivMultiEmpty;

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

  private AvFragmentLiveRoomNobilitySeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bvOpenRenewal, @NonNull ConstraintLayout clAction,
      @NonNull Group emptyArea, @NonNull AppCompatImageView ivAvatar,
      @NonNull ImageView ivMultiEmpty, @NonNull RecyclerView list, @NonNull TextView tvMultiEmpty,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvNobility,
      @NonNull AppCompatTextView tvNobilityExperiencePeriod,
      @NonNull AppCompatTextView tvNobilityTime, @NonNull AppCompatTextView tvOpenGiving,
      @NonNull AppCompatTextView tvOpenPrice, @NonNull AppCompatTextView tvOpenRenewal) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached; the
   * caller must add getRoot to a view tree.
   */
  @NonNull
  public static AvFragmentLiveRoomNobilitySeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvFragmentLiveRoomNobilitySeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, because inflating with attach set to true returns the parent rather than
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.av_fragment_live_room_nobility_seat, parent, false);
    // When attachToParent is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvFragmentLiveRoomNobilitySeatBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this block, skips the return and reaches the throw. Lookups
    // run in field order, so only the first missing id is reported, e.g. tv_nickname before
    // tv_open_price.
    missingId: {
      id = R.id.bv_open_renewal;
      // findChildViewById searches the descendants of rootView and yields null when none has this
      // id.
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

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new AvFragmentLiveRoomNobilitySeatBinding((ConstraintLayout) rootView, bvOpenRenewal,
          clAction, emptyArea, ivAvatar, ivMultiEmpty, list, tvMultiEmpty, tvNickname, tvNobility,
          tvNobilityExperiencePeriod, tvNobilityTime, tvOpenGiving, tvOpenPrice, tvOpenRenewal);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name such as one ending in id/list rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
