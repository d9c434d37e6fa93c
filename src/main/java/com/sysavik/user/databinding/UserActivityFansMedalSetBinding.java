/*
 * Binds user_activity_fans_medal_set, whose root is a NestedScrollView holding seven required
 * views: a BackgroundView, four TextViews, an EditText and an ImageView. bind checks them one by
 * one and returns a binding only if all are present; otherwise it throws with the name of the
 * first one missing. inflate inflates the layout and delegates to bind, so both routes share the
 * same checks.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

public final class UserActivityFansMedalSetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BackgroundView bt;

  @NonNull
  public final TextView btText;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDeclare;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvStatus;

  private UserActivityFansMedalSetBinding(@NonNull NestedScrollView rootView,
      @NonNull BackgroundView bt, @NonNull TextView btText, @NonNull EditText et,
      @NonNull ImageView ivStatus, @NonNull TextView tvDeclare, @NonNull TextView tvMedal,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bt = bt;
    this.btText = btText;
    this.et = et;
    this.ivStatus = ivStatus;
    this.tvDeclare = tvDeclare;
    this.tvMedal = tvMedal;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFansMedalSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFansMedalSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument inflate, the root has no parent layout params
    // and is returned unattached.
    View root = inflater.inflate(R.layout.user_activity_fans_medal_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFansMedalSetBinding bind(@NonNull View rootView) {
    // Each lookup below searches the descendants of rootView; a view whose type differs from the
    // declared one fails at the assignment with ClassCastException rather than being reported as
    // missing.
    int id;
    missingId: {
      id = R.id.bt;
      BackgroundView bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.bt_text;
      TextView btText = ViewBindings.findChildViewById(rootView, id);
      if (btText == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_declare;
      TextView tvDeclare = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclare == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast requires the passed view to be a NestedScrollView.
      return new UserActivityFansMedalSetBinding((NestedScrollView) rootView, bt, btText, et,
          ivStatus, tvDeclare, tvMedal, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
