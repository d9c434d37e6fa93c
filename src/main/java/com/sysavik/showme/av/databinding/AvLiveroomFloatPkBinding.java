/*
 * Holds typed references to the views of the av_liveroom_float_pk layout, so callers reach each
 * one through a field instead of repeating id lookups. A caller either passes a view tree that
 * already contains the layout to bind, or calls inflate, which adds the layout to a parent and
 * then binds that parent. bind looks up every id in a fixed order under the given root and stops
 * at the first id that yields no view, throwing a NullPointerException that names it. Only when
 * all lookups succeed does it call the private constructor, which stores each view in a public
 * final field. getRoot hands back the same root that bind received.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.HorizontalMarqueeTextView;
import com.sysavik.lib_common.view.widget.MarqueeTextView;
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomPKPropView;
import com.sysavik.module_av.mlvb.ui.widget.LiveRoomPKThemeView;
import com.sysavik.module_av.mlvb.ui.widget.PKProgressBar;
import com.sysavik.showme.av.R;

/**
 * Implements ViewBinding by exposing the bound root through getRoot and each looked-up view as a
 * public final field. The constructor is private, so instances come only from bind, either
 * directly or through inflate, and every field a caller reads points at a view that was found
 * under the root at bind time. The references are never refreshed. If views are later removed from
 * or replaced in the tree, the fields still point at the objects found during binding.
 */
public final class AvLiveroomFloatPkBinding implements ViewBinding {
  /**
   * Root passed to bind and returned unchanged by getRoot. After inflate it is the caller's parent
   * ViewGroup, not a view built from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Found under id av_pk_prop_tip_container and declared as BackgroundView. If a view of an
   * unrelated type carried that id, bind would fail with a ClassCastException at the assignment
   * rather than with its missing-view message.
   */
  @NonNull
  public final BackgroundView avPkPropTipContainer;

  /**
   * Found under av_pk_prop_tip_tv. It is looked up right after the container above, so if both are
   * absent the error names the container, not this view.
   */
  @NonNull
  public final MarqueeTextView avPkPropTipTv;

  /**
   * Found under av_pk_punishment_tips and typed HorizontalMarqueeTextView, which is a separate
   * class from the MarqueeTextView used for avPkPropTipTv. Code that reads one should not assume
   * the other's API.
   */
  @NonNull
  public final HorizontalMarqueeTextView avPkPunishmentTips;

  /**
   * ImageView found under av_pk_punishment_tips_bg and paired by name with avPkPunishmentTips. The
   * two are looked up back to back, so a layout missing both reports the tips view first.
   */
  @NonNull
  public final ImageView avPkPunishmentTipsBg;

  /**
   * RelativeLayout found under av_pk_room_seat_container. The left and right containers below are
   * separate fields, each bound by its own id, so holding this parent does not spare their
   * lookups.
   */
  @NonNull
  public final RelativeLayout avPkRoomSeatContainer;

  @NonNull
  public final RelativeLayout avPkRoomSeatContainerLeft;

  @NonNull
  public final RelativeLayout avPkRoomSeatContainerRight;

  /**
   * RelativeLayout found under av_pk_room_state_container. Despite the similar name it is a
   * different view from avRoomPkStateContainer, which is a ConstraintLayout bound from
   * av_room_pk_state_container.
   */
  @NonNull
  public final RelativeLayout avPkRoomStateContainer;

  /**
   * The first left slot is bound as five views: image, container, crown, empty image and icon.
   * Slots two and three have three each: image, container and empty image. The right side repeats
   * the same shape in its own fields.
   */
  @NonNull
  public final ImageView avRoomLeftTop1;

  /**
   * This container is a FrameLayout, while the containers of left slots two and three are
   * BackgroundView. Code that treats all slot containers alike can only rely on their common View
   * type.
   */
  @NonNull
  public final FrameLayout avRoomLeftTop1Container;

  @NonNull
  public final ImageView avRoomLeftTop1Crown;

  @NonNull
  public final ImageView avRoomLeftTop1Empty;

  @NonNull
  public final ImageView avRoomLeftTop1Icon;

  @NonNull
  public final ImageView avRoomLeftTop2;

  @NonNull
  public final BackgroundView avRoomLeftTop2Container;

  @NonNull
  public final ImageView avRoomLeftTop2Empty;

  @NonNull
  public final ImageView avRoomLeftTop3;

  @NonNull
  public final BackgroundView avRoomLeftTop3Container;

  @NonNull
  public final ImageView avRoomLeftTop3Empty;

  /**
   * SVGAImageView found under av_room_pk_count_center_svga. Like the other SVGAImageView fields it
   * is only located here, and nothing in this binding loads or starts an animation on it.
   */
  @NonNull
  public final SVGAImageView avRoomPkCountCenterSvga;

  @NonNull
  public final LinearLayout avRoomPkCountValueContainer;

  @NonNull
  public final BackgroundView avRoomPkHostNameContainer;

  /**
   * TextView found under av_room_pk_left_count. It mirrors avRoomPkRightCount, and each side has
   * its own FrameLayout background field as well.
   */
  @NonNull
  public final TextView avRoomPkLeftCount;

  @NonNull
  public final FrameLayout avRoomPkLeftCountBg;

  @NonNull
  public final ImageView avRoomPkLeftEnergyIcon;

  @NonNull
  public final SVGAImageView avRoomPkPropEnergyLeft;

  @NonNull
  public final SVGAImageView avRoomPkPropEnergyRight;

  /**
   * Declared as plain View, so bind accepts a view of any type under av_room_pk_prop_fight_bar.
   * Callers needing subclass behaviour must cast it themselves.
   */
  @NonNull
  public final View avRoomPkPropFightBar;

  @NonNull
  public final SVGAImageView avRoomPkPropFog;

  /**
   * Standard ProgressBar found under av_room_pk_prop_open_pb. It is distinct from pkProgressBar,
   * which is the custom PKProgressBar type.
   */
  @NonNull
  public final ProgressBar avRoomPkPropOpenPb;

  @NonNull
  public final TextView avRoomPkPropOpenTv;

  @NonNull
  public final BackgroundView avRoomPkPropStatusContainer;

  @NonNull
  public final TextView avRoomPkPropUseBtn;

  @NonNull
  public final TextView avRoomPkPropUseStatus;

  @NonNull
  public final TextView avRoomPkPropUserName;

  /**
   * Custom LiveRoomPKPropView found under av_room_pk_prop_view. It is bound by id like the
   * platform widgets and gets no extra setup in this class.
   */
  @NonNull
  public final LiveRoomPKPropView avRoomPkPropView;

  @NonNull
  public final ImageView avRoomPkResultLeftIcon;

  @NonNull
  public final ImageView avRoomPkResultRightIcon;

  @NonNull
  public final TextView avRoomPkRightCount;

  @NonNull
  public final FrameLayout avRoomPkRightCountBg;

  @NonNull
  public final ImageView avRoomPkRightEnergyIcon;

  @NonNull
  public final RelativeLayout avRoomPkScoreContainer;

  /**
   * ConstraintLayout found under av_room_pk_single_theme. Its tips child is typed
   * AppCompatTextView and its title child plain TextView, matching the declared types checked at
   * bind time.
   */
  @NonNull
  public final ConstraintLayout avRoomPkSingleTheme;

  @NonNull
  public final AppCompatTextView avRoomPkSingleThemeTips;

  @NonNull
  public final TextView avRoomPkSingleThemeTitle;

  /**
   * Filled from the bind local avRoomPkStateContainer_, found under av_room_pk_state_container. It
   * holds a ConstraintLayout, unlike the RelativeLayout in avPkRoomStateContainer.
   */
  @NonNull
  public final ConstraintLayout avRoomPkStateContainer;

  @NonNull
  public final TextView avRoomPkStateCountDown;

  @NonNull
  public final TextView avRoomPkStateDesc;

  @NonNull
  public final FrameLayout avRoomPkStateInfoContainer;

  @NonNull
  public final ImageView avRoomPkStateTheme;

  /**
   * Custom LiveRoomPKThemeView found under av_room_pk_theme. It is separate from
   * avRoomPkStateTheme, an ImageView under av_room_pk_state_theme.
   */
  @NonNull
  public final LiveRoomPKThemeView avRoomPkTheme;

  @NonNull
  public final TextView avRoomPkViewVideoAnchor;

  @NonNull
  public final RelativeLayout avRoomPkViewVideoContainer;

  @NonNull
  public final ImageView avRoomPkVisitorIcon;

  @NonNull
  public final TextView avRoomPkVisitorName;

  @NonNull
  public final BackgroundView avRoomPkVisitorNameContainer;

  @NonNull
  public final ImageView avRoomPkVs;

  /**
   * ComposeView found under av_room_plunder_pk_box. The binding only locates it, and any
   * composable content must be supplied by the caller.
   */
  @NonNull
  public final ComposeView avRoomPlunderPkBox;

  /**
   * The right slot fields mirror the left ones one for one, including the FrameLayout type for the
   * first container and BackgroundView for the second and third.
   */
  @NonNull
  public final ImageView avRoomRightTop1;

  @NonNull
  public final FrameLayout avRoomRightTop1Container;

  @NonNull
  public final ImageView avRoomRightTop1Crown;

  @NonNull
  public final ImageView avRoomRightTop1Empty;

  @NonNull
  public final ImageView avRoomRightTop1Icon;

  @NonNull
  public final ImageView avRoomRightTop2;

  @NonNull
  public final BackgroundView avRoomRightTop2Container;

  @NonNull
  public final ImageView avRoomRightTop2Empty;

  @NonNull
  public final ImageView avRoomRightTop3;

  @NonNull
  public final BackgroundView avRoomRightTop3Container;

  @NonNull
  public final ImageView avRoomRightTop3Empty;

  /**
   * ConstraintLayout found under cl_pk_progress_bar. flPkProgressBar below is a RelativeLayout
   * bound from its own id, so the two are different views of different types.
   */
  @NonNull
  public final ConstraintLayout clPkProgressBar;

  @NonNull
  public final RelativeLayout flPkProgressBar;

  /**
   * The left and right icon fields are each numbered 1 to 3 and bound from ids ending in the same
   * number. They are looked up left 1 to 3, then right 1 to 3.
   */
  @NonNull
  public final ImageView iconFirstBloodLeft1;

  @NonNull
  public final ImageView iconFirstBloodLeft2;

  @NonNull
  public final ImageView iconFirstBloodLeft3;

  @NonNull
  public final ImageView iconFirstBloodRight1;

  @NonNull
  public final ImageView iconFirstBloodRight2;

  @NonNull
  public final ImageView iconFirstBloodRight3;

  /**
   * SVGAImageView found under img_anim_pk_again. The companion imgAnimPkAgainText is a plain
   * ImageView, so only this one has the SVGA view API.
   */
  @NonNull
  public final SVGAImageView imgAnimPkAgain;

  @NonNull
  public final ImageView imgAnimPkAgainText;

  @NonNull
  public final ImageView ivPkProgressBar;

  @NonNull
  public final LinearLayout layoutFirstBloodTips;

  @NonNull
  public final RelativeLayout layoutPkAgainAnim;

  /**
   * The six layoutPkContributeValue fields are BackgroundView holders, and the six
   * pkContributeValue fields below are TextViews. Both sets are numbered 1 to 3 per side and bound
   * from matching ids.
   */
  @NonNull
  public final BackgroundView layoutPkContributeValueLeft1;

  @NonNull
  public final BackgroundView layoutPkContributeValueLeft2;

  @NonNull
  public final BackgroundView layoutPkContributeValueLeft3;

  @NonNull
  public final BackgroundView layoutPkContributeValueRight1;

  @NonNull
  public final BackgroundView layoutPkContributeValueRight2;

  @NonNull
  public final BackgroundView layoutPkContributeValueRight3;

  /**
   * TextView found under pk_contribute_value_left_1. Each numbered text field is looked up after
   * all six layout holders, so a missing holder is reported before any missing text.
   */
  @NonNull
  public final TextView pkContributeValueLeft1;

  @NonNull
  public final TextView pkContributeValueLeft2;

  @NonNull
  public final TextView pkContributeValueLeft3;

  @NonNull
  public final TextView pkContributeValueRight1;

  @NonNull
  public final TextView pkContributeValueRight2;

  @NonNull
  public final TextView pkContributeValueRight3;

  /**
   * Custom PKProgressBar found under pk_progress_bar. It is a separate view from ivPkProgressBar,
   * an ImageView with its own id.
   */
  @NonNull
  public final PKProgressBar pkProgressBar;

  /**
   * The three pkTest TextViews are required like every other view here. If the layout lacks any of
   * them, bind throws even when every other view is present.
   */
  @NonNull
  public final TextView pkTestEnergy;

  @NonNull
  public final TextView pkTestFog;

  @NonNull
  public final TextView pkTestSpeed;

  /**
   * Only stores references and checks nothing, so the non-null guarantee of every field rests on
   * bind passing a found view for each parameter. The parameter order must match bind's final call
   * exactly. Many neighbouring parameters share a type, so a swap would still compile but would
   * wire fields to the wrong views.
   */
  private AvLiveroomFloatPkBinding(@NonNull View rootView,
      @NonNull BackgroundView avPkPropTipContainer, @NonNull MarqueeTextView avPkPropTipTv,
      @NonNull HorizontalMarqueeTextView avPkPunishmentTips,
      @NonNull ImageView avPkPunishmentTipsBg, @NonNull RelativeLayout avPkRoomSeatContainer,
      @NonNull RelativeLayout avPkRoomSeatContainerLeft,
      @NonNull RelativeLayout avPkRoomSeatContainerRight,
      @NonNull RelativeLayout avPkRoomStateContainer, @NonNull ImageView avRoomLeftTop1,
      @NonNull FrameLayout avRoomLeftTop1Container, @NonNull ImageView avRoomLeftTop1Crown,
      @NonNull ImageView avRoomLeftTop1Empty, @NonNull ImageView avRoomLeftTop1Icon,
      @NonNull ImageView avRoomLeftTop2, @NonNull BackgroundView avRoomLeftTop2Container,
      @NonNull ImageView avRoomLeftTop2Empty, @NonNull ImageView avRoomLeftTop3,
      @NonNull BackgroundView avRoomLeftTop3Container, @NonNull ImageView avRoomLeftTop3Empty,
      @NonNull SVGAImageView avRoomPkCountCenterSvga,
      @NonNull LinearLayout avRoomPkCountValueContainer,
      @NonNull BackgroundView avRoomPkHostNameContainer, @NonNull TextView avRoomPkLeftCount,
      @NonNull FrameLayout avRoomPkLeftCountBg, @NonNull ImageView avRoomPkLeftEnergyIcon,
      @NonNull SVGAImageView avRoomPkPropEnergyLeft,
      @NonNull SVGAImageView avRoomPkPropEnergyRight, @NonNull View avRoomPkPropFightBar,
      @NonNull SVGAImageView avRoomPkPropFog, @NonNull ProgressBar avRoomPkPropOpenPb,
      @NonNull TextView avRoomPkPropOpenTv, @NonNull BackgroundView avRoomPkPropStatusContainer,
      @NonNull TextView avRoomPkPropUseBtn, @NonNull TextView avRoomPkPropUseStatus,
      @NonNull TextView avRoomPkPropUserName, @NonNull LiveRoomPKPropView avRoomPkPropView,
      @NonNull ImageView avRoomPkResultLeftIcon, @NonNull ImageView avRoomPkResultRightIcon,
      @NonNull TextView avRoomPkRightCount, @NonNull FrameLayout avRoomPkRightCountBg,
      @NonNull ImageView avRoomPkRightEnergyIcon,
      @NonNull RelativeLayout avRoomPkScoreContainer,
      @NonNull ConstraintLayout avRoomPkSingleTheme,
      @NonNull AppCompatTextView avRoomPkSingleThemeTips,
      @NonNull TextView avRoomPkSingleThemeTitle,
      @NonNull ConstraintLayout avRoomPkStateContainer, @NonNull TextView avRoomPkStateCountDown,
      @NonNull TextView avRoomPkStateDesc, @NonNull FrameLayout avRoomPkStateInfoContainer,
      @NonNull ImageView avRoomPkStateTheme, @NonNull LiveRoomPKThemeView avRoomPkTheme,
      @NonNull TextView avRoomPkViewVideoAnchor,
      @NonNull RelativeLayout avRoomPkViewVideoContainer, @NonNull ImageView avRoomPkVisitorIcon,
      @NonNull TextView avRoomPkVisitorName, @NonNull BackgroundView avRoomPkVisitorNameContainer,
      @NonNull ImageView avRoomPkVs, @NonNull ComposeView avRoomPlunderPkBox,
      @NonNull ImageView avRoomRightTop1, @NonNull FrameLayout avRoomRightTop1Container,
      @NonNull ImageView avRoomRightTop1Crown, @NonNull ImageView avRoomRightTop1Empty,
      @NonNull ImageView avRoomRightTop1Icon, @NonNull ImageView avRoomRightTop2,
      @NonNull BackgroundView avRoomRightTop2Container, @NonNull ImageView avRoomRightTop2Empty,
      @NonNull ImageView avRoomRightTop3, @NonNull BackgroundView avRoomRightTop3Container,
      @NonNull ImageView avRoomRightTop3Empty, @NonNull ConstraintLayout clPkProgressBar,
      @NonNull RelativeLayout flPkProgressBar, @NonNull ImageView iconFirstBloodLeft1,
      @NonNull ImageView iconFirstBloodLeft2, @NonNull ImageView iconFirstBloodLeft3,
      @NonNull ImageView iconFirstBloodRight1, @NonNull ImageView iconFirstBloodRight2,
      @NonNull ImageView iconFirstBloodRight3, @NonNull SVGAImageView imgAnimPkAgain,
      @NonNull ImageView imgAnimPkAgainText, @NonNull ImageView ivPkProgressBar,
      @NonNull LinearLayout layoutFirstBloodTips, @NonNull RelativeLayout layoutPkAgainAnim,
      @NonNull BackgroundView layoutPkContributeValueLeft1,
      @NonNull BackgroundView layoutPkContributeValueLeft2,
      @NonNull BackgroundView layoutPkContributeValueLeft3,
      @NonNull BackgroundView layoutPkContributeValueRight1,
      @NonNull BackgroundView layoutPkContributeValueRight2,
      @NonNull BackgroundView layoutPkContributeValueRight3, @NonNull TextView pkContributeValueLeft1,
      @NonNull TextView pkContributeValueLeft2, @NonNull TextView pkContributeValueLeft3,
      @NonNull TextView pkContributeValueRight1, @NonNull TextView pkContributeValueRight2,
      @NonNull TextView pkContributeValueRight3, @NonNull PKProgressBar pkProgressBar,
      @NonNull TextView pkTestEnergy, @NonNull TextView pkTestFog, @NonNull TextView pkTestSpeed) {
    // rootView is stored first so getRoot can report the tree the lookups were made under. No
    // lookup is repeated later.
    this.rootView = rootView;
    this.avPkPropTipContainer = avPkPropTipContainer;
    this.avPkPropTipTv = avPkPropTipTv;
    this.avPkPunishmentTips = avPkPunishmentTips;
    this.avPkPunishmentTipsBg = avPkPunishmentTipsBg;
    this.avPkRoomSeatContainer = avPkRoomSeatContainer;
    this.avPkRoomSeatContainerLeft = avPkRoomSeatContainerLeft;
    this.avPkRoomSeatContainerRight = avPkRoomSeatContainerRight;
    this.avPkRoomStateContainer = avPkRoomStateContainer;
    this.avRoomLeftTop1 = avRoomLeftTop1;
    this.avRoomLeftTop1Container = avRoomLeftTop1Container;
    this.avRoomLeftTop1Crown = avRoomLeftTop1Crown;
    this.avRoomLeftTop1Empty = avRoomLeftTop1Empty;
    this.avRoomLeftTop1Icon = avRoomLeftTop1Icon;
    this.avRoomLeftTop2 = avRoomLeftTop2;
    this.avRoomLeftTop2Container = avRoomLeftTop2Container;
    this.avRoomLeftTop2Empty = avRoomLeftTop2Empty;
    this.avRoomLeftTop3 = avRoomLeftTop3;
    this.avRoomLeftTop3Container = avRoomLeftTop3Container;
    this.avRoomLeftTop3Empty = avRoomLeftTop3Empty;
    this.avRoomPkCountCenterSvga = avRoomPkCountCenterSvga;
    this.avRoomPkCountValueContainer = avRoomPkCountValueContainer;
    this.avRoomPkHostNameContainer = avRoomPkHostNameContainer;
    this.avRoomPkLeftCount = avRoomPkLeftCount;
    this.avRoomPkLeftCountBg = avRoomPkLeftCountBg;
    this.avRoomPkLeftEnergyIcon = avRoomPkLeftEnergyIcon;
    this.avRoomPkPropEnergyLeft = avRoomPkPropEnergyLeft;
    this.avRoomPkPropEnergyRight = avRoomPkPropEnergyRight;
    this.avRoomPkPropFightBar = avRoomPkPropFightBar;
    this.avRoomPkPropFog = avRoomPkPropFog;
    this.avRoomPkPropOpenPb = avRoomPkPropOpenPb;
    this.avRoomPkPropOpenTv = avRoomPkPropOpenTv;
    this.avRoomPkPropStatusContainer = avRoomPkPropStatusContainer;
    this.avRoomPkPropUseBtn = avRoomPkPropUseBtn;
    this.avRoomPkPropUseStatus = avRoomPkPropUseStatus;
    this.avRoomPkPropUserName = avRoomPkPropUserName;
    this.avRoomPkPropView = avRoomPkPropView;
    this.avRoomPkResultLeftIcon = avRoomPkResultLeftIcon;
    this.avRoomPkResultRightIcon = avRoomPkResultRightIcon;
    this.avRoomPkRightCount = avRoomPkRightCount;
    this.avRoomPkRightCountBg = avRoomPkRightCountBg;
    this.avRoomPkRightEnergyIcon = avRoomPkRightEnergyIcon;
    this.avRoomPkScoreContainer = avRoomPkScoreContainer;
    this.avRoomPkSingleTheme = avRoomPkSingleTheme;
    this.avRoomPkSingleThemeTips = avRoomPkSingleThemeTips;
    this.avRoomPkSingleThemeTitle = avRoomPkSingleThemeTitle;
    // Receives the value bind kept in its local avRoomPkStateContainer_. The trailing underscore
    // exists only on that local, and the field keeps the plain name.
    this.avRoomPkStateContainer = avRoomPkStateContainer;
    this.avRoomPkStateCountDown = avRoomPkStateCountDown;
    this.avRoomPkStateDesc = avRoomPkStateDesc;
    this.avRoomPkStateInfoContainer = avRoomPkStateInfoContainer;
    this.avRoomPkStateTheme = avRoomPkStateTheme;
    this.avRoomPkTheme = avRoomPkTheme;
    this.avRoomPkViewVideoAnchor = avRoomPkViewVideoAnchor;
    this.avRoomPkViewVideoContainer = avRoomPkViewVideoContainer;
    this.avRoomPkVisitorIcon = avRoomPkVisitorIcon;
    this.avRoomPkVisitorName = avRoomPkVisitorName;
    this.avRoomPkVisitorNameContainer = avRoomPkVisitorNameContainer;
    this.avRoomPkVs = avRoomPkVs;
    this.avRoomPlunderPkBox = avRoomPlunderPkBox;
    this.avRoomRightTop1 = avRoomRightTop1;
    this.avRoomRightTop1Container = avRoomRightTop1Container;
    this.avRoomRightTop1Crown = avRoomRightTop1Crown;
    this.avRoomRightTop1Empty = avRoomRightTop1Empty;
    this.avRoomRightTop1Icon = avRoomRightTop1Icon;
    this.avRoomRightTop2 = avRoomRightTop2;
    this.avRoomRightTop2Container = avRoomRightTop2Container;
    this.avRoomRightTop2Empty = avRoomRightTop2Empty;
    this.avRoomRightTop3 = avRoomRightTop3;
    this.avRoomRightTop3Container = avRoomRightTop3Container;
    this.avRoomRightTop3Empty = avRoomRightTop3Empty;
    this.clPkProgressBar = clPkProgressBar;
    this.flPkProgressBar = flPkProgressBar;
    this.iconFirstBloodLeft1 = iconFirstBloodLeft1;
    this.iconFirstBloodLeft2 = iconFirstBloodLeft2;
    this.iconFirstBloodLeft3 = iconFirstBloodLeft3;
    this.iconFirstBloodRight1 = iconFirstBloodRight1;
    this.iconFirstBloodRight2 = iconFirstBloodRight2;
    this.iconFirstBloodRight3 = iconFirstBloodRight3;
    this.imgAnimPkAgain = imgAnimPkAgain;
    this.imgAnimPkAgainText = imgAnimPkAgainText;
    this.ivPkProgressBar = ivPkProgressBar;
    this.layoutFirstBloodTips = layoutFirstBloodTips;
    this.layoutPkAgainAnim = layoutPkAgainAnim;
    this.layoutPkContributeValueLeft1 = layoutPkContributeValueLeft1;
    this.layoutPkContributeValueLeft2 = layoutPkContributeValueLeft2;
    this.layoutPkContributeValueLeft3 = layoutPkContributeValueLeft3;
    this.layoutPkContributeValueRight1 = layoutPkContributeValueRight1;
    this.layoutPkContributeValueRight2 = layoutPkContributeValueRight2;
    this.layoutPkContributeValueRight3 = layoutPkContributeValueRight3;
    this.pkContributeValueLeft1 = pkContributeValueLeft1;
    this.pkContributeValueLeft2 = pkContributeValueLeft2;
    this.pkContributeValueLeft3 = pkContributeValueLeft3;
    this.pkContributeValueRight1 = pkContributeValueRight1;
    this.pkContributeValueRight2 = pkContributeValueRight2;
    this.pkContributeValueRight3 = pkContributeValueRight3;
    this.pkProgressBar = pkProgressBar;
    this.pkTestEnergy = pkTestEnergy;
    this.pkTestFog = pkTestFog;
    // After the last assignment every final field is set. Java's definite-assignment rule for
    // final fields makes the constructor fail to compile if any field is left out.
    this.pkTestSpeed = pkTestSpeed;
  }

  /**
   * Returns the root handed to bind, with no lookup or copy. After inflate this is the container
   * the layout was added into, so the layout's own top-level views are reachable only through the
   * fields.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Adds the layout to parent and binds parent, so the returned binding's root is parent and every
   * lookup searches parent's children. There is no overload without a parent, so this class offers
   * no way to inflate the layout detached and bind it later.
   */
  @NonNull
  public static AvLiveroomFloatPkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time. A null parent is therefore rejected
    // here with a NullPointerException whose message is just parent, before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // LayoutInflater.inflate(int, ViewGroup) with a non-null root attaches the inflated views to
    // that root and returns the root, so no separate addView is needed and the ignored return
    // value is parent itself.
    inflater.inflate(R.layout.av_liveroom_float_pk, parent);
    // Binding parent rather than an inflated child means views that were already inside parent
    // before this call are searched too. The attached views go after existing children, so an
    // earlier child holding a matching id could be found ahead of the newly added one.
    return bind(parent);
  }

  /**
   * Resolves each required id under rootView, then builds the binding or throws if any id is
   * absent. ViewBindings.findChildViewById walks rootView's direct children in index order and
   * searches each subtree, never rootView itself. An id on rootView therefore does not count, and
   * a rootView that is not a ViewGroup yields null for the first id. A null rootView also fails
   * the first lookup and then throws from getResources below.
   */
  @NonNull
  public static AvLiveroomFloatPkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed check jump straight past the return to the error code
    // after it. The block has no normal exit except that return, so the code after the block runs
    // only when some lookup returned null.
    missingId: {
      // id is assigned before each lookup so that at a break it still holds the id that failed.
      // For example, if only av_pk_punishment_tips is absent, the first two lookups succeed, the
      // third assignment sets id to it, the check breaks, and the message names
      // av_pk_punishment_tips.
      id = R.id.av_pk_prop_tip_container;
      // findChildViewById is generic, so the cast to BackgroundView happens at this assignment. A
      // view of an unrelated type with this id throws ClassCastException here instead of taking
      // the missing-view path.
      BackgroundView avPkPropTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (avPkPropTipContainer == null) {
        break missingId;
      }

      id = R.id.av_pk_prop_tip_tv;
      MarqueeTextView avPkPropTipTv = ViewBindings.findChildViewById(rootView, id);
      if (avPkPropTipTv == null) {
        break missingId;
      }

      id = R.id.av_pk_punishment_tips;
      HorizontalMarqueeTextView avPkPunishmentTips = ViewBindings.findChildViewById(rootView, id);
      if (avPkPunishmentTips == null) {
        break missingId;
      }

      id = R.id.av_pk_punishment_tips_bg;
      ImageView avPkPunishmentTipsBg = ViewBindings.findChildViewById(rootView, id);
      if (avPkPunishmentTipsBg == null) {
        break missingId;
      }

      id = R.id.av_pk_room_seat_container;
      RelativeLayout avPkRoomSeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (avPkRoomSeatContainer == null) {
        break missingId;
      }

      id = R.id.av_pk_room_seat_container_left;
      RelativeLayout avPkRoomSeatContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (avPkRoomSeatContainerLeft == null) {
        break missingId;
      }

      id = R.id.av_pk_room_seat_container_right;
      RelativeLayout avPkRoomSeatContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (avPkRoomSeatContainerRight == null) {
        break missingId;
      }

      id = R.id.av_pk_room_state_container;
      RelativeLayout avPkRoomStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (avPkRoomStateContainer == null) {
        break missingId;
      }

      // The left slot lookups come before the PK count and prop lookups. A layout missing both a
      // left slot view and a prop view is therefore reported by the left slot id.
      id = R.id.av_room_left_top_1;
      ImageView avRoomLeftTop1 = ViewBindings.findChildViewById(rootView, id);
      if (avRoomLeftTop1 == null) {
        break missingId;
      }

      // Typed FrameLayout here, while the second and third slot containers are looked up as
      // BackgroundView. Changing one container's view type in the layout needs a matching change
      // only at its own lookup and field.
      id = R.id.av_room_left_top_1_container;
      FrameLayout avRoomLeftTop1Container = ViewBindings.findChildViewById(rootView, id);
      if (avRoomLeftTop1Container == null) {
        break missingId;
      }

      id = R.id.av_room_left_top_1_crown;
      ImageView avRoomLeftTop1Crown = ViewBindings.findChildViewById(rootView, id);
      if (avRoomLeftTop1Crown == null) {
        break missingId;
      }

      id = R.id.av_room_left_top_1_empty;
      ImageView avRoomLeftTop1Empty = ViewBindings.findChildViewById(rootView, id);
      if (avRoomLeftTop1Empty == null) {
        break missingId;
      }

      id = R.id.av_room_left_top_1_icon;
      ImageView avRoomLeftTop1Icon = ViewBindings.findChildViewById(rootView, id);
      if (avRoomLeftTop1Icon == null) {
        break missingId;
      }

      id = R.id.av_room_left_top_2;
      ImageView avRoomLeftTop2 = ViewBindings.findChildViewById(rootView, id);
      if (avRoomLeftTop2 == null) {
        break missingId;
      }

      id = R.id.av_room_left_top_2_container;
      BackgroundView avRoomLeftTop2Container = ViewBindings.findChildViewById(rootView, id);
      if (avRoomLeftTop2Container == null) {
        break missingId;
      }

      id = R.id.av_room_left_top_2_empty;
      ImageView avRoomLeftTop2Empty = ViewBindings.findChildViewById(rootView, id);
      if (avRoomLeftTop2Empty == null) {
        break missingId;
      }

      id = R.id.av_room_left_top_3;
      ImageView avRoomLeftTop3 = ViewBindings.findChildViewById(rootView, id);
      if (avRoomLeftTop3 == null) {
        break missingId;
      }

      id = R.id.av_room_left_top_3_container;
      BackgroundView avRoomLeftTop3Container = ViewBindings.findChildViewById(rootView, id);
      if (avRoomLeftTop3Container == null) {
        break missingId;
      }

      id = R.id.av_room_left_top_3_empty;
      ImageView avRoomLeftTop3Empty = ViewBindings.findChildViewById(rootView, id);
      if (avRoomLeftTop3Empty == null) {
        break missingId;
      }

      id = R.id.av_room_pk_count_center_svga;
      SVGAImageView avRoomPkCountCenterSvga = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkCountCenterSvga == null) {
        break missingId;
      }

      id = R.id.av_room_pk_count_value_container;
      LinearLayout avRoomPkCountValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkCountValueContainer == null) {
        break missingId;
      }

      id = R.id.av_room_pk_host_name_container;
      BackgroundView avRoomPkHostNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkHostNameContainer == null) {
        break missingId;
      }

      id = R.id.av_room_pk_left_count;
      TextView avRoomPkLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkLeftCount == null) {
        break missingId;
      }

      id = R.id.av_room_pk_left_count_bg;
      FrameLayout avRoomPkLeftCountBg = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkLeftCountBg == null) {
        break missingId;
      }

      id = R.id.av_room_pk_left_energy_icon;
      ImageView avRoomPkLeftEnergyIcon = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkLeftEnergyIcon == null) {
        break missingId;
      }

      id = R.id.av_room_pk_prop_energy_left;
      SVGAImageView avRoomPkPropEnergyLeft = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropEnergyLeft == null) {
        break missingId;
      }

      id = R.id.av_room_pk_prop_energy_right;
      SVGAImageView avRoomPkPropEnergyRight = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropEnergyRight == null) {
        break missingId;
      }

      id = R.id.av_room_pk_prop_fight_bar;
      // Declared as plain View, so this lookup accepts any view type under
      // av_room_pk_prop_fight_bar and cannot fail with a ClassCastException.
      View avRoomPkPropFightBar = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropFightBar == null) {
        break missingId;
      }

      id = R.id.av_room_pk_prop_fog;
      SVGAImageView avRoomPkPropFog = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropFog == null) {
        break missingId;
      }

      id = R.id.av_room_pk_prop_open_pb;
      ProgressBar avRoomPkPropOpenPb = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropOpenPb == null) {
        break missingId;
      }

      id = R.id.av_room_pk_prop_open_tv;
      TextView avRoomPkPropOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropOpenTv == null) {
        break missingId;
      }

      id = R.id.av_room_pk_prop_status_container;
      BackgroundView avRoomPkPropStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropStatusContainer == null) {
        break missingId;
      }

      id = R.id.av_room_pk_prop_use_btn;
      TextView avRoomPkPropUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropUseBtn == null) {
        break missingId;
      }

      id = R.id.av_room_pk_prop_use_status;
      TextView avRoomPkPropUseStatus = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropUseStatus == null) {
        break missingId;
      }

      id = R.id.av_room_pk_prop_user_name;
      TextView avRoomPkPropUserName = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropUserName == null) {
        break missingId;
      }

      id = R.id.av_room_pk_prop_view;
      LiveRoomPKPropView avRoomPkPropView = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkPropView == null) {
        break missingId;
      }

      id = R.id.av_room_pk_result_left_icon;
      ImageView avRoomPkResultLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkResultLeftIcon == null) {
        break missingId;
      }

      id = R.id.av_room_pk_result_right_icon;
      ImageView avRoomPkResultRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkResultRightIcon == null) {
        break missingId;
      }

      id = R.id.av_room_pk_right_count;
      TextView avRoomPkRightCount = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRightCount == null) {
        break missingId;
      }

      id = R.id.av_room_pk_right_count_bg;
      FrameLayout avRoomPkRightCountBg = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRightCountBg == null) {
        break missingId;
      }

      id = R.id.av_room_pk_right_energy_icon;
      ImageView avRoomPkRightEnergyIcon = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkRightEnergyIcon == null) {
        break missingId;
      }

      id = R.id.av_room_pk_score_container;
      RelativeLayout avRoomPkScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkScoreContainer == null) {
        break missingId;
      }

      id = R.id.av_room_pk_single_theme;
      ConstraintLayout avRoomPkSingleTheme = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkSingleTheme == null) {
        break missingId;
      }

      id = R.id.av_room_pk_single_theme_tips;
      AppCompatTextView avRoomPkSingleThemeTips = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkSingleThemeTips == null) {
        break missingId;
      }

      id = R.id.av_room_pk_single_theme_title;
      TextView avRoomPkSingleThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkSingleThemeTitle == null) {
        break missingId;
      }

      id = R.id.av_room_pk_state_container;
      // The local carries a trailing underscore but is passed into the avRoomPkStateContainer
      // parameter. Its id, av_room_pk_state_container, differs from av_pk_room_state_container
      // looked up earlier for avPkRoomStateContainer.
      ConstraintLayout avRoomPkStateContainer_ = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkStateContainer_ == null) {
        break missingId;
      }

      id = R.id.av_room_pk_state_count_down;
      TextView avRoomPkStateCountDown = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkStateCountDown == null) {
        break missingId;
      }

      id = R.id.av_room_pk_state_desc;
      TextView avRoomPkStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkStateDesc == null) {
        break missingId;
      }

      id = R.id.av_room_pk_state_info_container;
      FrameLayout avRoomPkStateInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkStateInfoContainer == null) {
        break missingId;
      }

      id = R.id.av_room_pk_state_theme;
      ImageView avRoomPkStateTheme = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkStateTheme == null) {
        break missingId;
      }

      id = R.id.av_room_pk_theme;
      LiveRoomPKThemeView avRoomPkTheme = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkTheme == null) {
        break missingId;
      }

      id = R.id.av_room_pk_view_video_anchor;
      TextView avRoomPkViewVideoAnchor = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkViewVideoAnchor == null) {
        break missingId;
      }

      id = R.id.av_room_pk_view_video_container;
      RelativeLayout avRoomPkViewVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkViewVideoContainer == null) {
        break missingId;
      }

      id = R.id.av_room_pk_visitor_icon;
      ImageView avRoomPkVisitorIcon = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkVisitorIcon == null) {
        break missingId;
      }

      id = R.id.av_room_pk_visitor_name;
      TextView avRoomPkVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkVisitorName == null) {
        break missingId;
      }

      id = R.id.av_room_pk_visitor_name_container;
      BackgroundView avRoomPkVisitorNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkVisitorNameContainer == null) {
        break missingId;
      }

      id = R.id.av_room_pk_vs;
      ImageView avRoomPkVs = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPkVs == null) {
        break missingId;
      }

      id = R.id.av_room_plunder_pk_box;
      // Found like any other view. Nothing here sets composable content, so the ComposeView stays
      // empty until a caller gives it some.
      ComposeView avRoomPlunderPkBox = ViewBindings.findChildViewById(rootView, id);
      if (avRoomPlunderPkBox == null) {
        break missingId;
      }

      // The right side is looked up in the same order as the left: slot 1 image, container, crown,
      // empty and icon, then slots 2 and 3 with image, container and empty each.
      id = R.id.av_room_right_top_1;
      ImageView avRoomRightTop1 = ViewBindings.findChildViewById(rootView, id);
      if (avRoomRightTop1 == null) {
        break missingId;
      }

      id = R.id.av_room_right_top_1_container;
      FrameLayout avRoomRightTop1Container = ViewBindings.findChildViewById(rootView, id);
      if (avRoomRightTop1Container == null) {
        break missingId;
      }

      id = R.id.av_room_right_top_1_crown;
      ImageView avRoomRightTop1Crown = ViewBindings.findChildViewById(rootView, id);
      if (avRoomRightTop1Crown == null) {
        break missingId;
      }

      id = R.id.av_room_right_top_1_empty;
      ImageView avRoomRightTop1Empty = ViewBindings.findChildViewById(rootView, id);
      if (avRoomRightTop1Empty == null) {
        break missingId;
      }

      id = R.id.av_room_right_top_1_icon;
      ImageView avRoomRightTop1Icon = ViewBindings.findChildViewById(rootView, id);
      if (avRoomRightTop1Icon == null) {
        break missingId;
      }

      id = R.id.av_room_right_top_2;
      ImageView avRoomRightTop2 = ViewBindings.findChildViewById(rootView, id);
      if (avRoomRightTop2 == null) {
        break missingId;
      }

      id = R.id.av_room_right_top_2_container;
      BackgroundView avRoomRightTop2Container = ViewBindings.findChildViewById(rootView, id);
      if (avRoomRightTop2Container == null) {
        break missingId;
      }

      id = R.id.av_room_right_top_2_empty;
      ImageView avRoomRightTop2Empty = ViewBindings.findChildViewById(rootView, id);
      if (avRoomRightTop2Empty == null) {
        break missingId;
      }

      id = R.id.av_room_right_top_3;
      ImageView avRoomRightTop3 = ViewBindings.findChildViewById(rootView, id);
      if (avRoomRightTop3 == null) {
        break missingId;
      }

      id = R.id.av_room_right_top_3_container;
      BackgroundView avRoomRightTop3Container = ViewBindings.findChildViewById(rootView, id);
      if (avRoomRightTop3Container == null) {
        break missingId;
      }

      id = R.id.av_room_right_top_3_empty;
      ImageView avRoomRightTop3Empty = ViewBindings.findChildViewById(rootView, id);
      if (avRoomRightTop3Empty == null) {
        break missingId;
      }

      id = R.id.cl_pk_progress_bar;
      ConstraintLayout clPkProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clPkProgressBar == null) {
        break missingId;
      }

      id = R.id.fl_pk_progress_bar;
      RelativeLayout flPkProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flPkProgressBar == null) {
        break missingId;
      }

      id = R.id.icon_first_blood_left_1;
      ImageView iconFirstBloodLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (iconFirstBloodLeft1 == null) {
        break missingId;
      }

      id = R.id.icon_first_blood_left_2;
      ImageView iconFirstBloodLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (iconFirstBloodLeft2 == null) {
        break missingId;
      }

      id = R.id.icon_first_blood_left_3;
      ImageView iconFirstBloodLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (iconFirstBloodLeft3 == null) {
        break missingId;
      }

      id = R.id.icon_first_blood_right_1;
      ImageView iconFirstBloodRight1 = ViewBindings.findChildViewById(rootView, id);
      if (iconFirstBloodRight1 == null) {
        break missingId;
      }

      id = R.id.icon_first_blood_right_2;
      ImageView iconFirstBloodRight2 = ViewBindings.findChildViewById(rootView, id);
      if (iconFirstBloodRight2 == null) {
        break missingId;
      }

      id = R.id.icon_first_blood_right_3;
      ImageView iconFirstBloodRight3 = ViewBindings.findChildViewById(rootView, id);
      if (iconFirstBloodRight3 == null) {
        break missingId;
      }

      id = R.id.img_anim_pk_again;
      SVGAImageView imgAnimPkAgain = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimPkAgain == null) {
        break missingId;
      }

      id = R.id.img_anim_pk_again_text;
      ImageView imgAnimPkAgainText = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimPkAgainText == null) {
        break missingId;
      }

      id = R.id.iv_pk_progress_bar;
      ImageView ivPkProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ivPkProgressBar == null) {
        break missingId;
      }

      id = R.id.layout_first_blood_tips;
      LinearLayout layoutFirstBloodTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstBloodTips == null) {
        break missingId;
      }

      id = R.id.layout_pk_again_anim;
      RelativeLayout layoutPkAgainAnim = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkAgainAnim == null) {
        break missingId;
      }

      // All six contribute-value holders are looked up before any of the six contribute-value
      // texts, left 1 to 3 then right 1 to 3 in each group.
      id = R.id.layout_pk_contribute_value_left_1;
      BackgroundView layoutPkContributeValueLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkContributeValueLeft1 == null) {
        break missingId;
      }

      id = R.id.layout_pk_contribute_value_left_2;
      BackgroundView layoutPkContributeValueLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkContributeValueLeft2 == null) {
        break missingId;
      }

      id = R.id.layout_pk_contribute_value_left_3;
      BackgroundView layoutPkContributeValueLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkContributeValueLeft3 == null) {
        break missingId;
      }

      id = R.id.layout_pk_contribute_value_right_1;
      BackgroundView layoutPkContributeValueRight1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkContributeValueRight1 == null) {
        break missingId;
      }

      id = R.id.layout_pk_contribute_value_right_2;
      BackgroundView layoutPkContributeValueRight2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkContributeValueRight2 == null) {
        break missingId;
      }

      id = R.id.layout_pk_contribute_value_right_3;
      BackgroundView layoutPkContributeValueRight3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPkContributeValueRight3 == null) {
        break missingId;
      }

      id = R.id.pk_contribute_value_left_1;
      TextView pkContributeValueLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (pkContributeValueLeft1 == null) {
        break missingId;
      }

      id = R.id.pk_contribute_value_left_2;
      TextView pkContributeValueLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (pkContributeValueLeft2 == null) {
        break missingId;
      }

      id = R.id.pk_contribute_value_left_3;
      TextView pkContributeValueLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (pkContributeValueLeft3 == null) {
        break missingId;
      }

      id = R.id.pk_contribute_value_right_1;
      TextView pkContributeValueRight1 = ViewBindings.findChildViewById(rootView, id);
      if (pkContributeValueRight1 == null) {
        break missingId;
      }

      id = R.id.pk_contribute_value_right_2;
      TextView pkContributeValueRight2 = ViewBindings.findChildViewById(rootView, id);
      if (pkContributeValueRight2 == null) {
        break missingId;
      }

      id = R.id.pk_contribute_value_right_3;
      TextView pkContributeValueRight3 = ViewBindings.findChildViewById(rootView, id);
      if (pkContributeValueRight3 == null) {
        break missingId;
      }

      id = R.id.pk_progress_bar;
      PKProgressBar pkProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pkProgressBar == null) {
        break missingId;
      }

      // The pkTest lookups come last, so a missing one is reported only when every earlier view
      // was found. They are nonetheless as required as the rest.
      id = R.id.pk_test_energy;
      TextView pkTestEnergy = ViewBindings.findChildViewById(rootView, id);
      if (pkTestEnergy == null) {
        break missingId;
      }

      id = R.id.pk_test_fog;
      TextView pkTestFog = ViewBindings.findChildViewById(rootView, id);
      if (pkTestFog == null) {
        break missingId;
      }

      id = R.id.pk_test_speed;
      TextView pkTestSpeed = ViewBindings.findChildViewById(rootView, id);
      if (pkTestSpeed == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view. The arguments follow the
      // constructor's parameter order one for one, with rootView first, and no further checks are
      // made.
      return new AvLiveroomFloatPkBinding(rootView, avPkPropTipContainer, avPkPropTipTv,
          avPkPunishmentTips, avPkPunishmentTipsBg, avPkRoomSeatContainer,
          avPkRoomSeatContainerLeft, avPkRoomSeatContainerRight, avPkRoomStateContainer,
          avRoomLeftTop1, avRoomLeftTop1Container, avRoomLeftTop1Crown, avRoomLeftTop1Empty,
          avRoomLeftTop1Icon, avRoomLeftTop2, avRoomLeftTop2Container, avRoomLeftTop2Empty,
          avRoomLeftTop3, avRoomLeftTop3Container, avRoomLeftTop3Empty, avRoomPkCountCenterSvga,
          avRoomPkCountValueContainer, avRoomPkHostNameContainer, avRoomPkLeftCount,
          avRoomPkLeftCountBg, avRoomPkLeftEnergyIcon, avRoomPkPropEnergyLeft,
          avRoomPkPropEnergyRight, avRoomPkPropFightBar, avRoomPkPropFog, avRoomPkPropOpenPb,
          avRoomPkPropOpenTv, avRoomPkPropStatusContainer, avRoomPkPropUseBtn, avRoomPkPropUseStatus,
          avRoomPkPropUserName, avRoomPkPropView, avRoomPkResultLeftIcon, avRoomPkResultRightIcon,
          avRoomPkRightCount, avRoomPkRightCountBg, avRoomPkRightEnergyIcon, avRoomPkScoreContainer,
          avRoomPkSingleTheme, avRoomPkSingleThemeTips, avRoomPkSingleThemeTitle,
          avRoomPkStateContainer_, avRoomPkStateCountDown, avRoomPkStateDesc,
          avRoomPkStateInfoContainer, avRoomPkStateTheme, avRoomPkTheme, avRoomPkViewVideoAnchor,
          avRoomPkViewVideoContainer, avRoomPkVisitorIcon, avRoomPkVisitorName,
          avRoomPkVisitorNameContainer, avRoomPkVs, avRoomPlunderPkBox, avRoomRightTop1,
          avRoomRightTop1Container, avRoomRightTop1Crown, avRoomRightTop1Empty, avRoomRightTop1Icon,
          avRoomRightTop2, avRoomRightTop2Container, avRoomRightTop2Empty, avRoomRightTop3,
          avRoomRightTop3Container, avRoomRightTop3Empty, clPkProgressBar, flPkProgressBar,
          iconFirstBloodLeft1, iconFirstBloodLeft2, iconFirstBloodLeft3, iconFirstBloodRight1,
          iconFirstBloodRight2, iconFirstBloodRight3, imgAnimPkAgain, imgAnimPkAgainText,
          ivPkProgressBar, layoutFirstBloodTips, layoutPkAgainAnim, layoutPkContributeValueLeft1,
          layoutPkContributeValueLeft2, layoutPkContributeValueLeft3, layoutPkContributeValueRight1,
          layoutPkContributeValueRight2, layoutPkContributeValueRight3, pkContributeValueLeft1,
          pkContributeValueLeft2, pkContributeValueLeft3, pkContributeValueRight1,
          pkContributeValueRight2, pkContributeValueRight3, pkProgressBar, pkTestEnergy, pkTestFog,
          pkTestSpeed);
    }
    // Turns the failing id into its resource name in the package:type/entry form that Resources
    // uses, so the message names the layout id rather than a bare integer. For example, a missing
    // pk_test_speed gives a name ending in id/pk_test_speed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers never receive a
    // partly bound object. Only the first missing id in lookup order is reported, even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
