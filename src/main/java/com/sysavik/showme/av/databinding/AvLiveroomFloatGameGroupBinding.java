/*
 * Binds the required views of the av_liveroom_float_game_group layout into final, typed fields so
 * callers can use them without repeated lookups. The static bind method searches the tree under a
 * given root for each required view by resource ID, in a fixed order. It builds an instance only
 * when every lookup succeeds; otherwise it throws, naming the first ID that was not found. inflate
 * first attaches the layout's views to a caller-supplied parent and then binds against that same
 * parent, so the parent becomes the binding's root. Instances hold no other state and do not
 * change after construction.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.module_av.mlvb.ui.widget.TouchMoveLayout;
import com.sysavik.showme.av.R;

import java.util.Objects;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and is assigned exactly once, in the private constructor.
 */
public final class AvLiveroomFloatGameGroupBinding implements ViewBinding {
  /**
   * The view returned by getRoot. For a binding made through inflate, this is the parent that was
   * passed in, not a view the inflater created.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as TouchMoveLayout. findChildViewById is generic and does not check the view's class, so
   * if a view of another class has this ID, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TouchMoveLayout gameGroupContainer;

  @NonNull
  public final RelativeLayout gameGroupDiffContainer;

  @NonNull
  public final TextView gameGroupDiffDown;

  @NonNull
  public final TextView gameGroupDiffUp;

  /**
   * The grouping fields from here and the ranking fields from gameGroupRankingColorBg share one
   * pattern: color background, container, empty text, info container, rank, time, time container,
   * time title, type, value and value title. Grouping also has a title view that ranking lacks.
   */
  @NonNull
  public final ImageView gameGroupGroupingColorBg;

  @NonNull
  public final RelativeLayout gameGroupGroupingContainer;

  @NonNull
  public final TextView gameGroupGroupingEmpty;

  @NonNull
  public final LinearLayout gameGroupGroupingInfoContainer;

  @NonNull
  public final TextView gameGroupGroupingRank;

  @NonNull
  public final TextView gameGroupGroupingTime;

  /**
   * Typed as BackgroundView from lib_common rather than as a platform view class. The ranking time
   * container below uses the same type.
   */
  @NonNull
  public final BackgroundView gameGroupGroupingTimeContainer;

  @NonNull
  public final TextView gameGroupGroupingTimeTitle;

  @NonNull
  public final TextView gameGroupGroupingTitle;

  @NonNull
  public final TextView gameGroupGroupingType;

  @NonNull
  public final TextView gameGroupGroupingValue;

  @NonNull
  public final TextView gameGroupGroupingValueTitle;

  /**
   * First of the eleven ranking fields, which mirror the twelve grouping fields above minus
   * gameGroupGroupingTitle.
   */
  @NonNull
  public final ImageView gameGroupRankingColorBg;

  @NonNull
  public final RelativeLayout gameGroupRankingContainer;

  @NonNull
  public final TextView gameGroupRankingEmpty;

  @NonNull
  public final LinearLayout gameGroupRankingInfoContainer;

  @NonNull
  public final TextView gameGroupRankingRank;

  @NonNull
  public final TextView gameGroupRankingTime;

  @NonNull
  public final BackgroundView gameGroupRankingTimeContainer;

  @NonNull
  public final TextView gameGroupRankingTimeTitle;

  @NonNull
  public final TextView gameGroupRankingType;

  @NonNull
  public final TextView gameGroupRankingValue;

  @NonNull
  public final TextView gameGroupRankingValueTitle;

  /**
   * The task fields come in hide/show pairs for the container, the icon and the title image. They
   * are followed by a progress bar and by text views for the time, the time title, the task title
   * and the value.
   */
  @NonNull
  public final RelativeLayout gameGroupTaskContainerHide;

  @NonNull
  public final RelativeLayout gameGroupTaskContainerShow;

  @NonNull
  public final ImageView gameGroupTaskIconHide;

  @NonNull
  public final ImageView gameGroupTaskIconShow;

  @NonNull
  public final ProgressBar gameGroupTaskPb;

  @NonNull
  public final TextView gameGroupTaskTime;

  @NonNull
  public final TextView gameGroupTaskTimeTitle;

  @NonNull
  public final TextView gameGroupTaskTitle;

  @NonNull
  public final ImageView gameGroupTaskTitleHide;

  @NonNull
  public final ImageView gameGroupTaskTitleShow;

  @NonNull
  public final TextView gameGroupTaskValue;

  /**
   * The last view that bind looks up. If several IDs are missing, all the earlier ones are
   * reported first, one per failed call.
   */
  @NonNull
  public final TextView testResult;

  private AvLiveroomFloatGameGroupBinding(@NonNull View rootView,
      @NonNull TouchMoveLayout gameGroupContainer,
      @NonNull RelativeLayout gameGroupDiffContainer, @NonNull TextView gameGroupDiffDown,
      @NonNull TextView gameGroupDiffUp, @NonNull ImageView gameGroupGroupingColorBg,
      @NonNull RelativeLayout gameGroupGroupingContainer, @NonNull TextView gameGroupGroupingEmpty,
      @NonNull LinearLayout gameGroupGroupingInfoContainer,
      @NonNull TextView gameGroupGroupingRank, @NonNull TextView gameGroupGroupingTime,
      @NonNull BackgroundView gameGroupGroupingTimeContainer,
      @NonNull TextView gameGroupGroupingTimeTitle, @NonNull TextView gameGroupGroupingTitle,
      @NonNull TextView gameGroupGroupingType, @NonNull TextView gameGroupGroupingValue,
      @NonNull TextView gameGroupGroupingValueTitle, @NonNull ImageView gameGroupRankingColorBg,
      @NonNull RelativeLayout gameGroupRankingContainer, @NonNull TextView gameGroupRankingEmpty,
      @NonNull LinearLayout gameGroupRankingInfoContainer,
      @NonNull TextView gameGroupRankingRank, @NonNull TextView gameGroupRankingTime,
      @NonNull BackgroundView gameGroupRankingTimeContainer,
      @NonNull TextView gameGroupRankingTimeTitle, @NonNull TextView gameGroupRankingType,
      @NonNull TextView gameGroupRankingValue, @NonNull TextView gameGroupRankingValueTitle,
      @NonNull RelativeLayout gameGroupTaskContainerHide,
      @NonNull RelativeLayout gameGroupTaskContainerShow, @NonNull ImageView gameGroupTaskIconHide,
      @NonNull ImageView gameGroupTaskIconShow, @NonNull ProgressBar gameGroupTaskPb,
      @NonNull TextView gameGroupTaskTime, @NonNull TextView gameGroupTaskTimeTitle,
      @NonNull TextView gameGroupTaskTitle, @NonNull ImageView gameGroupTaskTitleHide,
      @NonNull ImageView gameGroupTaskTitleShow, @NonNull TextView gameGroupTaskValue,
      @NonNull TextView testResult) {
    // Plain assignments only; construction does not touch the view tree.
    this.rootView = rootView;
    this.gameGroupContainer = gameGroupContainer;
    this.gameGroupDiffContainer = gameGroupDiffContainer;
    this.gameGroupDiffDown = gameGroupDiffDown;
    this.gameGroupDiffUp = gameGroupDiffUp;
    this.gameGroupGroupingColorBg = gameGroupGroupingColorBg;
    this.gameGroupGroupingContainer = gameGroupGroupingContainer;
    this.gameGroupGroupingEmpty = gameGroupGroupingEmpty;
    this.gameGroupGroupingInfoContainer = gameGroupGroupingInfoContainer;
    this.gameGroupGroupingRank = gameGroupGroupingRank;
    this.gameGroupGroupingTime = gameGroupGroupingTime;
    this.gameGroupGroupingTimeContainer = gameGroupGroupingTimeContainer;
    this.gameGroupGroupingTimeTitle = gameGroupGroupingTimeTitle;
    this.gameGroupGroupingTitle = gameGroupGroupingTitle;
    this.gameGroupGroupingType = gameGroupGroupingType;
    this.gameGroupGroupingValue = gameGroupGroupingValue;
    this.gameGroupGroupingValueTitle = gameGroupGroupingValueTitle;
    this.gameGroupRankingColorBg = gameGroupRankingColorBg;
    this.gameGroupRankingContainer = gameGroupRankingContainer;
    this.gameGroupRankingEmpty = gameGroupRankingEmpty;
    this.gameGroupRankingInfoContainer = gameGroupRankingInfoContainer;
    this.gameGroupRankingRank = gameGroupRankingRank;
    this.gameGroupRankingTime = gameGroupRankingTime;
    this.gameGroupRankingTimeContainer = gameGroupRankingTimeContainer;
    this.gameGroupRankingTimeTitle = gameGroupRankingTimeTitle;
    this.gameGroupRankingType = gameGroupRankingType;
    this.gameGroupRankingValue = gameGroupRankingValue;
    this.gameGroupRankingValueTitle = gameGroupRankingValueTitle;
    this.gameGroupTaskContainerHide = gameGroupTaskContainerHide;
    this.gameGroupTaskContainerShow = gameGroupTaskContainerShow;
    this.gameGroupTaskIconHide = gameGroupTaskIconHide;
    this.gameGroupTaskIconShow = gameGroupTaskIconShow;
    this.gameGroupTaskPb = gameGroupTaskPb;
    this.gameGroupTaskTime = gameGroupTaskTime;
    this.gameGroupTaskTimeTitle = gameGroupTaskTimeTitle;
    this.gameGroupTaskTitle = gameGroupTaskTitle;
    this.gameGroupTaskTitleHide = gameGroupTaskTitleHide;
    this.gameGroupTaskTitleShow = gameGroupTaskTitleShow;
    this.gameGroupTaskValue = gameGroupTaskValue;
    this.testResult = testResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view that bind received. For a binding made through inflate, that is the parent
    // container, which still holds any children it had before inflation.
    return rootView;
  }

  /**
   * Inflates the layout, attaches it to parent, and binds against parent itself. There is no
   * variant that leaves the views detached, so the caller must supply the container up front.
   */
  @NonNull
  public static AvLiveroomFloatGameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent when parent is non-null, so its
    // return value is not used; the views are reached afterwards by searching parent.
    inflater.inflate(R.layout.av_liveroom_float_game_group, parent);
    // The lookups go through parent's children in order. If parent already held a view with one of
    // these IDs before this call, that earlier view is the one that gets bound.
    return bind(parent);
  }

  /**
   * Looks up each required view under rootView and returns a binding only when all of them are
   * found. The first lookup that fails ends the search. It works on any tree that contains these
   * IDs, not only one created by inflate.
   */
  @NonNull
  public static AvLiveroomFloatGameGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block to the error path after it. Reaching the
    // return inside the block means every lookup succeeded.
    missingId: {
      // findChildViewById searches rootView's children and their descendants, never rootView
      // itself. It returns null when rootView is not a ViewGroup, so for a plain view this first
      // check already fails.
      id = R.id.game_group_container;
      TouchMoveLayout gameGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupContainer == null) {
        break missingId;
      }

      id = R.id.game_group_diff_container;
      RelativeLayout gameGroupDiffContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupDiffContainer == null) {
        break missingId;
      }

      // Example: the tree has the container and the diff views, but no game_group_diff_down. The
      // first two checks pass, id becomes R.id.game_group_diff_down, the lookup returns null, and
      // the exception names that ID.
      id = R.id.game_group_diff_down;
      TextView gameGroupDiffDown = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupDiffDown == null) {
        break missingId;
      }

      id = R.id.game_group_diff_up;
      TextView gameGroupDiffUp = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupDiffUp == null) {
        break missingId;
      }

      id = R.id.game_group_grouping_color_bg;
      ImageView gameGroupGroupingColorBg = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupGroupingColorBg == null) {
        break missingId;
      }

      id = R.id.game_group_grouping_container;
      RelativeLayout gameGroupGroupingContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupGroupingContainer == null) {
        break missingId;
      }

      id = R.id.game_group_grouping_empty;
      TextView gameGroupGroupingEmpty = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupGroupingEmpty == null) {
        break missingId;
      }

      id = R.id.game_group_grouping_info_container;
      LinearLayout gameGroupGroupingInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupGroupingInfoContainer == null) {
        break missingId;
      }

      id = R.id.game_group_grouping_rank;
      TextView gameGroupGroupingRank = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupGroupingRank == null) {
        break missingId;
      }

      id = R.id.game_group_grouping_time;
      TextView gameGroupGroupingTime = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupGroupingTime == null) {
        break missingId;
      }

      id = R.id.game_group_grouping_time_container;
      BackgroundView gameGroupGroupingTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupGroupingTimeContainer == null) {
        break missingId;
      }

      id = R.id.game_group_grouping_time_title;
      TextView gameGroupGroupingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupGroupingTimeTitle == null) {
        break missingId;
      }

      id = R.id.game_group_grouping_title;
      TextView gameGroupGroupingTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupGroupingTitle == null) {
        break missingId;
      }

      id = R.id.game_group_grouping_type;
      TextView gameGroupGroupingType = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupGroupingType == null) {
        break missingId;
      }

      id = R.id.game_group_grouping_value;
      TextView gameGroupGroupingValue = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupGroupingValue == null) {
        break missingId;
      }

      id = R.id.game_group_grouping_value_title;
      TextView gameGroupGroupingValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupGroupingValueTitle == null) {
        break missingId;
      }

      id = R.id.game_group_ranking_color_bg;
      ImageView gameGroupRankingColorBg = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupRankingColorBg == null) {
        break missingId;
      }

      id = R.id.game_group_ranking_container;
      RelativeLayout gameGroupRankingContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupRankingContainer == null) {
        break missingId;
      }

      id = R.id.game_group_ranking_empty;
      TextView gameGroupRankingEmpty = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupRankingEmpty == null) {
        break missingId;
      }

      id = R.id.game_group_ranking_info_container;
      LinearLayout gameGroupRankingInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupRankingInfoContainer == null) {
        break missingId;
      }

      id = R.id.game_group_ranking_rank;
      TextView gameGroupRankingRank = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupRankingRank == null) {
        break missingId;
      }

      id = R.id.game_group_ranking_time;
      TextView gameGroupRankingTime = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupRankingTime == null) {
        break missingId;
      }

      id = R.id.game_group_ranking_time_container;
      BackgroundView gameGroupRankingTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupRankingTimeContainer == null) {
        break missingId;
      }

      id = R.id.game_group_ranking_time_title;
      TextView gameGroupRankingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupRankingTimeTitle == null) {
        break missingId;
      }

      id = R.id.game_group_ranking_type;
      TextView gameGroupRankingType = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupRankingType == null) {
        break missingId;
      }

      id = R.id.game_group_ranking_value;
      TextView gameGroupRankingValue = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupRankingValue == null) {
        break missingId;
      }

      id = R.id.game_group_ranking_value_title;
      TextView gameGroupRankingValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupRankingValueTitle == null) {
        break missingId;
      }

      id = R.id.game_group_task_container_hide;
      RelativeLayout gameGroupTaskContainerHide = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupTaskContainerHide == null) {
        break missingId;
      }

      id = R.id.game_group_task_container_show;
      RelativeLayout gameGroupTaskContainerShow = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupTaskContainerShow == null) {
        break missingId;
      }

      id = R.id.game_group_task_icon_hide;
      ImageView gameGroupTaskIconHide = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupTaskIconHide == null) {
        break missingId;
      }

      id = R.id.game_group_task_icon_show;
      ImageView gameGroupTaskIconShow = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupTaskIconShow == null) {
        break missingId;
      }

      id = R.id.game_group_task_pb;
      ProgressBar gameGroupTaskPb = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupTaskPb == null) {
        break missingId;
      }

      id = R.id.game_group_task_time;
      TextView gameGroupTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupTaskTime == null) {
        break missingId;
      }

      id = R.id.game_group_task_time_title;
      TextView gameGroupTaskTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupTaskTimeTitle == null) {
        break missingId;
      }

      id = R.id.game_group_task_title;
      TextView gameGroupTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupTaskTitle == null) {
        break missingId;
      }

      id = R.id.game_group_task_title_hide;
      ImageView gameGroupTaskTitleHide = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupTaskTitleHide == null) {
        break missingId;
      }

      id = R.id.game_group_task_title_show;
      ImageView gameGroupTaskTitleShow = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupTaskTitleShow == null) {
        break missingId;
      }

      id = R.id.game_group_task_value;
      TextView gameGroupTaskValue = ViewBindings.findChildViewById(rootView, id);
      if (gameGroupTaskValue == null) {
        break missingId;
      }

      // As in every earlier check, id is set before the lookup. If this view alone is missing, the
      // error path names test_result.
      id = R.id.test_result;
      TextView testResult = ViewBindings.findChildViewById(rootView, id);
      if (testResult == null) {
        break missingId;
      }

      // Every view is non-null at this point. The argument list must follow the constructor's
      // parameter order exactly.
      return new AvLiveroomFloatGameGroupBinding(rootView, gameGroupContainer,
          gameGroupDiffContainer, gameGroupDiffDown, gameGroupDiffUp, gameGroupGroupingColorBg,
          gameGroupGroupingContainer, gameGroupGroupingEmpty, gameGroupGroupingInfoContainer,
          gameGroupGroupingRank, gameGroupGroupingTime, gameGroupGroupingTimeContainer,
          gameGroupGroupingTimeTitle, gameGroupGroupingTitle, gameGroupGroupingType,
          gameGroupGroupingValue, gameGroupGroupingValueTitle, gameGroupRankingColorBg,
          gameGroupRankingContainer, gameGroupRankingEmpty, gameGroupRankingInfoContainer,
          gameGroupRankingRank, gameGroupRankingTime, gameGroupRankingTimeContainer,
          gameGroupRankingTimeTitle, gameGroupRankingType, gameGroupRankingValue,
          gameGroupRankingValueTitle, gameGroupTaskContainerHide, gameGroupTaskContainerShow,
          gameGroupTaskIconHide, gameGroupTaskIconShow, gameGroupTaskPb, gameGroupTaskTime,
          gameGroupTaskTimeTitle, gameGroupTaskTitle, gameGroupTaskTitleHide,
          gameGroupTaskTitleShow, gameGroupTaskValue, testResult);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a caller that wants to handle a mismatched layout must
    // catch that type. No instance exists when this is thrown, so nothing is left partly bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
