/*
 * Gives typed access to the identity-tag layout's image and text views. Both inflate overloads
 * create the view from its layout resource and pass the new root to bind, which can also be called
 * on a view inflated elsewhere. bind casts the root to ConstraintLayout and resolves each child by
 * id, and the object keeps those final references.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvLayoutIdentityTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout cslContainerIdentityTagAv;

  @NonNull
  public final AppCompatImageView ivIdentityTagAv;

  @NonNull
  public final AppCompatTextView tvIdentityTagAv;

  private AvLayoutIdentityTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContainerIdentityTagAv,
      @NonNull AppCompatImageView ivIdentityTagAv, @NonNull AppCompatTextView tvIdentityTagAv) {
    this.rootView = rootView;
    this.cslContainerIdentityTagAv = cslContainerIdentityTagAv;
    this.ivIdentityTagAv = ivIdentityTagAv;
    this.tvIdentityTagAv = tvIdentityTagAv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLayoutIdentityTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params during inflation, and the view is added by hand when
   * attachToParent is true; passing true with a null parent throws from addView.
   */
  @NonNull
  public static AvLayoutIdentityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_layout_identity_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLayoutIdentityTagBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child. Example:
    // a layout lacking both children reports iv_identity_tag_av, because the image is checked
    // first.
    missingId: {
      ConstraintLayout cslContainerIdentityTagAv = (ConstraintLayout) rootView;

      id = R.id.iv_identity_tag_av;
      AppCompatImageView ivIdentityTagAv = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentityTagAv == null) {
        break missingId;
      }

      id = R.id.tv_identity_tag_av;
      AppCompatTextView tvIdentityTagAv = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityTagAv == null) {
        break missingId;
      }

      return new AvLayoutIdentityTagBinding((ConstraintLayout) rootView,
          cslContainerIdentityTagAv, ivIdentityTagAv, tvIdentityTagAv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
