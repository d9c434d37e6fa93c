/*
 * Binds the dialog_bottom_set layout: a LinearLayout root holding a container and a cancel text
 * view. The inflate overloads create the tree and defer to bind, which resolves ll_content and
 * then tv_cancel and builds the binding only if both exist.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;

public final class DialogBottomSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container found under ll_content; this class only stores it and adds no children to it.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCancel;

  private DialogBottomSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params; addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        // ll_content is checked first, so if both views are absent the exception names ll_content.
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogBottomSetBinding((LinearLayout) rootView, llContent, tvCancel);
    }
    // Reached only by a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
