/*
 * Binds the user_elebean_rechange_item layout, which holds three BackgroundView product tiles and
 * three count labels numbered 1 to 3, into final fields. inflate loads the layout and passes the
 * root to bind. bind resolves the six children by id in a fixed order and throws
 * NullPointerException naming the first one absent. The ConstraintLayout root is kept separately
 * for getRoot.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

public final class UserElebeanRechangeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses BackgroundView from the common widget library. bind requires all three numbered tiles, so
   * a layout with only two fails.
   */
  @NonNull
  public final BackgroundView bgvProduct1;

  @NonNull
  public final BackgroundView bgvProduct2;

  @NonNull
  public final BackgroundView bgvProduct3;

  @NonNull
  public final TextView elebeanCount1;

  @NonNull
  public final TextView elebeanCount2;

  @NonNull
  public final TextView elebeanCount3;

  /**
   * Private. It is called only by bind after every argument has been checked for null.
   */
  private UserElebeanRechangeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bgvProduct1, @NonNull BackgroundView bgvProduct2,
      @NonNull BackgroundView bgvProduct3, @NonNull TextView elebeanCount1,
      @NonNull TextView elebeanCount2, @NonNull TextView elebeanCount3) {
    this.rootView = rootView;
    this.bgvProduct1 = bgvProduct1;
    this.bgvProduct2 = bgvProduct2;
    this.bgvProduct3 = bgvProduct3;
    this.elebeanCount1 = elebeanCount1;
    this.elebeanCount2 = elebeanCount2;
    this.elebeanCount3 = elebeanCount3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserElebeanRechangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserElebeanRechangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching. parent only supplies layout params, and the addView
    // below attaches the root.
    View root = inflater.inflate(R.layout.user_elebean_rechange_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserElebeanRechangeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // All three backgrounds are checked before any count. If bgv_product2 and elebean_count1 are
    // both missing, the message names bgv_product2.
    missingId: {
      id = R.id.bgv_product1;
      BackgroundView bgvProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (bgvProduct1 == null) {
        break missingId;
      }

      id = R.id.bgv_product2;
      BackgroundView bgvProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (bgvProduct2 == null) {
        break missingId;
      }

      id = R.id.bgv_product3;
      BackgroundView bgvProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (bgvProduct3 == null) {
        break missingId;
      }

      id = R.id.elebean_count1;
      TextView elebeanCount1 = ViewBindings.findChildViewById(rootView, id);
      if (elebeanCount1 == null) {
        break missingId;
      }

      id = R.id.elebean_count2;
      TextView elebeanCount2 = ViewBindings.findChildViewById(rootView, id);
      if (elebeanCount2 == null) {
        break missingId;
      }

      id = R.id.elebean_count3;
      TextView elebeanCount3 = ViewBindings.findChildViewById(rootView, id);
      if (elebeanCount3 == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups pass. It throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new UserElebeanRechangeItemBinding((ConstraintLayout) rootView, bgvProduct1,
          bgvProduct2, bgvProduct3, elebeanCount1, elebeanCount2, elebeanCount3);
    }
    // Converts the failing id into its resource name so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
