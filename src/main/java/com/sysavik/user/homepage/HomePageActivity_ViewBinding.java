/*
 * Binds the views of a HomePageActivity layout into the activity's fields, and later clears them.
 * The constructor looks up each view by resource id under the given source view and writes it into
 * the matching field of the target. unbind must then be called exactly once: it drops the activity
 * reference and nulls every field it set, so the activity no longer holds the views.
 */
package com.sysavik.user.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;
import com.sysavik.user.homepage.widget.CoordinatorTabLayout;

import butterknife.internal.Utils;

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private HomePageActivity target;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in that error.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mBarLine = Utils.findRequiredViewAsType(source, R.id.bar_line, "field 'mBarLine'", BackgroundView.class);
    target.mFlLayoutUser = Utils.findRequiredViewAsType(source, R.id.fl_layout_user, "field 'mFlLayoutUser'", FrameLayout.class);
    target.mFlyTitle = Utils.findRequiredViewAsType(source, R.id.fly_title, "field 'mFlyTitle'", FrameLayout.class);
    target.mCtLayout = Utils.findRequiredViewAsType(source, R.id.ct_layout, "field 'mCtLayout'", CoordinatorTabLayout.class);
    target.mTvBarBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBarBack'", ImageView.class);
    target.mTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvBarTitle'", TextView.class);
    // Looked up without a type check, so any view with this id is accepted.
    target.mBgTitle = Utils.findRequiredView(source, R.id.bg_title, "field 'mBgTitle'");
    target.mRlyTitle = Utils.findRequiredViewAsType(source, R.id.rly_title, "field 'mRlyTitle'", RelativeLayout.class);
    target.mIvPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'mIvPoint'", ImageView.class);
    target.mFlyPoint = Utils.findRequiredViewAsType(source, R.id.fly_point, "field 'mFlyPoint'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mBarLine = null;
    target.mFlLayoutUser = null;
    target.mFlyTitle = null;
    target.mCtLayout = null;
    target.mTvBarBack = null;
    target.mTvBarTitle = null;
    target.mBgTitle = null;
    target.mRlyTitle = null;
    target.mIvPoint = null;
    target.mFlyPoint = null;
  }
}
