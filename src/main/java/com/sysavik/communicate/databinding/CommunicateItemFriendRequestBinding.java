/*
 * Wraps one friend-request row so callers reach its ten child views through typed fields instead
 * of repeated id lookups. Either inflate method builds the row from
 * communicate_item_friend_request and hands its root to bind, which resolves every child once and
 * passes them to the private constructor. bind also accepts a row inflated elsewhere. All fields
 * are final, so one instance refers to the same views for its whole life.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.CircleImageView;

public final class CommunicateItemFriendRequestBinding implements ViewBinding {
  /**
   * Root of the row; getRoot returns this same object, which bind received and cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView btnAccept;

  @NonNull
  public final BackgroundView btnRefuse;

  @NonNull
  public final BackgroundView bvOtherStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvRequestInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final CircleImageView userAvatar;

  private CommunicateItemFriendRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView btnAccept, @NonNull BackgroundView btnRefuse,
      @NonNull BackgroundView bvOtherStatus, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llAction, @NonNull TextView tvRequestInfo, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvUsername, @NonNull CircleImageView userAvatar) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.bvOtherStatus = bvOtherStatus;
    this.ivStatus = ivStatus;
    this.llAction = llAction;
    this.tvRequestInfo = tvRequestInfo;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the row without a parent, so no container supplies layout params and the view stays
   * detached until the caller adds it.
   */
  @NonNull
  public static CommunicateItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because inflating with true would return parent instead of
    // the row; parent here only supplies matching layout params, and the row is added by hand
    // below so bind receives the row's own root.
    View root = inflater.inflate(R.layout.communicate_item_friend_request, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateItemFriendRequestBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    // Each lookup sets id first and breaks out at the first null, so later views are not searched.
    // For example, if tvStatus is absent, the six views from btnAccept through tvRequestInfo are
    // found, id is left as R.id.tvStatus, and tvTime, tvUsername and userAvatar are never looked
    // up.
    missingId: {
      id = R.id.btnAccept;
      // A view with this id but a type other than BackgroundView fails here with
      // ClassCastException instead of reaching the missing-id path.
      BackgroundView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnRefuse;
      BackgroundView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.bvOtherStatus;
      BackgroundView bvOtherStatus = ViewBindings.findChildViewById(rootView, id);
      if (bvOtherStatus == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tvRequestInfo;
      TextView tvRequestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestInfo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast comes last, so a root that is
      // not a ConstraintLayout fails only after every child was found.
      return new CommunicateItemFriendRequestBinding((ConstraintLayout) rootView, btnAccept,
          btnRefuse, bvOtherStatus, ivStatus, llAction, tvRequestInfo, tvStatus, tvTime, tvUsername,
          userAvatar);
    }
    // Reports the resource name, such as "com.sysavik.communicate:id/tvTime", rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
