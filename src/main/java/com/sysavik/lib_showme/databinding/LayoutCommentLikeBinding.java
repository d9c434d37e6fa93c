/*
 * Binds the praise ImageView and TextView of layout_comment_like, whose views are inflated into a
 * parent that the caller supplies. inflate attaches them to that parent and then binds the parent,
 * so getRoot returns the caller's ViewGroup. bind throws NullPointerException naming the first of
 * the two IDs it cannot find.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class LayoutCommentLikeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final TextView tvPraise;

  private LayoutCommentLikeBinding(@NonNull View rootView, @NonNull ImageView ivPraise,
      @NonNull TextView tvPraise) {
    this.rootView = rootView;
    this.ivPraise = ivPraise;
    this.tvPraise = tvPraise;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views attach during inflation because parent is non-null. Running this twice on one
    // parent adds a second ivPraise and tvPraise, and bind then keeps whichever the search reaches
    // first.
    inflater.inflate(R.layout.layout_comment_like, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCommentLikeBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      return new LayoutCommentLikeBinding(rootView, ivPraise, tvPraise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
