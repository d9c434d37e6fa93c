/*
 * Declares the data-binding class for the week-star ranking layout, with typed references to its
 * avatars, labels, tab layout and ViewPager2. It extends ViewDataBinding and is abstract, so
 * instances come from a subclass that the data binding library supplies, not from a local lookup
 * chain. Each inflate and bind overload without a component argument forwards the default
 * component from DataBindingUtil. All overloads end in inflateInternal or ViewDataBinding.bind
 * with the same layout id.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.AvatarWithLiving;

/**
 * Abstract, so inflate and bind return a concrete subclass picked by the data binding library,
 * typed here as this class.
 */
public abstract class FragmentRankingWeekStarContentBinding extends ViewDataBinding {
  @NonNull
  public final AvatarWithLiving awlBestHelp;

  @NonNull
  public final AvatarWithLiving awlWeekStarAnchor;

  @NonNull
  public final AvatarWithLiving awlWeekStarAnchorOwn;

  @NonNull
  public final AvatarWithLiving awlWeekStarHelp;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flBestHelpAvatar;

  @NonNull
  public final FrameLayout flWeekStarAnchorAvatar;

  @NonNull
  public final ImageView ivAvatarBgWeekStarAnchorOwn;

  @NonNull
  public final ImageView ivAvatarBgWeekStarHelp;

  @NonNull
  public final ImageView ivBestHelpAvatarBg;

  @NonNull
  public final ImageView ivWeekStarAnchorAvatarBg;

  @NonNull
  public final LinearLayout llBestHelp;

  @NonNull
  public final LinearLayout llLastWeekTitle;

  @NonNull
  public final LinearLayout llListTitle;

  @NonNull
  public final LinearLayout llWeekStarAnchor;

  @NonNull
  public final LinearLayout llyUserMsg;

  @NonNull
  public final RelativeLayout rlBottomAnchorInfo;

  @NonNull
  public final RelativeLayout rlWeekStar;

  @NonNull
  public final DslTabLayout tabLayoutRanking;

  @NonNull
  public final TextView tvBestHelpName;

  @NonNull
  public final TextView tvBestHelpNickname;

  @NonNull
  public final TextView tvDescription;

  /**
   * Typed as ImageView, so it takes image calls, not TextView text setters.
   */
  @NonNull
  public final ImageView tvIntroduce;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStreamerNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeekStarAnchor;

  @NonNull
  public final TextView tvWeekStarAnchorName;

  @NonNull
  public final TextView tvWeekStarAnchorNickname;

  @NonNull
  public final TextView tvWeekStarAnchorValue;

  @NonNull
  public final TextView tvWeekStarAnchorValueUnit;

  @NonNull
  public final TextView tvWeekStarHelp;

  @NonNull
  public final TextView tvWeekStarHelpValue;

  @NonNull
  public final TextView tvWeekStarHelpValueUnit;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewShadowBottom;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Protected, so it is called from a subclass. That subclass passes the binding component, the
   * root view and the count of observed local fields on to ViewDataBinding before the view fields
   * are stored.
   */
  protected FragmentRankingWeekStarContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarWithLiving awlBestHelp, AvatarWithLiving awlWeekStarAnchor,
      AvatarWithLiving awlWeekStarAnchorOwn, AvatarWithLiving awlWeekStarHelp, CardView cardView,
      FrameLayout flBestHelpAvatar, FrameLayout flWeekStarAnchorAvatar,
      ImageView ivAvatarBgWeekStarAnchorOwn, ImageView ivAvatarBgWeekStarHelp,
      ImageView ivBestHelpAvatarBg, ImageView ivWeekStarAnchorAvatarBg, LinearLayout llBestHelp,
      LinearLayout llLastWeekTitle, LinearLayout llListTitle, LinearLayout llWeekStarAnchor,
      LinearLayout llyUserMsg, RelativeLayout rlBottomAnchorInfo, RelativeLayout rlWeekStar,
      DslTabLayout tabLayoutRanking, TextView tvBestHelpName, TextView tvBestHelpNickname,
      TextView tvDescription, ImageView tvIntroduce, TextView tvRank, TextView tvStreamerNo,
      TextView tvTitle, TextView tvWeekStarAnchor, TextView tvWeekStarAnchorName,
      TextView tvWeekStarAnchorNickname, TextView tvWeekStarAnchorValue,
      TextView tvWeekStarAnchorValueUnit, TextView tvWeekStarHelp, TextView tvWeekStarHelpValue,
      TextView tvWeekStarHelpValueUnit, View viewShadow, View viewShadowBottom,
      ViewPager2 vpContent) {
    // Java requires super to run first. It stores the component and root and sizes its table of
    // observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.awlBestHelp = awlBestHelp;
    this.awlWeekStarAnchor = awlWeekStarAnchor;
    this.awlWeekStarAnchorOwn = awlWeekStarAnchorOwn;
    this.awlWeekStarHelp = awlWeekStarHelp;
    this.cardView = cardView;
    this.flBestHelpAvatar = flBestHelpAvatar;
    this.flWeekStarAnchorAvatar = flWeekStarAnchorAvatar;
    this.ivAvatarBgWeekStarAnchorOwn = ivAvatarBgWeekStarAnchorOwn;
    this.ivAvatarBgWeekStarHelp = ivAvatarBgWeekStarHelp;
    this.ivBestHelpAvatarBg = ivBestHelpAvatarBg;
    this.ivWeekStarAnchorAvatarBg = ivWeekStarAnchorAvatarBg;
    this.llBestHelp = llBestHelp;
    this.llLastWeekTitle = llLastWeekTitle;
    this.llListTitle = llListTitle;
    this.llWeekStarAnchor = llWeekStarAnchor;
    this.llyUserMsg = llyUserMsg;
    this.rlBottomAnchorInfo = rlBottomAnchorInfo;
    this.rlWeekStar = rlWeekStar;
    this.tabLayoutRanking = tabLayoutRanking;
    this.tvBestHelpName = tvBestHelpName;
    this.tvBestHelpNickname = tvBestHelpNickname;
    this.tvDescription = tvDescription;
    this.tvIntroduce = tvIntroduce;
    this.tvRank = tvRank;
    this.tvStreamerNo = tvStreamerNo;
    this.tvTitle = tvTitle;
    this.tvWeekStarAnchor = tvWeekStarAnchor;
    this.tvWeekStarAnchorName = tvWeekStarAnchorName;
    this.tvWeekStarAnchorNickname = tvWeekStarAnchorNickname;
    this.tvWeekStarAnchorValue = tvWeekStarAnchorValue;
    this.tvWeekStarAnchorValueUnit = tvWeekStarAnchorValueUnit;
    this.tvWeekStarHelp = tvWeekStarHelp;
    this.tvWeekStarHelpValue = tvWeekStarHelpValue;
    this.tvWeekStarHelpValueUnit = tvWeekStarHelpValueUnit;
    this.viewShadow = viewShadow;
    this.viewShadowBottom = viewShadowBottom;
    this.vpContent = vpContent;
  }

  @NonNull
  public static FragmentRankingWeekStarContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds, which is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingWeekStarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, then builds the binding through the data binding
    // library with the given component.
    return ViewDataBinding.<FragmentRankingWeekStarContentBinding>inflateInternal(inflater, R.layout.fragment_ranking_week_star_content, null, false, component);
  }

  @NonNull
  public static FragmentRankingWeekStarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRankingWeekStarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params apply to the inflated layout, and with attachToRoot
    // true the layout is also added to root.
    return ViewDataBinding.<FragmentRankingWeekStarContentBinding>inflateInternal(inflater, R.layout.fragment_ranking_week_star_content, root, attachToRoot, component);
  }

  public static FragmentRankingWeekStarContentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankingWeekStarContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the data binding library for the binding of view under this layout id and casts the
    // result to this type. The layout id tells the library which binding to build.
    return (FragmentRankingWeekStarContentBinding)bind(component, view, R.layout.fragment_ranking_week_star_content);
  }
}
