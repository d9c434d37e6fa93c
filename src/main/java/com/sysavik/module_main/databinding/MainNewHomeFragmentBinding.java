/*
 * Collects typed references to the eleven views of the home fragment layout, whose root is a
 * FixSameIdConstraintLayout. The views are a card container, a video view with a time label, an
 * empty view, a pendant view, a background image, a FrameLayout area, a RelativeLayout container,
 * a loading view, a tab view and a ViewPager2. Both inflate overloads end in bind, so every
 * instance has passed the same presence checks. bind looks up the children one at a time in the
 * order of its statements. The first one it cannot find aborts the binding with a
 * NullPointerException naming that id, so no instance is built with a null field.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sysavik.lib_common.view.fixsameid.FixSameIdConstraintLayout;
import com.sysavik.lib_common.view.widget.EmptyView;
import com.sysavik.lib_common.view.widget.TitleTabView;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.module_main.R;
import com.sysavik.module_main.home.HomePendantView;

public final class MainNewHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final FixSameIdConstraintLayout rootView;

  @NonNull
  public final CardView bvLivingFloatingWindowContainer;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final HomePendantView gameHomePendant;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TXCloudVideoView ivFloatingWindows;

  @NonNull
  public final FrameLayout openliveDialogLevelArea;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvFloatingWindowsTime;

  @NonNull
  public final V3LoadingView v3Loading;

  @NonNull
  public final TitleTabView viewTab;

  @NonNull
  public final ViewPager2 vpHomeContent;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private MainNewHomeFragmentBinding(@NonNull FixSameIdConstraintLayout rootView,
      @NonNull CardView bvLivingFloatingWindowContainer, @NonNull EmptyView emptyView,
      @NonNull HomePendantView gameHomePendant, @NonNull ImageView imgBg,
      @NonNull TXCloudVideoView ivFloatingWindows, @NonNull FrameLayout openliveDialogLevelArea,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvFloatingWindowsTime,
      @NonNull V3LoadingView v3Loading, @NonNull TitleTabView viewTab,
      @NonNull ViewPager2 vpHomeContent) {
    this.rootView = rootView;
    this.bvLivingFloatingWindowContainer = bvLivingFloatingWindowContainer;
    this.emptyView = emptyView;
    this.gameHomePendant = gameHomePendant;
    this.imgBg = imgBg;
    this.ivFloatingWindows = ivFloatingWindows;
    this.openliveDialogLevelArea = openliveDialogLevelArea;
    this.rlContainer = rlContainer;
    this.tvFloatingWindowsTime = tvFloatingWindowsTime;
    this.v3Loading = v3Loading;
    this.viewTab = viewTab;
    this.vpHomeContent = vpHomeContent;
  }

  @Override
  @NonNull
  public FixSameIdConstraintLayout getRoot() {
    // Returns the layout root typed as its concrete class, so callers can use its own methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static MainNewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller then adds getRoot()
    // where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNewHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens below through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_new_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNewHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the child that was just searched
    // for.
    missingId: {
      id = R.id.bv_living_floating_window_container;
      CardView bvLivingFloatingWindowContainer = ViewBindings.findChildViewById(rootView, id);
      if (bvLivingFloatingWindowContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.game_home_pendant;
      HomePendantView gameHomePendant = ViewBindings.findChildViewById(rootView, id);
      if (gameHomePendant == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.iv_floating_windows;
      TXCloudVideoView ivFloatingWindows = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatingWindows == null) {
        break missingId;
      }

      id = R.id.openlive_dialog_level_area;
      FrameLayout openliveDialogLevelArea = ViewBindings.findChildViewById(rootView, id);
      if (openliveDialogLevelArea == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_floating_windows_time;
      TextView tvFloatingWindowsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingWindowsTime == null) {
        break missingId;
      }

      id = R.id.v3_loading;
      V3LoadingView v3Loading = ViewBindings.findChildViewById(rootView, id);
      if (v3Loading == null) {
        break missingId;
      }

      id = R.id.view_tab;
      TitleTabView viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      // vp_home_content is the last check. If only it is missing, the ten views already found are
      // discarded and the message names id/vp_home_content.
      id = R.id.vp_home_content;
      ViewPager2 vpHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeContent == null) {
        break missingId;
      }

      // The root is cast to FixSameIdConstraintLayout; a different root type passes every lookup
      // and then fails here with ClassCastException.
      return new MainNewHomeFragmentBinding((FixSameIdConstraintLayout) rootView,
          bvLivingFloatingWindowContainer, emptyView, gameHomePendant, imgBg, ivFloatingWindows,
          openliveDialogLevelArea, rlContainer, tvFloatingWindowsTime, v3Loading, viewTab,
          vpHomeContent);
    }
    // Reached only by a break, so id is the first missing child in lookup order; children after it
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
