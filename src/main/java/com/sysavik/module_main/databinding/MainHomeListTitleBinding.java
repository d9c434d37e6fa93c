/*
 * Gives typed access to the main_home_list_title layout, which has a ConstraintLayout root holding
 * an ImageView icon and a TextView title. The inflate overloads turn the layout into views and
 * pass the root to bind. bind looks up each child by id, stops at the first one it cannot find and
 * throws a NullPointerException naming it; otherwise it builds the holder. A caller that already
 * has the inflated view can call bind directly.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_main.R;

public final class MainHomeListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconHomeListMore;

  @NonNull
  public final TextView tvHomeListTitle;

  private MainHomeListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconHomeListMore, @NonNull TextView tvHomeListTitle) {
    this.rootView = rootView;
    this.iconHomeListMore = iconHomeListMore;
    this.tvHomeListTitle = tvHomeListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout root and not parent. Adding the root
    // to parent happens afterwards, and only if it was requested.
    View root = inflater.inflate(R.layout.main_home_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // The icon is looked up first and the title second. If both are absent, the error names
    // icon_home_list_more only, because the first break leaves the block before the title is
    // searched for.
    missingId: {
      id = R.id.icon_home_list_more;
      ImageView iconHomeListMore = ViewBindings.findChildViewById(rootView, id);
      if (iconHomeListMore == null) {
        break missingId;
      }

      id = R.id.tv_home_list_title;
      TextView tvHomeListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeListTitle == null) {
        break missingId;
      }

      return new MainHomeListTitleBinding((ConstraintLayout) rootView, iconHomeListMore,
          tvHomeListTitle);
    }
    // This point is reached only through a break, so id is always set here. getResourceName turns
    // the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
