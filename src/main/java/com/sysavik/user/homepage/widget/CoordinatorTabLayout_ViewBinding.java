/*
 * Connects the views of a layout tree to the view fields of a CoordinatorTabLayout, then releases
 * them again. The constructor finds each view by resource id under the source view and stores it,
 * cast to its expected class, in the matching target field. unbind clears the stored target and
 * sets every one of those fields back to null. The two calls must happen in that order, and unbind
 * works only once per binding.
 */
package com.sysavik.user.homepage.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.FadingEdgeLayout;
import com.sysavik.lib_showme.view.widget.AchievementMedalsLayout;
import com.sysavik.lib_showme.view.widget.FeatureMarkerLayout;
import com.sysavik.lib_showme.view.widget.ScrollTextView;
import com.sysavik.lib_showme.view.widget.UserPendantAvatar;
import com.sysavik.user.R;

public class CoordinatorTabLayout_ViewBinding implements Unbinder {
  /**
   * Holds the object whose fields were filled. It is null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  private CoordinatorTabLayout target;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout that lacks any of these ids,
   * or holds a view of another class under one, fails here at bind time rather than later at first
   * use.
   */
  @UiThread
  public CoordinatorTabLayout_ViewBinding(CoordinatorTabLayout target, View source) {
    // The target is kept so that unbind can reach the same fields later.
    this.target = target;

    // The quoted field description is used only to build the error message when the view is
    // missing or has the wrong class.
    target.mUserPendantAvatar = Utils.findRequiredViewAsType(source, R.id.up_avatar, "field 'mUserPendantAvatar'", UserPendantAvatar.class);
    target.mTvStreamerNickname = Utils.findRequiredViewAsType(source, R.id.tv_streamer_nickname, "field 'mTvStreamerNickname'", TextView.class);
    target.mTvStreamerId = Utils.findRequiredViewAsType(source, R.id.tv_streamer_id, "field 'mTvStreamerId'", TextView.class);
    target.mFeatureMarkerLayout = Utils.findRequiredViewAsType(source, R.id.feature_market, "field 'mFeatureMarkerLayout'", FeatureMarkerLayout.class);
    target.mTvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mTvFollowNum'", TextView.class);
    // The class argument sets the type checked and cast to, so the view under this id must be a
    // LinearLayout even though the field name suggests another layout.
    target.mRlyFollow = Utils.findRequiredViewAsType(source, R.id.rly_follow, "field 'mRlyFollow'", LinearLayout.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    target.mRlyFans = Utils.findRequiredViewAsType(source, R.id.rly_fans, "field 'mRlyFans'", LinearLayout.class);
    target.mBgDoubleContribution = Utils.findRequiredViewAsType(source, R.id.bg_double_homepage_contribution, "field 'mBgDoubleContribution'", BackgroundView.class);
    target.mBgDoubleIntimate = Utils.findRequiredViewAsType(source, R.id.bg_double_homepage_intimate_ranking, "field 'mBgDoubleIntimate'", BackgroundView.class);
    target.mTvMotto = Utils.findRequiredViewAsType(source, R.id.tv_motto, "field 'mTvMotto'", ScrollTextView.class);
    target.mIvMoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_more_arrow, "field 'mIvMoreArrow'", ImageView.class);
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", RelativeLayout.class);
    target.mTvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'mTvRelationship'", TextView.class);
    target.mBtRelationship = Utils.findRequiredViewAsType(source, R.id.bt_relationship, "field 'mBtRelationship'", BackgroundView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mScrollView'", NestedScrollView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLayoutFade = Utils.findRequiredViewAsType(source, R.id.layout_fade, "field 'mLayoutFade'", FadingEdgeLayout.class);
    target.mAchievementLayout = Utils.findRequiredViewAsType(source, R.id.achievement_layout, "field 'mAchievementLayout'", AchievementMedalsLayout.class);
    target.mTvAchievementPoint = Utils.findRequiredViewAsType(source, R.id.tv_achievement_point, "field 'mTvAchievementPoint'", TextView.class);
    target.mLlyAchievement = Utils.findRequiredViewAsType(source, R.id.lly_achievement, "field 'mLlyAchievement'", LinearLayout.class);
  }

  /**
   * Because of CallSuper, a subclass that overrides this must call it, or the fields would stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, so the field can be cleared before the views are
    // released.
    CoordinatorTabLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind reaches the check above and
    // throws, instead of quietly nulling the fields again.
    this.target = null;

    // Setting each view field to null drops the hold on the view tree, so the views can be freed
    // once the layout itself is gone.
    target.mUserPendantAvatar = null;
    target.mTvStreamerNickname = null;
    target.mTvStreamerId = null;
    target.mFeatureMarkerLayout = null;
    target.mTvFollowNum = null;
    target.mRlyFollow = null;
    target.mTvFansNum = null;
    target.mRlyFans = null;
    target.mBgDoubleContribution = null;
    target.mBgDoubleIntimate = null;
    target.mTvMotto = null;
    target.mIvMoreArrow = null;
    target.mLayoutMore = null;
    target.mTvRelationship = null;
    target.mBtRelationship = null;
    target.mScrollView = null;
    target.mAppBarLayout = null;
    target.mLlContent = null;
    target.mLayoutFade = null;
    target.mAchievementLayout = null;
    target.mTvAchievementPoint = null;
    target.mLlyAchievement = null;
  }
}
