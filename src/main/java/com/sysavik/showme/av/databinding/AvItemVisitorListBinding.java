/*
 * Binds the av_item_visitor_list layout, whose root is a FrameLayout rather than a
 * ConstraintLayout. inflate creates the tree and calls bind. bind finds six children by id, takes
 * flContainer straight from the root without a lookup, and builds the holder with eight view
 * fields. A missing child stops bind with a NullPointerException that names its id, so the layout
 * and this class must agree on ids and view classes.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.showme.av.R;

public final class AvItemVisitorListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackgroundView blurView;

  /**
   * Refers to the same object as rootView, so getRoot() and flContainer are interchangeable.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final ImageView visitorAvatar;

  @NonNull
  public final TextView visitorExp;

  @NonNull
  public final ImageView visitorFansRing;

  @NonNull
  public final TextView visitorLevel;

  @NonNull
  public final UserPendantAvatar visitorPendantAvatar;

  private AvItemVisitorListBinding(@NonNull FrameLayout rootView, @NonNull BackgroundView blurView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout layoutAvatar,
      @NonNull ImageView visitorAvatar, @NonNull TextView visitorExp,
      @NonNull ImageView visitorFansRing, @NonNull TextView visitorLevel,
      @NonNull UserPendantAvatar visitorPendantAvatar) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.flContainer = flContainer;
    this.layoutAvatar = layoutAvatar;
    this.visitorAvatar = visitorAvatar;
    this.visitorExp = visitorExp;
    this.visitorFansRing = visitorFansRing;
    this.visitorLevel = visitorLevel;
    this.visitorPendantAvatar = visitorPendantAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root FrameLayout its layout params
    // from the parent. addView attaches it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.av_item_visitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemVisitorListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.blurView;
      BackgroundView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // The root itself serves as the container.
      FrameLayout flContainer = (FrameLayout) rootView;

      // Reached only if blurView was found and the root cast succeeded. A root that is not a
      // FrameLayout throws ClassCastException at that cast rather than the missing-view exception.
      id = R.id.layout_avatar;
      FrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.visitor_avatar;
      ImageView visitorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (visitorAvatar == null) {
        break missingId;
      }

      id = R.id.visitor_exp;
      TextView visitorExp = ViewBindings.findChildViewById(rootView, id);
      if (visitorExp == null) {
        break missingId;
      }

      id = R.id.visitor_fans_ring;
      ImageView visitorFansRing = ViewBindings.findChildViewById(rootView, id);
      if (visitorFansRing == null) {
        break missingId;
      }

      id = R.id.visitor_level;
      TextView visitorLevel = ViewBindings.findChildViewById(rootView, id);
      if (visitorLevel == null) {
        break missingId;
      }

      // The view with this id must be a UserPendantAvatar, since the generic lookup result is cast
      // to that class on assignment.
      id = R.id.visitor_pendant_avatar;
      UserPendantAvatar visitorPendantAvatar = ViewBindings.findChildViewById(rootView, id);
      if (visitorPendantAvatar == null) {
        break missingId;
      }

      // rootView and flContainer come from the same cast, so the holder stores the root twice
      // under two names.
      return new AvItemVisitorListBinding((FrameLayout) rootView, blurView, flContainer, layoutAvatar, visitorAvatar, visitorExp, visitorFansRing, visitorLevel, visitorPendantAvatar);
    }
    // Example: with layout_avatar and visitor_level both absent, the lookups stop at
    // layout_avatar, so only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
