/*
 * Binds the item_video_draft layout to typed fields: the LinearLayout root and six child views
 * found under it, one of them a SwipeMenuLayout. inflate builds the tree and hands it to bind.
 * bind checks the children in a fixed order and stops at the first missing id with a
 * NullPointerException carrying that id's resource name. A returned binding therefore holds every
 * child non-null.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.SwipeMenuLayout;
import com.sysavik.showme.av.R;

public final class ItemVideoDraftBinding implements ViewBinding {
  /**
   * getRoot returns this outer LinearLayout, not swipeLayout. Code that needs the swipe container
   * must use the swipeLayout field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final SwipeMenuLayout swipeLayout;

  /**
   * This is typed as a plain View, so bind checks only that a view with id top_line exists,
   * whatever its class.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoDraftBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull ImageView ivCover, @NonNull LinearLayout layoutContent,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull View topLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivCover = ivCover;
    this.layoutContent = layoutContent;
    this.swipeLayout = swipeLayout;
    this.topLine = topLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, and attaching is done separately by addView.
   * Passing attachToParent true with a null parent is not supported.
   */
  @NonNull
  public static ItemVideoDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDraftBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, if btn_delete exists but iv_cover does not, id ends as R.id.iv_cover.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeMenuLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. ivCover and tvTitle differ in
      // type, but layoutContent and the root are both LinearLayout, so swapping them would still
      // compile.
      return new ItemVideoDraftBinding((LinearLayout) rootView, btnDelete, ivCover, layoutContent,
          swipeLayout, topLine, tvTitle);
    }
    // This is reached only through a break. The numeric id becomes a readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
