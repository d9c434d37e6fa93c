/*
 * Binds the views of main_activity_first_recommend, whose root is a LinearLayout, and keeps typed
 * references to seven child views found by id. inflate creates the view tree and then calls bind,
 * which looks up the children one by one. The binding is built only when all seven are present;
 * otherwise bind throws a NullPointerException naming the first id it could not find. The class
 * holds no other state, so getRoot and the public fields return exactly what bind found.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.module_main.R;
import com.sysavik.module_main.first_recommend.streamers.FirstRecommendStreamersLayout;
import com.sysavik.module_main.first_recommend.viewpager.ClipChildViewPager;

public final class MainActivityFirstRecommendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundView bgvFollow;

  @NonNull
  public final BackgroundView bgvSkip;

  @NonNull
  public final FrameLayout flyToolBar;

  @NonNull
  public final FirstRecommendStreamersLayout frStreamers;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ClipChildViewPager viewPager;

  private MainActivityFirstRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundView bgvFollow, @NonNull BackgroundView bgvSkip,
      @NonNull FrameLayout flyToolBar, @NonNull FirstRecommendStreamersLayout frStreamers,
      @NonNull ImageView ivUpdate, @NonNull TextView tvSkip, @NonNull ClipChildViewPager viewPager) {
    this.rootView = rootView;
    this.bgvFollow = bgvFollow;
    this.bgvSkip = bgvSkip;
    this.flyToolBar = flyToolBar;
    this.frStreamers = frStreamers;
    this.ivUpdate = ivUpdate;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityFirstRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityFirstRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent's layout params are applied without adding the view;
    // it is added below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.main_activity_first_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityFirstRecommendBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break out of the labelled block it still names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.bgv_follow;
      BackgroundView bgvFollow = ViewBindings.findChildViewById(rootView, id);
      if (bgvFollow == null) {
        break missingId;
      }

      id = R.id.bgv_skip;
      BackgroundView bgvSkip = ViewBindings.findChildViewById(rootView, id);
      if (bgvSkip == null) {
        break missingId;
      }

      id = R.id.fly_tool_bar;
      FrameLayout flyToolBar = ViewBindings.findChildViewById(rootView, id);
      if (flyToolBar == null) {
        break missingId;
      }

      id = R.id.fr_streamers;
      FirstRecommendStreamersLayout frStreamers = ViewBindings.findChildViewById(rootView, id);
      if (frStreamers == null) {
        break missingId;
      }

      id = R.id.iv_update;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ClipChildViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout.
      return new MainActivityFirstRecommendBinding((LinearLayout) rootView, bgvFollow, bgvSkip,
          flyToolBar, frStreamers, ivUpdate, tvSkip, viewPager);
    }
    // For example, if every view up to iv_update is found but tv_skip is not, id is R.id.tv_skip
    // here, and the message ends with that id's full resource name, including package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
