/*
 * Binds the header_ranking_with_top_three layout to typed fields, so callers can reach its three
 * avatar slots, their value, level and nickname texts, the reward view and the buff row without
 * repeated findViewById calls. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up every required child by id in a fixed order and stops at the first one that is
 * absent. Only when all thirty-three children are found does bind call the private constructor, so
 * a finished binding never holds a null field. The root must be a FrameLayout, because bind casts
 * it before constructing.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.WeekRankingRewardsView;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;

public final class HeaderRankingWithTopThreeBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; bind receives it as a plain View and
   * casts it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First of three parallel slots: the champion, first runner-up and second runner-up each have a
   * matching avatar, avatar frame, background image, value row, and level and nickname texts,
   * named alike apart from the prefix.
   */
  @NonNull
  public final AvatarWithLiving awlChampion;

  @NonNull
  public final AvatarWithLiving awlFirstRunnerUp;

  @NonNull
  public final AvatarWithLiving awlSecondRunnerUp;

  @NonNull
  public final WeekRankingRewardsView championRankingRewards;

  @NonNull
  public final FrameLayout flChampionAvatar;

  @NonNull
  public final FrameLayout flFirstRunnerUpAvatar;

  @NonNull
  public final FrameLayout flSecondRunnerUpAvatar;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching for it, so any change made through flyHeader applies to the whole header.
   */
  @NonNull
  public final FrameLayout flyHeader;

  @NonNull
  public final ImageView ivChampionAvatarBg;

  @NonNull
  public final ImageView ivFirstRunnerUpAvatarBg;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivSecondRunnerUpAvatarBg;

  @NonNull
  public final LinearLayout llBuff;

  @NonNull
  public final LinearLayout llyChampion;

  @NonNull
  public final LinearLayout llyFirstRunnerUp;

  @NonNull
  public final LinearLayout llyHeadBody;

  @NonNull
  public final LinearLayout llySecondRunnerUp;

  @NonNull
  public final RelativeLayout rlChampionValue;

  @NonNull
  public final RelativeLayout rlFirstRunnerUpValue;

  @NonNull
  public final RelativeLayout rlSecondRunnerUpValue;

  @NonNull
  public final TextView tvBuffTime;

  @NonNull
  public final TextView tvBuffTitle;

  @NonNull
  public final TextView tvChampionAnchorLevel;

  @NonNull
  public final TextView tvChampionLevel;

  @NonNull
  public final TextView tvChampionNickname;

  @NonNull
  public final TextView tvChampionValue;

  @NonNull
  public final TextView tvFirstAnchorLevel;

  @NonNull
  public final TextView tvFirstRunnerUpLevel;

  @NonNull
  public final TextView tvFirstRunnerUpNickname;

  @NonNull
  public final TextView tvFirstRunnerUpValue;

  @NonNull
  public final TextView tvSecondAnchorLevel;

  @NonNull
  public final TextView tvSecondRunnerUpLevel;

  @NonNull
  public final TextView tvSecondRunnerUpNickname;

  @NonNull
  public final TextView tvSecondRunnerUpValue;

  /**
   * Private, so instances come only from bind after every argument has been checked for null; it
   * stores the references and does no lookups of its own.
   */
  private HeaderRankingWithTopThreeBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarWithLiving awlChampion, @NonNull AvatarWithLiving awlFirstRunnerUp,
      @NonNull AvatarWithLiving awlSecondRunnerUp,
      @NonNull WeekRankingRewardsView championRankingRewards, @NonNull FrameLayout flChampionAvatar,
      @NonNull FrameLayout flFirstRunnerUpAvatar, @NonNull FrameLayout flSecondRunnerUpAvatar,
      @NonNull FrameLayout flyHeader, @NonNull ImageView ivChampionAvatarBg,
      @NonNull ImageView ivFirstRunnerUpAvatarBg, @NonNull ImageView ivHeaderBg,
      @NonNull ImageView ivSecondRunnerUpAvatarBg, @NonNull LinearLayout llBuff,
      @NonNull LinearLayout llyChampion, @NonNull LinearLayout llyFirstRunnerUp,
      @NonNull LinearLayout llyHeadBody, @NonNull LinearLayout llySecondRunnerUp,
      @NonNull RelativeLayout rlChampionValue, @NonNull RelativeLayout rlFirstRunnerUpValue,
      @NonNull RelativeLayout rlSecondRunnerUpValue, @NonNull TextView tvBuffTime,
      @NonNull TextView tvBuffTitle, @NonNull TextView tvChampionAnchorLevel,
      @NonNull TextView tvChampionLevel, @NonNull TextView tvChampionNickname,
      @NonNull TextView tvChampionValue, @NonNull TextView tvFirstAnchorLevel,
      @NonNull TextView tvFirstRunnerUpLevel, @NonNull TextView tvFirstRunnerUpNickname,
      @NonNull TextView tvFirstRunnerUpValue, @NonNull TextView tvSecondAnchorLevel,
      @NonNull TextView tvSecondRunnerUpLevel, @NonNull TextView tvSecondRunnerUpNickname,
      @NonNull TextView tvSecondRunnerUpValue) {
    this.rootView = rootView;
    this.awlChampion = awlChampion;
    this.awlFirstRunnerUp = awlFirstRunnerUp;
    this.awlSecondRunnerUp = awlSecondRunnerUp;
    this.championRankingRewards = championRankingRewards;
    this.flChampionAvatar = flChampionAvatar;
    this.flFirstRunnerUpAvatar = flFirstRunnerUpAvatar;
    this.flSecondRunnerUpAvatar = flSecondRunnerUpAvatar;
    this.flyHeader = flyHeader;
    this.ivChampionAvatarBg = ivChampionAvatarBg;
    this.ivFirstRunnerUpAvatarBg = ivFirstRunnerUpAvatarBg;
    this.ivHeaderBg = ivHeaderBg;
    this.ivSecondRunnerUpAvatarBg = ivSecondRunnerUpAvatarBg;
    this.llBuff = llBuff;
    this.llyChampion = llyChampion;
    this.llyFirstRunnerUp = llyFirstRunnerUp;
    this.llyHeadBody = llyHeadBody;
    this.llySecondRunnerUp = llySecondRunnerUp;
    this.rlChampionValue = rlChampionValue;
    this.rlFirstRunnerUpValue = rlFirstRunnerUpValue;
    this.rlSecondRunnerUpValue = rlSecondRunnerUpValue;
    this.tvBuffTime = tvBuffTime;
    this.tvBuffTitle = tvBuffTitle;
    this.tvChampionAnchorLevel = tvChampionAnchorLevel;
    this.tvChampionLevel = tvChampionLevel;
    this.tvChampionNickname = tvChampionNickname;
    this.tvChampionValue = tvChampionValue;
    this.tvFirstAnchorLevel = tvFirstAnchorLevel;
    this.tvFirstRunnerUpLevel = tvFirstRunnerUpLevel;
    this.tvFirstRunnerUpNickname = tvFirstRunnerUpNickname;
    this.tvFirstRunnerUpValue = tvFirstRunnerUpValue;
    this.tvSecondAnchorLevel = tvSecondAnchorLevel;
    this.tvSecondRunnerUpLevel = tvSecondRunnerUpLevel;
    this.tvSecondRunnerUpNickname = tvSecondRunnerUpNickname;
    this.tvSecondRunnerUpValue = tvSecondRunnerUpValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRankingWithTopThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRankingWithTopThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. A non-null parent still supplies
    // LayoutParams for the root, and addView below does the attaching, so bind gets the inflated
    // root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.header_ranking_with_top_three, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in the parent when bind runs, so a missing child throws after the root
    // has been attached.
    return bind(root);
  }

  @NonNull
  public static HeaderRankingWithTopThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break jumps out, id still names the view that
    // came back null. For example, if awl_champion and awl_first_runner_up exist but
    // awl_second_runner_up does not, the block exits after the third lookup with id equal to
    // R.id.awl_second_runner_up, and no later ids are checked.
    missingId: {
      id = R.id.awl_champion;
      // The lookup searches only below the root, so a view with this id must be a descendant. The
      // result is cast to the local's type on assignment, so a view of another class under this id
      // fails with ClassCastException rather than returning null.
      AvatarWithLiving awlChampion = ViewBindings.findChildViewById(rootView, id);
      if (awlChampion == null) {
        break missingId;
      }

      id = R.id.awl_first_runner_up;
      AvatarWithLiving awlFirstRunnerUp = ViewBindings.findChildViewById(rootView, id);
      if (awlFirstRunnerUp == null) {
        break missingId;
      }

      id = R.id.awl_second_runner_up;
      AvatarWithLiving awlSecondRunnerUp = ViewBindings.findChildViewById(rootView, id);
      if (awlSecondRunnerUp == null) {
        break missingId;
      }

      id = R.id.champion_ranking_rewards;
      WeekRankingRewardsView championRankingRewards = ViewBindings.findChildViewById(rootView, id);
      if (championRankingRewards == null) {
        break missingId;
      }

      id = R.id.fl_champion_avatar;
      FrameLayout flChampionAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flChampionAvatar == null) {
        break missingId;
      }

      id = R.id.fl_first_runner_up_avatar;
      FrameLayout flFirstRunnerUpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flFirstRunnerUpAvatar == null) {
        break missingId;
      }

      id = R.id.fl_second_runner_up_avatar;
      FrameLayout flSecondRunnerUpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flSecondRunnerUpAvatar == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, because the child search does not include
      // the root itself. This cast throws ClassCastException if the root is not a FrameLayout,
      // even when every lookup before it succeeded.
      FrameLayout flyHeader = (FrameLayout) rootView;

      id = R.id.iv_champion_avatar_bg;
      ImageView ivChampionAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivChampionAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_first_runner_up_avatar_bg;
      ImageView ivFirstRunnerUpAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRunnerUpAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_second_runner_up_avatar_bg;
      ImageView ivSecondRunnerUpAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondRunnerUpAvatarBg == null) {
        break missingId;
      }

      id = R.id.ll_buff;
      LinearLayout llBuff = ViewBindings.findChildViewById(rootView, id);
      if (llBuff == null) {
        break missingId;
      }

      id = R.id.lly_champion;
      LinearLayout llyChampion = ViewBindings.findChildViewById(rootView, id);
      if (llyChampion == null) {
        break missingId;
      }

      id = R.id.lly_first_runner_up;
      LinearLayout llyFirstRunnerUp = ViewBindings.findChildViewById(rootView, id);
      if (llyFirstRunnerUp == null) {
        break missingId;
      }

      id = R.id.lly_head_body;
      LinearLayout llyHeadBody = ViewBindings.findChildViewById(rootView, id);
      if (llyHeadBody == null) {
        break missingId;
      }

      id = R.id.lly_second_runner_up;
      LinearLayout llySecondRunnerUp = ViewBindings.findChildViewById(rootView, id);
      if (llySecondRunnerUp == null) {
        break missingId;
      }

      id = R.id.rl_champion_value;
      RelativeLayout rlChampionValue = ViewBindings.findChildViewById(rootView, id);
      if (rlChampionValue == null) {
        break missingId;
      }

      id = R.id.rl_first_runner_up_value;
      RelativeLayout rlFirstRunnerUpValue = ViewBindings.findChildViewById(rootView, id);
      if (rlFirstRunnerUpValue == null) {
        break missingId;
      }

      id = R.id.rl_second_runner_up_value;
      RelativeLayout rlSecondRunnerUpValue = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondRunnerUpValue == null) {
        break missingId;
      }

      id = R.id.tv_buff_time;
      TextView tvBuffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuffTime == null) {
        break missingId;
      }

      id = R.id.tv_buff_title;
      TextView tvBuffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuffTitle == null) {
        break missingId;
      }

      id = R.id.tv_champion_anchor_level;
      TextView tvChampionAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvChampionAnchorLevel == null) {
        break missingId;
      }

      id = R.id.tv_champion_level;
      TextView tvChampionLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvChampionLevel == null) {
        break missingId;
      }

      id = R.id.tv_champion_nickname;
      TextView tvChampionNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvChampionNickname == null) {
        break missingId;
      }

      id = R.id.tv_champion_value;
      TextView tvChampionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChampionValue == null) {
        break missingId;
      }

      id = R.id.tv_first_anchor_level;
      TextView tvFirstAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAnchorLevel == null) {
        break missingId;
      }

      id = R.id.tv_first_runner_up_level;
      TextView tvFirstRunnerUpLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRunnerUpLevel == null) {
        break missingId;
      }

      id = R.id.tv_first_runner_up_nickname;
      TextView tvFirstRunnerUpNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRunnerUpNickname == null) {
        break missingId;
      }

      id = R.id.tv_first_runner_up_value;
      TextView tvFirstRunnerUpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRunnerUpValue == null) {
        break missingId;
      }

      id = R.id.tv_second_anchor_level;
      TextView tvSecondAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondAnchorLevel == null) {
        break missingId;
      }

      id = R.id.tv_second_runner_up_level;
      TextView tvSecondRunnerUpLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondRunnerUpLevel == null) {
        break missingId;
      }

      id = R.id.tv_second_runner_up_nickname;
      TextView tvSecondRunnerUpNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondRunnerUpNickname == null) {
        break missingId;
      }

      id = R.id.tv_second_runner_up_value;
      TextView tvSecondRunnerUpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondRunnerUpValue == null) {
        break missingId;
      }

      // Reached only after all lookups return non-null, which is what makes every @NonNull field
      // hold.
      return new HeaderRankingWithTopThreeBinding((FrameLayout) rootView, awlChampion,
          awlFirstRunnerUp, awlSecondRunnerUp, championRankingRewards, flChampionAvatar,
          flFirstRunnerUpAvatar, flSecondRunnerUpAvatar, flyHeader, ivChampionAvatarBg,
          ivFirstRunnerUpAvatarBg, ivHeaderBg, ivSecondRunnerUpAvatarBg, llBuff, llyChampion,
          llyFirstRunnerUp, llyHeadBody, llySecondRunnerUp, rlChampionValue, rlFirstRunnerUpValue,
          rlSecondRunnerUpValue, tvBuffTime, tvBuffTitle, tvChampionAnchorLevel, tvChampionLevel,
          tvChampionNickname, tvChampionValue, tvFirstAnchorLevel, tvFirstRunnerUpLevel,
          tvFirstRunnerUpNickname, tvFirstRunnerUpValue, tvSecondAnchorLevel, tvSecondRunnerUpLevel,
          tvSecondRunnerUpNickname, tvSecondRunnerUpValue);
    }
    // getResourceName turns the int id back into its full resource name, in the form
    // package:id/entry. For example, the message ends in id/tv_buff_time when that TextView is the
    // first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a layout lacking any required view fails at bind
    // time, rather than later at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
