/*
 * Wraps the sub-window tab layout, whose root RelativeLayout is exposed both by getRoot and as
 * tabSubWindows, together with one image child and one text child. inflate never lets the inflater
 * attach the view; it adds the root to parent itself when asked and then hands it to bind. bind
 * looks up each required child by id and throws on the first one that is missing.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.module_main.R;

public final class MainItemSubWindowsTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSubWinTabBg;

  @NonNull
  public final RelativeLayout tabSubWindows;

  @NonNull
  public final TextView tvSubWinTab;

  private MainItemSubWindowsTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSubWinTabBg, @NonNull RelativeLayout tabSubWindows,
      @NonNull TextView tvSubWinTab) {
    this.rootView = rootView;
    this.imgSubWinTabBg = imgSubWinTabBg;
    this.tabSubWindows = tabSubWindows;
    this.tvSubWinTab = tvSubWinTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemSubWindowsTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemSubWindowsTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params from it. Attaching is done by
    // addView instead, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.main_item_sub_windows_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemSubWindowsTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_sub_win_tab_bg;
      ImageView imgSubWinTabBg = ViewBindings.findChildViewById(rootView, id);
      if (imgSubWinTabBg == null) {
        break missingId;
      }

      // The root view itself is this field, so it is cast rather than searched for.
      RelativeLayout tabSubWindows = (RelativeLayout) rootView;

      id = R.id.tv_sub_win_tab;
      TextView tvSubWinTab = ViewBindings.findChildViewById(rootView, id);
      if (tvSubWinTab == null) {
        break missingId;
      }

      return new MainItemSubWindowsTabsBinding((RelativeLayout) rootView, imgSubWinTabBg,
          tabSubWindows, tvSubWinTab);
    }
    // id still holds the lookup that failed, so the message names it; for example, a missing
    // tv_sub_win_tab gives a name ending in :id/tv_sub_win_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
