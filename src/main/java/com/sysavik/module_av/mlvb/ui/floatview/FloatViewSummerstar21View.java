/*
 * Shows a floating game pendant with two panels: a group/rank panel fed by anchor rank messages
 * and a collapsible star task panel fed by star task messages. setAnchorRankData and
 * setStarTaskData lay out each panel from the latest message and keep that message for click
 * handling. updateGroupTiming and updateStarTiming only rewrite the countdown text, and the star
 * one may hide the star panel. starExpanded is shared by setStarTaskData, the click handler and
 * onHide, while clicks on either panel post a WebDialog event with the stored message's url.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.IdGenerator;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.widget.TextImageView;
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameSummerstar21AnchorRankMsgData;
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameSummerstar21AnchorResultData;
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameSummerstar21StarTaskMsgData;
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.Summerstar21AvatarResource;
import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.lib_showme.service.TaskQueue;
import com.sysavik.lib_showme.utils.ShowmeNavUtil;
import com.sysavik.module_av.mlvb.base.SFloatViewBaseView;
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogSummerstar21Group;
import com.sysavik.module_av.mlvb.ui.dialog.Summerstar21AvatarRunner;
import com.sysavik.module_av.mlvb.ui.widget.GameTouchMoveLayout;
import com.sysavik.showme.av.R;

import app.span.BracketSpanParser;
import app.span.SpanBuilder;
import app.span.TextViewSpanHelper;

import floatcontrol.Summerstar21PendantPresenter;

import rxbus.EventBus;

public class FloatViewSummerstar21View extends SFloatViewBaseView<Summerstar21PendantPresenter> {
  @BindView(R.id.spring21_group_timing_tv) 
  TextView mSpring21GroupTimingTv;
  @BindView(R.id.spring21_group_title_tv) 
  TextView mSpring21GroupTitleTv;
  @BindView(R.id.spring21_group_star_title_tv) 
  TextView mSpring21GroupStarTitleTv;
  @BindView(R.id.spring21_group_rank_tv) 
  TextView mSpring21GroupRankTv;
  @BindView(R.id.spring21_group_value_tv) 
  TextView mSpring21GroupValueTv;
  @BindView(R.id.spring21_group_star_value_tv) 
  TextView mSpring21GroupStarValueTv;
  @BindView(R.id.spring21_group_lose_tv) 
  TextView mSpring21GroupLoseTv;
  @BindView(R.id.spring21_group_previous_next_ll) 
  LinearLayout mSpring21GroupPreviousNextLl;
  @BindView(R.id.spring21_group_ll) 
  LinearLayout mSpring21GroupLl;
  @BindView(R.id.spring21_group_previous_tv) 
  TextView mSpring21GroupPreviousTv;
  @BindView(R.id.spring21_group_next_tv) 
  TextView mSpring21GroupNextTv;
  @BindView(R.id.spring21_star_rl) 
  RelativeLayout mSpring21StarRl;
  @BindView(R.id.spring21_star_container_ll) 
  RelativeLayout mSpring21StarContainerLl;
  /**
   * Whether the star task body is shown below its header; starts true, is flipped by clicking the
   * header and is restored to true by onHide.
   */
  private boolean starExpanded = true;
  @BindView(R.id.spring21_start_lock_ll) 
  LinearLayout mSpring21StartLockLl;
  @BindView(R.id.spring21_start_unlock_ll) 
  LinearLayout mSpring21StartUnlockLl;
  @BindView(R.id.spring21_star_timing_tv) 
  TextView mSpring21StarTimingTv;
  @BindView(R.id.spring21_star_gift_iv) 
  ImageView mSpring21StarGiftIv;
  @BindView(R.id.spring21_star_need_tv) 
  TextView mSpring21StarNeedTv;
  @BindView(R.id.spring21_star_pb) 
  ProgressBar mSpring21StarPb;
  @BindView(R.id.spring21_start_unlock_time_tv) 
  TextView mSpring21StartUnlockTimeTv;
  @BindView(R.id.game_container_spring21) 
  GameTouchMoveLayout mGameContainerSpring21;
  @BindView(R.id.spring21_star_tv) 
  TextImageView mSpring21StarTv;
  @BindView(R.id.spring21_group_container_ll) 
  RelativeLayout mSpring21GroupContainerLl;
  /**
   * Last rank message, kept for the url posted when the group panel is clicked; null until
   * setAnchorRankData runs.
   */
  private GameSummerstar21AnchorRankMsgData rankMsgData;
  /**
   * Last star task message, read for its url on a star panel click; null until setStarTaskData
   * runs.
   */
  private GameSummerstar21StarTaskMsgData taskMsgData;



  public FloatViewSummerstar21View(@NonNull Context context) {
    super(context);
  }

  public FloatViewSummerstar21View(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public FloatViewSummerstar21View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.av_liveroom_float_game_summerstar21;
  }

  @Override
  protected void onInit(Context context) {

  }

  /**
   * Resetting starExpanded means the star panel opens expanded the next time a star task message
   * arrives; both star views stay hidden until then.
   */
  @Override
  protected void onHide() {
    this.setVisibility(View.GONE);
    starExpanded = true;
    mSpring21StarRl.setVisibility(View.GONE);
    mSpring21StarContainerLl.setVisibility(View.GONE);
  }

  public void showAvatarDialog(Summerstar21AvatarResource resource) {
    // Hands the avatar dialog to the shared TaskQueue rather than showing it here.
    Summerstar21AvatarRunner runner = new Summerstar21AvatarRunner(getContext(),resource);
    TaskQueue.getInstance().enqueue(runner);
  }

  public void setVisible(boolean visible) {
  }

  /**
   * Rebuilds the group panel for the message's stage. It first hides every optional row and
   * restores the default height (d_151) and timing margin (d_6), so nothing from an earlier stage
   * lingers. Each stage branch then turns back on only what it needs, and a stageType other than
   * the three handled leaves just these defaults.
   */
  public void setAnchorRankData(GameSummerstar21AnchorRankMsgData anchorRankMsgData) {
    rankMsgData = anchorRankMsgData;
    mSpring21GroupLl.setVisibility(View.GONE);
    mSpring21GroupTitleTv.setVisibility(View.GONE);
    mSpring21GroupPreviousNextLl.setVisibility(View.GONE);
    mSpring21GroupLoseTv.setVisibility(View.GONE);
    mSpring21GroupStarTitleTv.setText(R.string.game_spring21_rank_star_current);
    // Both layout params objects are edited in place; the container height takes effect through
    // the setLayoutParams call at the end of the method.
    ViewGroup.LayoutParams layoutParams = mSpring21GroupContainerLl.getLayoutParams();
    layoutParams.height = ScreenUtils.toPx(R.dimen.d_151);
    RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) mSpring21GroupTimingTv.getLayoutParams();
    containerLayoutParams.bottomMargin = ScreenUtils.toPx(R.dimen.d_6);

    if ("GROUPING".equals(anchorRankMsgData.stageType)) {
      //分组赛
      mSpring21GroupContainerLl.setBackgroundResource(R.drawable.game_sprstar_pendant_group_bg);
      containerLayoutParams.bottomMargin = ScreenUtils.toPx(R.dimen.d_13);
      mSpring21GroupTitleTv.setVisibility(View.VISIBLE);
      // A rank of 0 shows the lose text instead of the rank row.
      if (anchorRankMsgData.rank == 0) {
        setGroupLoseData(R.string.game_spring21_rank_group_before_lose);
      } else {
        setGroupData(anchorRankMsgData);
      }
    } else if ("RANKING".equals(anchorRankMsgData.stageType)) {
      //排位赛
      mSpring21StarRl.setVisibility(View.GONE);
      // The star task panel is hidden in the ranking and ending stages; setStarTaskData shows it
      // again if another task message arrives.
      mSpring21StarContainerLl.setVisibility(View.GONE);
      mSpring21GroupContainerLl.setBackgroundResource(R.drawable.game_sprstar_pendant_group_bg);
      if (anchorRankMsgData.rank == 0) {
        // A rank of 0 gets the shorter d_131 panel and the end background, overriding the values
        // set just above.
        layoutParams.height = ScreenUtils.toPx(R.dimen.d_131);
        mSpring21GroupContainerLl.setBackgroundResource(R.drawable.game_sprstar_pendant_group_bg_end);
        setGroupLoseData(R.string.game_spring21_rank_group_after_lose);
      } else {
        setGroupData(anchorRankMsgData);
        //排名30以内有前后排名
        if (anchorRankMsgData.rank <= 30) {
          mSpring21GroupPreviousNextLl.setVisibility(View.VISIBLE);
          // A neighbour value of 0 is shown as a dash; e.g. upper 0 and below 1520 give "-" and
          // the formatted 1520.
          mSpring21GroupPreviousTv.setText(anchorRankMsgData.upper == 0 ? "-" : NumberFormatUtils.format(anchorRankMsgData.upper));
          mSpring21GroupNextTv.setText(anchorRankMsgData.below == 0 ? "-" : NumberFormatUtils.format(anchorRankMsgData.below));
        }
      }
    } else if ("ENDING".equals(anchorRankMsgData.stageType)) {
      //结束阶段
      mSpring21StarRl.setVisibility(View.GONE);
      mSpring21StarContainerLl.setVisibility(View.GONE);
      layoutParams.height = ScreenUtils.toPx(R.dimen.d_131);
      mSpring21GroupContainerLl.setBackgroundResource(R.drawable.game_sprstar_pendant_group_bg_end);
      if (anchorRankMsgData.rank == 0) {
        setGroupLoseData(R.string.game_spring21_game_lose);
      } else {
        // Replaces the title text set at the top of the method with game_spring21_rank_star.
        mSpring21GroupStarTitleTv.setText(R.string.game_spring21_rank_star);
        setGroupData(anchorRankMsgData);
      }
    }
    mSpring21GroupContainerLl.setLayoutParams(layoutParams);
  }

  public void showResultDialog(GameSummerstar21AnchorResultData result) {
    // Each call builds a new dialog; nothing here keeps a reference to it.
    LiveRoomDialogSummerstar21Group dialog = new LiveRoomDialogSummerstar21Group(getContext());
    dialog.showResult(result);
  }


  /**
   * Shows the star panel and picks one of two bodies by nextPoints: 0 selects the unlock-time body
   * at height d_63, and any other value selects the progress body at d_86. The expand state and
   * arrow drawable follow starExpanded, so a new message keeps the panel collapsed if the user
   * collapsed it.
   */
  public void setStarTaskData(GameSummerstar21StarTaskMsgData starTaskData) {
    taskMsgData = starTaskData;
    mSpring21StartLockLl.setVisibility(View.GONE);
    mSpring21StartUnlockLl.setVisibility(View.GONE);
    mSpring21StarRl.setVisibility(View.VISIBLE);
    mSpring21StarContainerLl.setVisibility(starExpanded ? View.VISIBLE : View.GONE);
    mSpring21StarTv.setDrawableResource(2,starExpanded
        ? R.drawable.game_sprstar_pendant_star_task_arrow_up : R.drawable.game_sprstar_pendant_star_task_arrow_down);
    if (starTaskData.nextPoints == 0) {
      ViewGroup.LayoutParams containerLayoutParams = mSpring21StarContainerLl.getLayoutParams();
      containerLayoutParams.height = ScreenUtils.toPx(R.dimen.d_63);
      ViewGroup.LayoutParams layoutParams = mSpring21StartUnlockLl.getLayoutParams();
      layoutParams.height = ScreenUtils.toPx(R.dimen.d_63);
      mSpring21StartUnlockLl.setVisibility(View.VISIBLE);
      CharSequence timingSpannable = BracketSpanParser.parseToBuilder(ScreenUtils.getString(R.string.game_spring21_star_start_time),
          R.color.c384ABB, new SpanBuilder(R.string.game_spring21_star_start_time0).setTextColorRes(R.color.white).build());
      mSpring21StartUnlockTimeTv.setText(timingSpannable);
    } else {
      ViewGroup.LayoutParams containerLayoutParams = mSpring21StarContainerLl.getLayoutParams();
      containerLayoutParams.height = ScreenUtils.toPx(R.dimen.d_86);
      ViewGroup.LayoutParams layoutParams = mSpring21StartLockLl.getLayoutParams();
      layoutParams.height = ScreenUtils.toPx(R.dimen.d_86);
      mSpring21StartLockLl.setVisibility(View.VISIBLE);
      // Progress is measured within the current step: with curPoints 100, nextPoints 300 and
      // points 180, the bar max is 200, progress is 80, and the need text gets 120.
      int total = starTaskData.nextPoints - starTaskData.curPoints;
      int progress = starTaskData.points - starTaskData.curPoints;
      mSpring21StarPb.setMax(total);
      mSpring21StarPb.setProgress(progress);
      ImageLoadUtils.loadCircle(starTaskData.imgUrl,mSpring21StarGiftIv);
      mSpring21StarNeedTv.setText(IdGenerator.format(R.string.game_spring21_star_task_unlock_need,total-progress));
    }
  }

  /**
   * Only shows the lose text; callers have already hidden the rank row.
   */
  private void setGroupLoseData(int resId) {
    mSpring21GroupLoseTv.setVisibility(View.VISIBLE);
    mSpring21GroupLoseTv.setText(resId);
  }

  private void setGroupData(GameSummerstar21AnchorRankMsgData anchorRankMsgData) {
    mSpring21GroupLl.setVisibility(View.VISIBLE);
    mSpring21GroupValueTv.setText(ShowmeNavUtil.getRankLabel(anchorRankMsgData.rankType));
    // Ranks above 99 are capped in the label: rank 120 shows "99+", rank 7 shows "7".
    mSpring21GroupRankTv.setText(IdGenerator.format(R.string.game_spring21_rank, anchorRankMsgData.rank > 99 ? "99+" : String.valueOf(anchorRankMsgData.rank)));
    mSpring21GroupStarValueTv.setText(NumberFormatUtils.format(anchorRankMsgData.points));
  }

  /**
   * Rewrites only the countdown. remains is divided by 1000 with integer division before
   * formatting, so 90500 becomes 90. The ending stage shows fixed text, and an unknown stage
   * leaves the old text.
   */
  public void updateGroupTiming(GameSummerstar21AnchorRankMsgData gameSummerstar21AnchorRankMsgData) {
    if ("GROUPING".equals(gameSummerstar21AnchorRankMsgData.stageType)) {
      TextViewSpanHelper.setSpannableArray(mSpring21GroupTimingTv,
          new SpanBuilder(R.string.game_spring21_rank_timing_grouping).setTextColor("#384ABB").build(),
          new SpanBuilder(" " + DateUtils3.formatTime(gameSummerstar21AnchorRankMsgData.remains / 1000)).setTextColor("#FFFFFF").build()
      );
    } else if ("RANKING".equals(gameSummerstar21AnchorRankMsgData.stageType)) {
      TextViewSpanHelper.setSpannableArray(mSpring21GroupTimingTv,
          new SpanBuilder(R.string.game_spring21_rank_timing_ranking).setTextColor("#384ABB").build(),
          new SpanBuilder(" " + DateUtils3.formatTime(gameSummerstar21AnchorRankMsgData.remains / 1000)).setTextColor("#FFFFFF").build()
      );
    } else if ("ENDING".equals(gameSummerstar21AnchorRankMsgData.stageType)) {
      mSpring21GroupTimingTv.setText(R.string.game_spring21_end);
    }
  }

  public void updateStarTiming(GameSummerstar21StarTaskMsgData taskMsgData) {
    // The countdown is drawn for every non-negative nextPoints, including 0, using the same
    // division by 1000 as the group timing.
    if (taskMsgData.nextPoints >= 0) {
      TextViewSpanHelper.setSpannableArray(mSpring21StarTimingTv,
          new SpanBuilder(R.string.game_spring21_star_timing).setTextColor("#384ABB").build(),
          new SpanBuilder(" " + DateUtils3.formatTime(taskMsgData.remains / 1000)).setTextColor("#FFFFFF").build()
      );
    }

    // Once displayRemains reaches 0 or below, the whole star panel is hidden regardless of the
    // expand state.
    if (taskMsgData.displayRemains <= 0) {
      mSpring21StarContainerLl.setVisibility(View.GONE);
      mSpring21StarRl.setVisibility(View.GONE);
    }
  }

  /**
   * Dispatches by view id. A click on the star header flips starExpanded and updates the body and
   * arrow to match. The two container clicks open a WebDialog through the event bus with the url
   * of the last stored message, so they rely on the matching set method having run first.
   */
  @OnClick
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.spring21_star_rl) {
      starExpanded = !starExpanded;
      mSpring21StarContainerLl.setVisibility(starExpanded ? View.VISIBLE : View.GONE);
      mSpring21StarTv.setDrawableResource(2,starExpanded
      ? R.drawable.game_sprstar_pendant_star_task_arrow_up : R.drawable.game_sprstar_pendant_star_task_arrow_down);
    } else if (id == R.id.spring21_group_container_ll) {
      EventBus.getInstance().post(new CommonDialogInteraction("WebDialog").setContent(rankMsgData.getUrl()));
    } else if (id == R.id.spring21_star_container_ll) {
      EventBus.getInstance().post(new CommonDialogInteraction("WebDialog").setContent(taskMsgData.url));
    }
  }
}
