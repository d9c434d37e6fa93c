/*
 * Binds user_activity_gift_wall_desc to a ConstraintLayout root. bind looks up six required
 * children by ID: a toolbar ConstraintLayout, a FrameLayout, an ImageView and three TextViews. It
 * sets clContainer from the root instead of through a lookup. inflate builds the tree from the
 * layout and delegates to bind, so both paths share the same checks and the same exception for a
 * missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class UserActivityGiftWallDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackToolbar;

  /**
   * bind sets this from the root, so layout changes made through clContainer affect the same view
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGiftCard;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSkinCard;

  /**
   * Called only from bind, with the root passed twice, once as rootView and once as clContainer.
   */
  private UserActivityGiftWallDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackToolbar, @NonNull ConstraintLayout clContainer,
      @NonNull FrameLayout flBack, @NonNull ImageView ivBack, @NonNull TextView tvGiftCard,
      @NonNull TextView tvOther, @NonNull TextView tvSkinCard) {
    this.rootView = rootView;
    this.clBackToolbar = clBackToolbar;
    this.clContainer = clContainer;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.tvGiftCard = tvGiftCard;
    this.tvOther = tvOther;
    this.tvSkinCard = tvSkinCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityGiftWallDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the view is added to it directly;
   * with a null parent the root is inflated without parent layout params.
   */
  @NonNull
  public static UserActivityGiftWallDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_gift_wall_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityGiftWallDescBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup runs before clContainer is set, so a missing cl_back_toolbar throws before
    // the root is cast. If it is found, the clContainer assignment fails with ClassCastException
    // when the view is not a ConstraintLayout.
    missingId: {
      id = R.id.cl_back_toolbar;
      ConstraintLayout clBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clBackToolbar == null) {
        break missingId;
      }

      // The container is the root layout itself
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_gift_card;
      TextView tvGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCard == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_skin_card;
      TextView tvSkinCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinCard == null) {
        break missingId;
      }

      // This cast yields the same object as clContainer.
      return new UserActivityGiftWallDescBinding((ConstraintLayout) rootView, clBackToolbar,
          clContainer, flBack, ivBack, tvGiftCard, tvOther, tvSkinCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
