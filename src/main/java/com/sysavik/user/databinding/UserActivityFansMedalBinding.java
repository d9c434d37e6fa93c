/*
 * Binds user_activity_fans_medal: a LinearLayout root with six required children, namely a
 * BackgroundView, two TextViews, an ImageView, a bottom LinearLayout and a RecyclerView. inflate
 * creates the view tree from the layout and calls bind, which looks each child up by ID in a fixed
 * order and builds the binding only once all six are found. Code holding the binding reaches the
 * views through its final public fields and the root through getRoot.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

public final class UserActivityFansMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundView btBack;

  @NonNull
  public final TextView btName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvRecycle;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked non-null.
   */
  private UserActivityFansMedalBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundView btBack, @NonNull TextView btName, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvRecycle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btName = btName;
    this.ivAvatar = ivAvatar;
    this.llBottom = llBottom;
    this.rvRecycle = rvRecycle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * is returned detached.
   */
  @NonNull
  public static UserActivityFansMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFansMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_fans_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFansMedalBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and if several views are missing the exception names only the
    // first, e.g. bt_back when both bt_back and tv_name are absent.
    int id;
    missingId: {
      id = R.id.bt_back;
      BackgroundView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_name;
      TextView btName = ViewBindings.findChildViewById(rootView, id);
      if (btName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_recycle;
      RecyclerView rvRecycle = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new UserActivityFansMedalBinding((LinearLayout) rootView, btBack, btName, ivAvatar,
          llBottom, rvRecycle, tvName);
    }
    // This line is reached only through a break, and id is assigned before every break, so it
    // always names a real lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
