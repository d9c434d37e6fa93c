/*
 * Binds the view_home_title_bar layout: a ConstraintLayout root with three icon ImageViews and a
 * DslTabLayout. inflate creates the tree detached, attaches it when asked, and passes the root to
 * bind. bind resolves the four children by id in order and returns a binding whose fields are all
 * non-null, or throws naming the first missing id.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;

public final class ViewHomeTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconFun1;

  @NonNull
  public final ImageView iconFun2;

  @NonNull
  public final ImageView iconFun3;

  /**
   * findChildViewById returns the view with this static type. A view with id tab_home of a
   * different class therefore fails with ClassCastException in bind, not with the missing-view
   * error.
   */
  @NonNull
  public final DslTabLayout tabHome;

  private ViewHomeTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconFun1,
      @NonNull ImageView iconFun2, @NonNull ImageView iconFun3, @NonNull DslTabLayout tabHome) {
    this.rootView = rootView;
    this.iconFun1 = iconFun1;
    this.iconFun2 = iconFun2;
    this.iconFun3 = iconFun3;
    this.tabHome = tabHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. addView then
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTitleBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.icon_fun1;
      ImageView iconFun1 = ViewBindings.findChildViewById(rootView, id);
      if (iconFun1 == null) {
        break missingId;
      }

      id = R.id.icon_fun2;
      ImageView iconFun2 = ViewBindings.findChildViewById(rootView, id);
      if (iconFun2 == null) {
        break missingId;
      }

      id = R.id.icon_fun3;
      ImageView iconFun3 = ViewBindings.findChildViewById(rootView, id);
      if (iconFun3 == null) {
        break missingId;
      }

      id = R.id.tab_home;
      DslTabLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      // All four lookups have succeeded. The root must be a ConstraintLayout, or this cast throws.
      return new ViewHomeTitleBarBinding((ConstraintLayout) rootView, iconFun1, iconFun2, iconFun3,
          tabHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
