/*
 * Binds the main_home_list_triple_type_item layout. Its LinearLayout root holds one big and two
 * small HomeAnchorItemView children, plus a ConstraintLayout exposed as layoutItemSmall. inflate
 * creates the tree and passes the root to bind. bind resolves the four children by id in a fixed
 * order and constructs the holder only when all four are found. A missing child ends binding with
 * a NullPointerException naming the first absent id, and a root of another type fails the
 * LinearLayout cast.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.view.widget.HomeAnchorItemView;
import com.sysavik.module_main.R;

public final class MainHomeListTripleTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeAnchorItemView itemViewBig;

  @NonNull
  public final HomeAnchorItemView itemViewSmall1;

  @NonNull
  public final HomeAnchorItemView itemViewSmall2;

  @NonNull
  public final ConstraintLayout layoutItemSmall;

  private MainHomeListTripleTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull HomeAnchorItemView itemViewBig, @NonNull HomeAnchorItemView itemViewSmall1,
      @NonNull HomeAnchorItemView itemViewSmall2, @NonNull ConstraintLayout layoutItemSmall) {
    this.rootView = rootView;
    this.itemViewBig = itemViewBig;
    this.itemViewSmall1 = itemViewSmall1;
    this.itemViewSmall2 = itemViewSmall2;
    this.layoutItemSmall = layoutItemSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeListTripleTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form returns a detached root. This suits callers that add the view to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListTripleTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the LinearLayout root that
    // bind expects. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.main_home_list_triple_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListTripleTypeItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // The lookup order is big, small 1, small 2, then the container. For example, in a layout that
    // lacks both small views the message names item_view_small_1, and the later ids are never
    // looked up.
    missingId: {
      id = R.id.item_view_big;
      HomeAnchorItemView itemViewBig = ViewBindings.findChildViewById(rootView, id);
      if (itemViewBig == null) {
        break missingId;
      }

      id = R.id.item_view_small_1;
      HomeAnchorItemView itemViewSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSmall1 == null) {
        break missingId;
      }

      id = R.id.item_view_small_2;
      HomeAnchorItemView itemViewSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (itemViewSmall2 == null) {
        break missingId;
      }

      id = R.id.layout_item_small;
      // The container is found by id under rootView like the item views. A missing container is
      // reported only after all three item views have been found.
      ConstraintLayout layoutItemSmall = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemSmall == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds. A root of the wrong type therefore
      // shows up as a ClassCastException rather than the missing-view message.
      return new MainHomeListTripleTypeItemBinding((LinearLayout) rootView, itemViewBig,
          itemViewSmall1, itemViewSmall2, layoutItemSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
