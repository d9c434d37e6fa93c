/*
 * Holds typed references to the views of the user_activity_user_account layout so callers need not
 * look them up by id. A caller either inflates the layout through one of the inflate methods,
 * which both end in bind, or passes an already inflated root to bind directly. bind resolves each
 * required child by id in a fixed order and hands them all to the private constructor, so a
 * binding object exists only once every view was found. The root must be a ConstraintLayout, and
 * getRoot returns it.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.CircleImageView;
import com.sysavik.user.R;

public final class UserActivityUserAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerLevel;

  @NonNull
  public final TextView btnPackDetail;

  @NonNull
  public final ConstraintLayout customContainer;

  @NonNull
  public final TextView eleCoinPresented;

  @NonNull
  public final ImageView elecoinBg;

  @NonNull
  public final Group frozenElecoinArea;

  @NonNull
  public final TextView myElebeanTitle;

  @NonNull
  public final ImageView myElecoinIcon;

  @NonNull
  public final TextView myFrozenElebeanTitle;

  @NonNull
  public final ImageView myFrozenElecoinIcon;

  @NonNull
  public final CircleImageView myHead;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView rechangeListTitle;

  @NonNull
  public final TextView rechangeTip;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFrozenBalance;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * views is null.
   */
  private UserActivityUserAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerLevel, @NonNull TextView btnPackDetail,
      @NonNull ConstraintLayout customContainer, @NonNull TextView eleCoinPresented,
      @NonNull ImageView elecoinBg, @NonNull Group frozenElecoinArea,
      @NonNull TextView myElebeanTitle, @NonNull ImageView myElecoinIcon,
      @NonNull TextView myFrozenElebeanTitle, @NonNull ImageView myFrozenElecoinIcon,
      @NonNull CircleImageView myHead, @NonNull TextView nickName,
      @NonNull TextView rechangeListTitle, @NonNull TextView rechangeTip,
      @NonNull RecyclerView rvRecharge, @NonNull TextView tvBalance,
      @NonNull TextView tvFrozenBalance) {
    this.rootView = rootView;
    this.bannerLevel = bannerLevel;
    this.btnPackDetail = btnPackDetail;
    this.customContainer = customContainer;
    this.eleCoinPresented = eleCoinPresented;
    this.elecoinBg = elecoinBg;
    this.frozenElecoinArea = frozenElecoinArea;
    this.myElebeanTitle = myElebeanTitle;
    this.myElecoinIcon = myElecoinIcon;
    this.myFrozenElebeanTitle = myFrozenElebeanTitle;
    this.myFrozenElecoinIcon = myFrozenElecoinIcon;
    this.myHead = myHead;
    this.nickName = nickName;
    this.rechangeListTitle = rechangeListTitle;
    this.rechangeTip = rechangeTip;
    this.rvRecharge = rvRecharge;
    this.tvBalance = tvBalance;
    this.tvFrozenBalance = tvFrozenBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the inflated root gets
    // no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters and the returned view is the layout's own root, not the parent. The view is then
    // added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_user_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first in this order
    // is reported; with nick_name and tv_balance both absent, the message names nick_name.
    missingId: {
      id = R.id.banner_level;
      FrameLayout bannerLevel = ViewBindings.findChildViewById(rootView, id);
      if (bannerLevel == null) {
        break missingId;
      }

      id = R.id.btnPackDetail;
      TextView btnPackDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnPackDetail == null) {
        break missingId;
      }

      // The root is reused rather than looked up, and this cast throws ClassCastException if the
      // root is not a ConstraintLayout, after only the two lookups above have passed.
      ConstraintLayout customContainer = (ConstraintLayout) rootView;

      id = R.id.ele_coin_presented;
      TextView eleCoinPresented = ViewBindings.findChildViewById(rootView, id);
      if (eleCoinPresented == null) {
        break missingId;
      }

      id = R.id.elecoin_bg;
      ImageView elecoinBg = ViewBindings.findChildViewById(rootView, id);
      if (elecoinBg == null) {
        break missingId;
      }

      id = R.id.frozen_elecoin_area;
      Group frozenElecoinArea = ViewBindings.findChildViewById(rootView, id);
      if (frozenElecoinArea == null) {
        break missingId;
      }

      id = R.id.my_elebean_title;
      TextView myElebeanTitle = ViewBindings.findChildViewById(rootView, id);
      if (myElebeanTitle == null) {
        break missingId;
      }

      id = R.id.my_elecoin_icon;
      ImageView myElecoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (myElecoinIcon == null) {
        break missingId;
      }

      id = R.id.my_frozen_elebean_title;
      TextView myFrozenElebeanTitle = ViewBindings.findChildViewById(rootView, id);
      if (myFrozenElebeanTitle == null) {
        break missingId;
      }

      id = R.id.my_frozen_elecoin_icon;
      ImageView myFrozenElecoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (myFrozenElecoinIcon == null) {
        break missingId;
      }

      id = R.id.my_head;
      CircleImageView myHead = ViewBindings.findChildViewById(rootView, id);
      if (myHead == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.rechange_list_title;
      TextView rechangeListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechangeListTitle == null) {
        break missingId;
      }

      id = R.id.rechange_tip;
      TextView rechangeTip = ViewBindings.findChildViewById(rootView, id);
      if (rechangeTip == null) {
        break missingId;
      }

      id = R.id.rv_recharge;
      RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_frozen_balance;
      TextView tvFrozenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenBalance == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new UserActivityUserAccountBinding((ConstraintLayout) rootView, bannerLevel,
          btnPackDetail, customContainer, eleCoinPresented, elecoinBg, frozenElecoinArea,
          myElebeanTitle, myElecoinIcon, myFrozenElebeanTitle, myFrozenElecoinIcon, myHead,
          nickName, rechangeListTitle, rechangeTip, rvRecharge, tvBalance, tvFrozenBalance);
    }
    // Turns the numeric id left by the break into its resource name, so the message shows a name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout lacking any required view fails at binding
    // time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
