/*
 * Binds the achievement section: a LinearLayout root holding a medals layout, a background view, a
 * direction image and three text views for points, their description and a title. Both inflate
 * overloads build the layout unattached, add it to a parent only on request, and pass the root to
 * bind. bind finds six children by id and exposes the root twice, as the private rootView returned
 * by getRoot and as the public llyAchievement field.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.view.widget.AchievementMedalsLayout;
import com.sysavik.user.R;

public final class UserLayoutAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view with this id is not an AchievementMedalsLayout, the typed assignment in bind
   * throws ClassCastException; the same holds for bgHomepageAchievement and BackgroundView.
   */
  @NonNull
  public final AchievementMedalsLayout achievementLayout;

  @NonNull
  public final BackgroundView bgHomepageAchievement;

  @NonNull
  public final ImageView ivDirection;

  /**
   * The same object as rootView, so changes made through either field act on the one root view.
   */
  @NonNull
  public final LinearLayout llyAchievement;

  @NonNull
  public final TextView tvAchievementPoint;

  @NonNull
  public final TextView tvAchievementPointDesc;

  @NonNull
  public final TextView tvAchievementTitle;

  private UserLayoutAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull AchievementMedalsLayout achievementLayout,
      @NonNull BackgroundView bgHomepageAchievement, @NonNull ImageView ivDirection,
      @NonNull LinearLayout llyAchievement, @NonNull TextView tvAchievementPoint,
      @NonNull TextView tvAchievementPointDesc, @NonNull TextView tvAchievementTitle) {
    this.rootView = rootView;
    this.achievementLayout = achievementLayout;
    this.bgHomepageAchievement = bgHomepageAchievement;
    this.ivDirection = ivDirection;
    this.llyAchievement = llyAchievement;
    this.tvAchievementPoint = tvAchievementPoint;
    this.tvAchievementPointDesc = tvAchievementPointDesc;
    this.tvAchievementTitle = tvAchievementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLayoutAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLayoutAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but never attached by the
    // inflater; addView below is the only attach path.
    View root = inflater.inflate(R.layout.user_layout_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLayoutAchievementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Six lookups share one id variable; the root itself is taken without a lookup and without
    // touching id, so it can never be the view reported as missing.
    missingId: {
      id = R.id.achievement_layout;
      AchievementMedalsLayout achievementLayout = ViewBindings.findChildViewById(rootView, id);
      if (achievementLayout == null) {
        break missingId;
      }

      id = R.id.bg_homepage_achievement;
      BackgroundView bgHomepageAchievement = ViewBindings.findChildViewById(rootView, id);
      if (bgHomepageAchievement == null) {
        break missingId;
      }

      id = R.id.iv_direction;
      ImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
      if (ivDirection == null) {
        break missingId;
      }

      // The cast runs after the first three lookups, so a root that is not a LinearLayout throws
      // ClassCastException here and the three text lookups never run.
      LinearLayout llyAchievement = (LinearLayout) rootView;

      id = R.id.tv_achievement_point;
      TextView tvAchievementPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementPoint == null) {
        break missingId;
      }

      id = R.id.tv_achievement_point_desc;
      TextView tvAchievementPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementPointDesc == null) {
        break missingId;
      }

      id = R.id.tv_achievement_title;
      TextView tvAchievementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementTitle == null) {
        break missingId;
      }

      // The second cast of the same root always succeeds here, since the one for llyAchievement
      // has already passed.
      return new UserLayoutAchievementBinding((LinearLayout) rootView, achievementLayout,
          bgHomepageAchievement, ivDirection, llyAchievement, tvAchievementPoint,
          tvAchievementPointDesc, tvAchievementTitle);
    }
    // For example, if only tv_achievement_title is missing, id was last set to
    // R.id.tv_achievement_title and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
