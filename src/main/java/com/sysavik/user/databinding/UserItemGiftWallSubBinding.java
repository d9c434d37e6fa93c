/*
 * Gives typed access to the user_item_gift_wall_sub layout: a CardView container, two images and a
 * name label under a ConstraintLayout root. Each inflate overload builds the tree from that layout
 * id and passes the root to bind. bind checks the four children in order and constructs the
 * holder, or throws at the first one that is absent. The fields are final and set once, so a
 * holder stays tied to the tree it was bound to.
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

import com.sysavik.user.R;

public final class UserItemGiftWallSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContainer;

  /**
   * ivGiftEmpty and ivGiftIcon are distinct ImageViews with their own ids. bind requires both, so
   * neither can be removed from the layout without bind throwing.
   */
  @NonNull
  public final ImageView ivGiftEmpty;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvGiftName;

  private UserItemGiftWallSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvContainer, @NonNull ImageView ivGiftEmpty, @NonNull ImageView ivGiftIcon,
      @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivGiftEmpty = ivGiftEmpty;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemGiftWallSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemGiftWallSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_gift_wall_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If a lookup finds a view of a different class than the field's type, the assignment throws
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static UserItemGiftWallSubBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cv_container;
      CardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.iv_gift_empty;
      ImageView ivGiftEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftEmpty == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      return new UserItemGiftWallSubBinding((ConstraintLayout) rootView, cvContainer, ivGiftEmpty,
          ivGiftIcon, tvGiftName);
    }
    // This line is reached only by a break, so id is never stale here: it always equals the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
