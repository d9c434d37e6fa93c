/*
 * Inflates or wraps the layout_base_view2 view tree, whose root LinearLayout also serves as the
 * llyLayout field, and finds a MultiStatusView and a ToolBarView by ID. inflate builds the tree
 * and passes it to bind. bind stops at the first child it cannot find and throws a
 * NullPointerException naming that ID.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_common.view.widget.ToolBarView;

public final class LayoutBaseView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyLayout;

  @NonNull
  public final MultiStatusView multiStatusView;

  @NonNull
  public final ToolBarView titleBar;

  private LayoutBaseView2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llyLayout,
      @NonNull MultiStatusView multiStatusView, @NonNull ToolBarView titleBar) {
    this.rootView = rootView;
    this.llyLayout = llyLayout;
    this.multiStatusView = multiStatusView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and the explicit addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_base_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseView2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llyLayout needs no lookup because it is the root itself, so rootView and llyLayout always
      // refer to the same object; a non-LinearLayout root fails this cast before any ID is
      // checked.
      LinearLayout llyLayout = (LinearLayout) rootView;

      // Children are checked in this order, so if both are absent the message names
      // multi_status_view rather than title_bar.
      id = R.id.multi_status_view;
      MultiStatusView multiStatusView = ViewBindings.findChildViewById(rootView, id);
      if (multiStatusView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ToolBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new LayoutBaseView2Binding((LinearLayout) rootView, llyLayout, multiStatusView,
          titleBar);
    }
    // Reached only by a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
