/*
 * Binds the item_user_consume_rank layout and exposes a BackgroundView, a CardView, an ImageView
 * and four TextViews as non-null fields. Both inflate overloads go through bind. bind finds each
 * child by ID in declaration order and throws as soon as one is absent, so no binding ever exists
 * with a missing view. The root is available through getRoot as a ConstraintLayout.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

public final class ItemUserConsumeRankBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to ConstraintLayout. It is not one of the
   * looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView bgvStatus;

  @NonNull
  public final CardView cvUserHead;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ImageView userHead;

  /**
   * The four TextView parameters share a type, so their order here must match the order of the
   * call in bind. Swapping two of them would still compile but would bind the wrong views.
   */
  private ItemUserConsumeRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bgvStatus, @NonNull CardView cvUserHead,
      @NonNull TextView tvNickname, @NonNull TextView tvStatus, @NonNull TextView tvUserId,
      @NonNull TextView tvValue, @NonNull ImageView userHead) {
    this.rootView = rootView;
    this.bgvStatus = bgvStatus;
    this.cvUserHead = cvUserHead;
    this.tvNickname = tvNickname;
    this.tvStatus = tvStatus;
    this.tvUserId = tvUserId;
    this.tvValue = tvValue;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserConsumeRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout attributes are not applied against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserConsumeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_consume_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserConsumeRankBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bgv_status;
      BackgroundView bgvStatus = ViewBindings.findChildViewById(rootView, id);
      if (bgvStatus == null) {
        break missingId;
      }

      id = R.id.cv_user_head;
      CardView cvUserHead = ViewBindings.findChildViewById(rootView, id);
      if (cvUserHead == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.user_head;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      return new ItemUserConsumeRankBinding((ConstraintLayout) rootView, bgvStatus, cvUserHead,
          tvNickname, tvStatus, tvUserId, tvValue, userHead);
    }
    // Runs only after a break, so id always holds the ID of the missing view, never one that was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
