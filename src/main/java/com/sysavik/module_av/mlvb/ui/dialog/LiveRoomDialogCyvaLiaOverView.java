/*
 * Shows a streamer's fan club in a dialog: club size, rank, monthly medal and top three fans, and,
 * for viewers, their own membership card with intimacy, level progress, task status and a timed
 * acceleration tip. When the dialog is created it reads the streamer from its arguments and asks
 * the presenter to load the overview. The presenter answers through onOverviewLoaded,
 * onMemberDetailLoaded or showNetworkError. The acceleration countdown is a Runnable reposted on
 * the main handler each second; it shares remainingMillis, accelerateValue and countdownTask with
 * startCountdown and onStop, which cancel it. Clicks become event-bus posts for other screens to
 * handle.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import rxbus.EventBus;

import com.silencedut.taskscheduler.TaskScheduler;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.CyvaLiaOverViewRes;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ResourceUtils;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.dialog.CommonDialogFragment;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_common.view.widget.progress.ColorProgressBar;
import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.lib_showme.interaction.GiftDialogInteraction;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.lib_showme.utils.MedalRenderer;
import com.sysavik.lib_showme.utils.ShowmeViewBinder;
import com.sysavik.module_av.mlvb.ui.interaction.ButtonInteraction;
import com.sysavik.showme.av.R;

import app.span.BracketSpanParser;
import app.span.SpanBuilder;
import app.span.TextViewSpanHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomDialogCyvaLiaOverView extends CommonDialogFragment<CyvaLiaOverviewPresenter> {

    /**
     * The three top-fan image views in rank order; initFansAvatars fills it and bindTopFans
     * indexes it, so it is null until initData2 has run.
     */
    ArrayList<ImageView> fansAvatars;
    @BindView(R.id.bgv_live_status)
    BackgroundView bgvLiveStatus;
    @BindView(R.id.bgv_see)
    BackgroundView bgvSee;
    @BindView(R.id.bgv_tip_accelerate_fans_dialog)
    LinearLayout bgvTipAccelerateFansDialog;
    @BindView(R.id.bv_exp_up_down)
    BackgroundView bvUpDown;
    @BindView(R.id.fly_layout_fans_club_bg)
    ConstraintLayout mFlyLayoutCyvaLiaBg;
    @BindView(R.id.fly_layout_joins)
    FrameLayout mFlyLayoutJoins;
    @BindView(R.id.fly_unjoin_club_send_gift)
    FrameLayout mFlyUnjoinClubSendGift;
    @BindView(R.id.iv_fans_first)
    ImageView mIvFansFirst;
    @BindView(R.id.iv_fans_second)
    ImageView mIvFansSecond;
    @BindView(R.id.iv_fans_third)
    ImageView mIvFansThird;
    @BindView(R.id.iv_streamer_avatar)
    ImageView mIvStreamerAvatar;
    @BindView(R.id.iv_avatar)
    ImageView mIvUserAvatar;
    @BindView(R.id.lly_fans_club_overview_join)
    LinearLayout mLlyCyvaLiaOverViewJoin;
    @BindView(R.id.lly_fans_club_overview_unjoin)
    LinearLayout mLlyCyvaLiaOverViewUnjoin;
    @BindView(R.id.multi_status_view)
    MultiStatusView mMultiStatusView;
    @BindView(R.id.progress)
    ColorProgressBar mProgress;
    @BindView(R.id.sv_fans_club_overview)
    ScrollView mSvCyvaLiaOverview;
    @BindView(R.id.tv_enter_live_status)
    TextView mTvEnterLiveStatus;
    @BindView(R.id.tv_fans_value)
    TextView mTvFansValue;
    @BindView(R.id.tv_medal)
    TextView mTvMedal;
    @BindView(R.id.tv_see_live_status)
    TextView mTvSeeLiveStatus;
    @BindView(R.id.tv_streamer_nickname)
    TextView mTvStreamerNickname;
    @BindView(R.id.tv_streamer_no)
    TextView mTvStreamerNo;
    @BindView(R.id.tv_streamer_no_desc)
    TextView mTvStreamerNoDesc;
    @BindView(R.id.tv_intimate_value)
    TextView mTvUserIntimateValue;
    @BindView(R.id.tv_level_desc)
    TextView mTvUserLevelDesc;
    @BindView(R.id.tv_level_value)
    TextView mTvUserLevelValue;
    @BindView(R.id.tv_nickname)
    TextView mTvUserNickname;
    @BindView(R.id.tv_today_value)
    TextView mTvUserTodayValue;
    @BindView(R.id.tv_today_value_total)
    TextView mTvUserTodayValueTotal;
    @BindView(R.id.tv_current_level)
    TextView tvCurrentLevel;
    @BindView(R.id.tv_intimate_desc)
    TextView tvIntimateDesc;
    @BindView(R.id.fans_medal)
    TextView mFansMedal;
    @BindView(R.id.tv_tip_accelerate_fans_dialog)
    TextView tvTipAccelerateFansDialog;
    @BindView(R.id.tv_today_desc)
    TextView tvTodayDesc;
    @BindView(R.id.tv_exp_up_down)
    TextView tvUpDown;
    /**
     * Read from the "isStreamer" argument in onCreateView; it picks the dialog height and whether
     * the member section is shown.
     */
    private boolean isStreamer = false;
    /**
     * The streamer whose club is shown; onDialogCreated reads it from the arguments and
     * showOverview uses it for the header.
     */
    private SimpleUserEntity streamerEntity;
    /**
     * Milliseconds of acceleration left, set in startCountdown as end time minus server time and
     * lowered by 1000 on each tick.
     */
    private long remainingMillis = 0;
    /**
     * Multiplier shown in the tip; while it is 0, updateAccelerateTip writes no text.
     */
    private int accelerateValue = 0;
    /**
     * The pending tick, or null when no countdown runs; CountdownTask reposts only while this is
     * non-null, so clearing it ends the chain.
     */
    private CountdownTask countdownTask;

    /**
     * The list order first, second, third must match index i in bindTopFans.
     */
    private void initFansAvatars() {
        this.fansAvatars = new ArrayList<>();
        this.fansAvatars.add(mIvFansFirst);
        this.fansAvatars.add(mIvFansSecond);
        this.fansAvatars.add(mIvFansThird);
    }

    /**
     * Retry from the error view runs onDialogCreated again, which reloads the overview through the
     * presenter.
     */
    private void onRetryClick(View view) {
        onDialogCreated();
    }

    /**
     * Hides all three slots first so a shorter list leaves no stale avatars, then shows at most
     * three. For example, two entries show slots 0 and 1 and keep slot 2 hidden; an empty list
     * hides all.
     */
    private void bindTopFans(List<BasicUserEntity> tops) {
        for (ImageView iv : fansAvatars) {
            iv.setVisibility(View.GONE);
        }
        for (int i = 0; i < tops.size() && i < 3; i++) {
            fansAvatars.get(i).setVisibility(View.VISIBLE);
            ImageLoadUtils.loadAvatarWithBorder(tops.get(i).getAvatar(), R.color.cFFFFFF, R.dimen.d_1, fansAvatars.get(i), "style/2x");
        }
    }

    /**
     * Each tick subtracts one second and reposts while more than a second remains. Trace from 3500
     * ms: 2500 updates the tip and reposts; 1500 updates and reposts; 500 hides the tip and stops.
     */
    public class CountdownTask implements Runnable {
        @Override
        public void run() {
            remainingMillis -= 1000;
            if (remainingMillis > 1000) {
                updateAccelerateTip();
                if (countdownTask != null) {
                    TaskScheduler.getMainHandler().postDelayed(countdownTask, 1000);
                }
            } else {
                // Tolerates the bound tip view being null when the last tick runs.
                if (bgvTipAccelerateFansDialog != null) {
                    bgvTipAccelerateFansDialog.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds the formatted accelerate string and appends the remaining whole seconds in brackets;
     * the division truncates, so 2500 ms is formatted as 2 seconds. If the multiplier or the time
     * left is not positive, the old text stays.
     */
    private void updateAccelerateTip() {
        if (accelerateValue > 0 && remainingMillis > 0) {
            tvTipAccelerateFansDialog.setText(ContextResourceUtils.getFormattedString(R.string.accelerate_intimacy_tip, accelerateValue) + " (" + DateUtils3.formatDuration(remainingMillis / 1000) + ")");
        }
    }

    /**
     * A null customEntity skips only the streamer avatar and name. Rank 0 shows the dimmed
     * out-of-ranking text and hides the gap line and medal. A rank over 99 shows "99+", so 120
     * gives "NO.99+". Rank 1 hides the gap line. Any other rank shows the gap to the place ahead,
     * with the number in white inside a dimmed template.
     */
    private void bindOverview(CyvaLiaOverViewRes.CyvaLiaOverView overview, SimpleUserEntity customEntity) {
        if (customEntity != null) {
            ImageLoadUtils.loadAvatar(customEntity.getAvatar(), mIvStreamerAvatar, "style/2x");
            this.mTvStreamerNickname.setText(ResourceUtils.getString(R.string.fans_club_user_fans_club, customEntity.getNickname()));
        }
        this.mTvFansValue.setText(ResourceUtils.getString(R.string.fans_club_num, overview.getSize()));
        if (overview.getRank() == 0) {
            this.mTvStreamerNo.setText(getContext().getString(R.string.fans_club_rank_out));
            this.mTvStreamerNo.setTextColor(getContext().getColor(R.color.c60ffffff));
            this.mTvStreamerNoDesc.setVisibility(View.GONE);
            this.mTvMedal.setVisibility(View.GONE);
        } else {
            String rank = (overview.getRank() > 99) ? "99+" : String.valueOf(overview.getRank());
            this.mTvStreamerNo.setText("NO." + rank);
            this.mTvStreamerNo.setTextColor(getContext().getColor(R.color.cFFE239));
            if (overview.getRank() == 1) {
                this.mTvStreamerNoDesc.setVisibility(View.GONE);
            } else {
                List<SpannableString> spannables = BracketSpanParser.parseToSpans(
                        getString(R.string.fans_club_rank_diff_prior_front),
                        R.color.c60ffffff,
                        new SpanBuilder(String.valueOf(overview.getDiffPrior()))
                                .setTextColorRes(R.color.cFFFFFF)
                                .build()
                );

                TextViewSpanHelper.setSpannableList(mTvStreamerNoDesc, spannables);
                this.mTvStreamerNoDesc.setVisibility(View.VISIBLE);
            }
        }
        // The monthly medal shows only for month ranks 1 to 50. This check runs after the rank
        // block, so it decides the medal's final visibility: rank 0 with month rank 5 ends with
        // the medal shown.
        if (overview.getMonthRank() == 0 || overview.getMonthRank() > 50) {
            this.mTvMedal.setVisibility(View.GONE);
        } else {
            this.mTvMedal.setVisibility(View.VISIBLE);
            // 设置月榜排名徽章
            MedalRenderer.showCharmMedal(mTvMedal, overview.getMonthRank(), R.dimen.d_16);
        }
        bindTopFans(overview.getTops());
    }

    /**
     * Stores both values under the keys that onCreateView and onDialogCreated read back later.
     */
    public static LiveRoomDialogCyvaLiaOverView newInstance(boolean isStreamer, SimpleUserEntity streamerEntity) {
        LiveRoomDialogCyvaLiaOverView fragment = new LiveRoomDialogCyvaLiaOverView();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStreamer", isStreamer);
        bundle.putSerializable("streamerEntity", streamerEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null detail means the user has not joined. It switches to the unjoin layout and calls
     * startCountdown with joined false, which hides the tip and cancels any running tick, then
     * returns before any member view is touched.
     */
    private void bindMemberDetail(CyvaLiaMemberDetail memberDetail) {
        updateJoinLayout(memberDetail == null);
        if (memberDetail == null) {
            startCountdown(false, 0L, 0);
            return;
        }

        // 启动加速状态管理
        startCountdown(true, memberDetail.getMultipleTime(), memberDetail.getMultiple());

        // 先加头像
        ImageLoadUtils.loadAvatar(memberDetail.getAvatar(), mIvUserAvatar, "style/2x");

        // 名字
        mTvUserNickname.setText(memberDetail.getNickname());

        // 当前亲密值
        mTvUserIntimateValue.setText(NumberFormatUtils.formatNumber(memberDetail.getExp()));

        // 今日亲密上限
        mTvUserTodayValueTotal.setText("/" + memberDetail.getTodayExpCap());

        // 粉丝团等级
        int level = memberDetail.getLevel() + 1;
        // The value label shows the next level, level + 1. Level 7 shows "LV.7:" and "LV.8". At
        // level 25 only "LV.25" shows and the next-level label is hidden; the gap text is then not
        // updated.
        mTvUserLevelValue.setText("LV." + level);
        if (memberDetail.getLevel() == 25) {
            tvCurrentLevel.setText("LV." + memberDetail.getLevel());
            mTvUserLevelValue.setVisibility(View.GONE);
        } else {
            tvCurrentLevel.setText("LV." + memberDetail.getLevel() + ":");
            // 经验值差距显示
            mTvUserLevelDesc.setText(ResourceUtils.getString(R.string.fans_club_level_diff_desc, memberDetail.getNextLevelExpGap()));
            mTvUserLevelValue.setVisibility(View.VISIBLE);
        }

        // 今日上涨的经验值
        mTvUserTodayValue.setText(String.valueOf(memberDetail.getTodayIncreaseExp()));

        // 涨跌标识
        ShowmeViewBinder.bindIntimacyBadge(tvUpDown, bvUpDown, memberDetail);

        // 设置进度条
        mProgress.setMax(memberDetail.getExpTotal());
        // The bar shows current exp out of this level's expTotal; the max is set first so the
        // progress is measured against the new total.
        mProgress.setProgress(memberDetail.getExp());

        // 设置粉丝团牌子
        MedalRenderer.showSkinOrFansMedal(mFansMedal, memberDetail.getLevel(),
                memberDetail.getName(), R.dimen.d_24, memberDetail.getSkinImage());

        // Each task row uses one colour pair when done and another when not. The duration task
        // drives mTvSeeLiveStatus and bgvSee; the other task drives mTvEnterLiveStatus and
        // bgvLiveStatus.
        if (memberDetail.isJointDurationTaskCompeletd()) {
            mTvSeeLiveStatus.setText(getContext().getString(R.string.fans_club_up_task_complete));
            mTvSeeLiveStatus.setTextColor(getContext().getResources().getColor(R.color.cB2B2B2));
            bgvSee.setBorderColor(getContext().getResources().getColor(R.color.cB2B2B2));
        } else {
            mTvSeeLiveStatus.setText(getContext().getString(R.string.fans_club_up_task_un_complete));
            mTvSeeLiveStatus.setTextColor(getContext().getResources().getColor(R.color.cFD085E));
            bgvSee.setBorderColor(getContext().getResources().getColor(R.color.cFD085E));
        }
        if (memberDetail.isJointTaskCompeletd()) {
            mTvEnterLiveStatus.setText(getContext().getString(R.string.fans_club_up_task_complete));
            mTvEnterLiveStatus.setTextColor(getContext().getResources().getColor(R.color.cB2B2B2));
            bgvLiveStatus.setBorderColor(getContext().getResources().getColor(R.color.cB2B2B2));
        } else {
            mTvEnterLiveStatus.setText(getContext().getString(R.string.fans_club_up_task_un_complete));
            mTvEnterLiveStatus.setTextColor(getContext().getResources().getColor(R.color.cFD085E));
            bgvLiveStatus.setBorderColor(getContext().getResources().getColor(R.color.cFD085E));
        }
    }

    /**
     * Hides the tip and cancels any pending tick first, so at most one chain of ticks exists.
     * multipleTime is an absolute end time: an end 60000 ms past server time gives remainingMillis
     * 60000, so the tip shows and the first tick comes a second later. If the end time is 1000 ms
     * away or less, or already past, or joined is false, the tip stays hidden. The Long is unboxed
     * in the subtraction, so null would throw.
     */
    public void startCountdown(boolean joined, Long multipleTime, int multiple) {
        bgvTipAccelerateFansDialog.setVisibility(View.GONE);

        if (countdownTask != null) {
            TaskScheduler.getMainHandler().removeCallbacks(countdownTask);
            countdownTask = null;
        }

        long currentTime = ServerTimeService.getInstance().getServerTime();
        remainingMillis = multipleTime - currentTime;
        accelerateValue = multiple;

        if (joined && remainingMillis > 1000) {
            bgvTipAccelerateFansDialog.setVisibility(View.VISIBLE);
            updateAccelerateTip();
            countdownTask = new CountdownTask();
            TaskScheduler.getMainHandler().postDelayed(countdownTask, 1000);
        }
    }

    @Override
    protected CyvaLiaOverviewPresenter createPresenter() {
        return new CyvaLiaOverviewPresenter();
    }

    /**
     * Switches between the unjoin section, with its send-gift button, and the joined section.
     * Setting the scroll view's own layout params again makes it request a new layout after the
     * visibility changes.
     */
    public void updateJoinLayout(boolean showUnjoin) {
        if (showUnjoin) {
            mLlyCyvaLiaOverViewUnjoin.setVisibility(View.VISIBLE);
            mLlyCyvaLiaOverViewJoin.setVisibility(View.GONE);
            mFlyUnjoinClubSendGift.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mSvCyvaLiaOverview.getLayoutParams();
            mSvCyvaLiaOverview.setLayoutParams(params);
        } else {
            mLlyCyvaLiaOverViewUnjoin.setVisibility(View.GONE);
            mLlyCyvaLiaOverViewJoin.setVisibility(View.VISIBLE);
            mFlyUnjoinClubSendGift.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mSvCyvaLiaOverview.getLayoutParams();
            mSvCyvaLiaOverview.setLayoutParams(params);
        }
    }

    /**
     * Each clickable id posts one event-bus message for another screen to act on; only the
     * send-gift button also dismisses this dialog.
     */
    @OnClick({R.id.cl_club_info, R.id.fly_unjoin_club_send_gift, R.id.bgv_streamer_ranking, R.id.bgv_send_gift, R.id.iv_rule})
    @SingleClick2
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cl_club_info) {
            EventBus.getInstance().post(new ButtonInteraction("ShowMemberList"));
        } else if (id == R.id.fly_unjoin_club_send_gift) {
            EventBus.getInstance().post(new ButtonInteraction("GetCyvaLiaGift"));
        } else if (id == R.id.bgv_streamer_ranking) {
            EventBus.getInstance().post(new ButtonInteraction("ShowCharmingList").setData("CurrentMonth"));
        } else if (id == R.id.bgv_send_gift) {
            EventBus.getInstance().post(new GiftDialogInteraction("GiftClick"));
            dismiss();
        } else if (id == R.id.iv_rule) {
            // Opens the club rules page in a web dialog through a CommonDialogInteraction.
            EventBus.getInstance().post(new CommonDialogInteraction("WebDialog").setData("https://h5.fanclub.example/fanGroupRules/fanGroupRules.html"));
        }
    }

    /**
     * The streamer view uses a fixed dimension because it has no member section. Viewers get 67.5%
     * of the screen height, so a 2000 px screen gives 1350.
     */
    @Override
    protected int getHeight() {
        if (this.isStreamer) {
            return ScreenUtils.getDimensionPixelSize(R.dimen.d_230);
        }
        return (int) (ScreenUtils.getScreenHeight() * 0.675);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_fans_club_overview;
    }

    @Override
    public boolean shouldShowLoading() {
        return true;
    }

    /**
     * Shows the status view over the content in state 4, with its retry wired to onRetryClick.
     */
    public void showNetworkError() {
        this.mMultiStatusView.setVisibility(View.VISIBLE);
        this.mMultiStatusView.setBackground(getContext().getDrawable(R.drawable.av_top_radius_10_rectangle_white));
        this.mMultiStatusView.setStatus(4);
        this.mMultiStatusView.setStatusDetails(4, 0, 0, 0, v -> LiveRoomDialogCyvaLiaOverView.this.onRetryClick(v));
    }

    /**
     * Sets the label texts with a colon suffix and builds the avatar list that bindTopFans needs.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        this.tvIntimateDesc.setText(getString(R.string.fans_intimate_value) + ":");
        this.tvTodayDesc.setText(getString(R.string.fans_club_medal_today) + ":");
        initFansAvatars();
    }

    /**
     * Reads the streamer again from the arguments on every call, retries included. Without an
     * entity it returns and sends no request.
     */
    @Override
    protected void onDialogCreated() {
        super.onDialogCreated();
        Bundle bundle = getArguments();
        if (bundle != null) {
            streamerEntity = (SimpleUserEntity) bundle.getSerializable("streamerEntity");
        }

        if (streamerEntity == null) {
            return;
        }
        presenter.loadOverview(streamerEntity.getUserId());
    }

    /**
     * isStreamer is read before the base view creation, so getHeight and showOverview later see
     * the argument value.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            isStreamer = getArguments().getBoolean("isStreamer");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Cancels the pending tick and clears the field; nothing restarts it until bindMemberDetail
     * runs again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (countdownTask != null) {
            TaskScheduler.getMainHandler().removeCallbacks(countdownTask);
            countdownTask = null;
        }
    }

    /**
     * b is isStreamer. When it is true, the member section is hidden and the member detail is not
     * bound. When false, the section is shown and the current medal detail is bound, where null
     * falls back to the unjoin layout. The club overview is bound last in both cases.
     */
    public void showOverview(CyvaLiaOverViewRes.CyvaLiaOverView overView, boolean b, SimpleUserEntity streamerEntity) {
        if (b) {
            this.setFlyLayoutJoinsVisible(false);
        } else {
            this.setFlyLayoutJoinsVisible(true);
            bindMemberDetail(overView.getCurrentMedalDetail());
        }
        this.bindOverview(overView, streamerEntity);
    }

    /**
     * Hides the loading or error view, then renders with the stored isStreamer and streamer.
     */
    public void onOverviewLoaded(CyvaLiaOverViewRes.CyvaLiaOverView overView) {
        this.mMultiStatusView.setVisibility(View.GONE);
        showOverview(overView, this.isStreamer, streamerEntity);
    }

    /**
     * Refreshes only the member card, with the same null handling as the first bind.
     */
    public void onMemberDetailLoaded(CyvaLiaMemberDetail memberDetail) {
        bindMemberDetail(memberDetail);
    }

    public void setFlyLayoutJoinsVisible(boolean flyLayoutJoinsVisible) {
        if (flyLayoutJoinsVisible) {
            mFlyLayoutJoins.setVisibility(View.VISIBLE);
        } else {
            mFlyLayoutJoins.setVisibility(View.GONE);
        }
    }
}
