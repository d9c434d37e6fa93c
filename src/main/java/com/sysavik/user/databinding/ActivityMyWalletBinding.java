/*
 * Binds the views of the activity_my_wallet layout to typed final fields so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be given a root
 * that is already inflated. bind looks up seventeen required children in a fixed order and builds
 * the binding only when every one is found. Otherwise it throws, naming the first absent ID. The
 * private constructor only stores references, so every instance comes from bind.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

/**
 * Class to help binding in Java.
 */
public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind casts the passed view to ScrollView,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clElebean;

  @NonNull
  public final ConstraintLayout clElebrick;

  @NonNull
  public final ConstraintLayout clElecoin;

  @NonNull
  public final ConstraintLayout clStarcoin;

  /**
   * This field and the next three icon fields are typed as plain View, so bind accepts any view
   * class under these IDs.
   */
  @NonNull
  public final View eleBeanIcon;

  @NonNull
  public final View eleCoinIcon;

  @NonNull
  public final View eleRichIcon;

  @NonNull
  public final View eleStartIcon;

  @NonNull
  public final TextView elecoinRecharge;

  @NonNull
  public final TextView tvElebean;

  @NonNull
  public final TextView tvElebeanNum;

  @NonNull
  public final TextView tvElecoin;

  @NonNull
  public final TextView tvElecoinNum;

  @NonNull
  public final TextView tvElecrich;

  @NonNull
  public final TextView tvElerichNum;

  @NonNull
  public final TextView tvStarcoin;

  @NonNull
  public final TextView tvStarcoinNum;

  private ActivityMyWalletBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clElebean, @NonNull ConstraintLayout clElebrick,
      @NonNull ConstraintLayout clElecoin, @NonNull ConstraintLayout clStarcoin,
      @NonNull View eleBeanIcon, @NonNull View eleCoinIcon, @NonNull View eleRichIcon,
      @NonNull View eleStartIcon, @NonNull TextView elecoinRecharge, @NonNull TextView tvElebean,
      @NonNull TextView tvElebeanNum, @NonNull TextView tvElecoin, @NonNull TextView tvElecoinNum,
      @NonNull TextView tvElecrich, @NonNull TextView tvElerichNum, @NonNull TextView tvStarcoin,
      @NonNull TextView tvStarcoinNum) {
    this.rootView = rootView;
    this.clElebean = clElebean;
    this.clElebrick = clElebrick;
    this.clElecoin = clElecoin;
    this.clStarcoin = clStarcoin;
    this.eleBeanIcon = eleBeanIcon;
    this.eleCoinIcon = eleCoinIcon;
    this.eleRichIcon = eleRichIcon;
    this.eleStartIcon = eleStartIcon;
    this.elecoinRecharge = elecoinRecharge;
    this.tvElebean = tvElebean;
    this.tvElebeanNum = tvElebeanNum;
    this.tvElecoin = tvElecoin;
    this.tvElecoinNum = tvElecoinNum;
    this.tvElecrich = tvElecrich;
    this.tvElerichNum = tvElerichNum;
    this.tvStarcoin = tvStarcoin;
    this.tvStarcoinNum = tvStarcoinNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand afterwards, so the call
    // returns the layout root rather than the parent. The parent only supplies layout parameters
    // here.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching, so after a
    // break it names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below and skips the
    // construction at the block's end. Reaching the return means all seventeen views were found.
    missingId: {
      id = R.id.cl_elebean;
      // findChildViewById searches only beneath rootView and returns null when no view carries the
      // ID.
      ConstraintLayout clElebean = ViewBindings.findChildViewById(rootView, id);
      if (clElebean == null) {
        break missingId;
      }

      id = R.id.cl_elebrick;
      ConstraintLayout clElebrick = ViewBindings.findChildViewById(rootView, id);
      if (clElebrick == null) {
        break missingId;
      }

      id = R.id.cl_elecoin;
      ConstraintLayout clElecoin = ViewBindings.findChildViewById(rootView, id);
      if (clElecoin == null) {
        break missingId;
      }

      id = R.id.cl_starcoin;
      ConstraintLayout clStarcoin = ViewBindings.findChildViewById(rootView, id);
      if (clStarcoin == null) {
        break missingId;
      }

      id = R.id.ele_bean_icon;
      View eleBeanIcon = ViewBindings.findChildViewById(rootView, id);
      if (eleBeanIcon == null) {
        break missingId;
      }

      id = R.id.ele_coin_icon;
      View eleCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (eleCoinIcon == null) {
        break missingId;
      }

      id = R.id.ele_rich_icon;
      View eleRichIcon = ViewBindings.findChildViewById(rootView, id);
      if (eleRichIcon == null) {
        break missingId;
      }

      id = R.id.ele_start_icon;
      View eleStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (eleStartIcon == null) {
        break missingId;
      }

      id = R.id.elecoin_recharge;
      TextView elecoinRecharge = ViewBindings.findChildViewById(rootView, id);
      if (elecoinRecharge == null) {
        break missingId;
      }

      id = R.id.tv_elebean;
      TextView tvElebean = ViewBindings.findChildViewById(rootView, id);
      if (tvElebean == null) {
        break missingId;
      }

      id = R.id.tv_elebean_num;
      TextView tvElebeanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvElebeanNum == null) {
        break missingId;
      }

      id = R.id.tv_elecoin;
      TextView tvElecoin = ViewBindings.findChildViewById(rootView, id);
      if (tvElecoin == null) {
        break missingId;
      }

      id = R.id.tv_elecoin_num;
      TextView tvElecoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvElecoinNum == null) {
        break missingId;
      }

      id = R.id.tv_elecrich;
      TextView tvElecrich = ViewBindings.findChildViewById(rootView, id);
      if (tvElecrich == null) {
        break missingId;
      }

      id = R.id.tv_elerich_num;
      TextView tvElerichNum = ViewBindings.findChildViewById(rootView, id);
      if (tvElerichNum == null) {
        break missingId;
      }

      id = R.id.tv_starcoin;
      TextView tvStarcoin = ViewBindings.findChildViewById(rootView, id);
      if (tvStarcoin == null) {
        break missingId;
      }

      id = R.id.tv_starcoin_num;
      TextView tvStarcoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStarcoinNum == null) {
        break missingId;
      }

      // Example: if cl_elebean and cl_elebrick resolve but cl_elecoin does not, control breaks
      // with id equal to R.id.cl_elecoin, and this return is never reached.
      return new ActivityMyWalletBinding((ScrollView) rootView, clElebean, clElebrick, clElecoin,
          clStarcoin, eleBeanIcon, eleCoinIcon, eleRichIcon, eleStartIcon, elecoinRecharge,
          tvElebean, tvElebeanNum, tvElecoin, tvElecoinNum, tvElecrich, tvElerichNum, tvStarcoin,
          tvStarcoinNum);
    }
    // Turns the numeric ID into its full resource name, so the message shows which layout element
    // is absent rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout missing any required view fails at bind time
    // rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
