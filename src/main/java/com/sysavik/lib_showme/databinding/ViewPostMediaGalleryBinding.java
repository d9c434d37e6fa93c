/*
 * Holds typed references to a gallery layout: a ConstraintLayout Flow helper, nine numbered
 * ClipRoundImageView slots and one more image view, ivOnlyOne. inflate places the layout's views
 * inside the caller's parent and binds against that parent. bind looks up all eleven children by
 * id in a fixed order and either builds the binding or throws, naming the first missing id. Every
 * field is final and set once in the private constructor, so a binding refers to the same view
 * instances for its whole life.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.ClipRoundImageView;
import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class ViewPostMediaGalleryBinding implements ViewBinding {
  /**
   * Equals the parent given to inflate, or the view given to bind, so getRoot may return a
   * container that also holds views unrelated to this gallery.
   */
  @NonNull
  private final View rootView;

  /**
   * Flow is a virtual ConstraintLayout helper that arranges the views it references; it is bound
   * here as its own field, apart from the image views.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final ClipRoundImageView iv1;

  @NonNull
  public final ClipRoundImageView iv2;

  @NonNull
  public final ClipRoundImageView iv3;

  @NonNull
  public final ClipRoundImageView iv4;

  @NonNull
  public final ClipRoundImageView iv5;

  @NonNull
  public final ClipRoundImageView iv6;

  @NonNull
  public final ClipRoundImageView iv7;

  @NonNull
  public final ClipRoundImageView iv8;

  @NonNull
  public final ClipRoundImageView iv9;

  @NonNull
  public final ClipRoundImageView ivOnlyOne;

  private ViewPostMediaGalleryBinding(@NonNull View rootView, @NonNull Flow flow,
      @NonNull ClipRoundImageView iv1, @NonNull ClipRoundImageView iv2,
      @NonNull ClipRoundImageView iv3, @NonNull ClipRoundImageView iv4,
      @NonNull ClipRoundImageView iv5, @NonNull ClipRoundImageView iv6,
      @NonNull ClipRoundImageView iv7, @NonNull ClipRoundImageView iv8,
      @NonNull ClipRoundImageView iv9, @NonNull ClipRoundImageView ivOnlyOne) {
    this.rootView = rootView;
    this.flow = flow;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.iv8 = iv8;
    this.iv9 = iv9;
    this.ivOnlyOne = ivOnlyOne;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostMediaGalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block ends in a return, so control reaches the code after it only through a
    // break, and id still holds the identifier whose lookup came back null. For example, if iv1
    // through iv4 resolve but iv5 does not, the message names iv5's resource and iv6 onward are
    // never looked up.
    missingId: {
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.iv1;
      ClipRoundImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ClipRoundImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ClipRoundImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ClipRoundImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ClipRoundImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ClipRoundImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv7;
      ClipRoundImageView iv7 = ViewBindings.findChildViewById(rootView, id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv8;
      ClipRoundImageView iv8 = ViewBindings.findChildViewById(rootView, id);
      if (iv8 == null) {
        break missingId;
      }

      id = R.id.iv9;
      ClipRoundImageView iv9 = ViewBindings.findChildViewById(rootView, id);
      if (iv9 == null) {
        break missingId;
      }

      id = R.id.ivOnlyOne;
      ClipRoundImageView ivOnlyOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyOne == null) {
        break missingId;
      }

      return new ViewPostMediaGalleryBinding(rootView, flow, iv1, iv2, iv3, iv4, iv5, iv6, iv7,
          iv8, iv9, ivOnlyOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPostMediaGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the returned binding's root is parent
    // itself, and each further call adds another full set of the layout's views to that same
    // parent.
    inflater.inflate(R.layout.view_post_media_gallery, parent);
    return bind(parent);
  }
}
