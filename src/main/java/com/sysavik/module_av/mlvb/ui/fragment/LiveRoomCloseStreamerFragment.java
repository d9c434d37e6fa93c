/*
 * Shows the closing summary for a live code. newInstance packs the code, the cover and a
 * network-error flag into the fragment arguments. initWithBundle reads them back, chooses which
 * buttons and error labels are visible and loads a blurred cover. loadDataOnCreate asks
 * LiveCodePresenter for the statistics, and the LiveCodeView callback showLiveCode writes
 * duration, viewer, earning and ban fields. A click either restarts through the
 * LiveRestartNavigator obtained from BusRegistry, or posts a tab-index event and finishes the
 * activity.
 */
package com.sysavik.module_av.mlvb.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavik.lib_common.bean.LiveShowLiveCodeEntity;
import com.sysavik.lib_common.ibus.BusRegistry;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.view.baseview.BaseFragment;
import com.sysavik.module_av.mlvb.ui.presenter.LiveCodePresenter;
import com.sysavik.module_av.mlvb.ui.presenter.LiveCodeView;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R2;

import app.event.TabIndexEvent;
import org.greenrobot.eventbus.EventBus;

public class LiveRoomCloseStreamerFragment extends BaseFragment<LiveCodePresenter>
        implements LiveCodeView {

    /**
     * Key sent to the presenter; stays null when the fragment has no arguments.
     */
    private String liveCode;

    /**
     * Passed to ImageLoadUtils.loadDefaultBlur for the background; may be null.
     */
    private String liveCover;

    /**
     * When true, the network-error labels and the start-again button are shown; when false,
     * start-again is hidden.
     */
    private boolean showNetError;

    /**
     * Made visible in both branches of initWithBundle, so it is always the shown exit button.
     */
    @BindView(R2.id.av_room_close_back_main)
    RelativeLayout mAvRoomCloseBackMain;

    /**
     * Hidden in both branches of initWithBundle, yet it still routes clicks to onViewClicked.
     */
    @BindView(R2.id.av_room_close_back_main_copy)
    RelativeLayout mAvRoomCloseBackMainCopy;

    @BindView(R2.id.av_room_close_blur_cover)
    ImageView mCloserBlurCover;

    @BindView(R2.id.av_room_close_network_error1)
    TextView mAvRoomCloseNetworkError1;

    @BindView(R2.id.av_room_close_network_error2)
    TextView mAvRoomCloseNetworkError2;

    @BindView(R2.id.av_room_close_ban1)
    TextView mAvRoomCloseBan1;

    @BindView(R2.id.av_room_close_ban2)
    TextView mAvRoomCloseBan2;

    @BindView(R2.id.av_room_close_alive_time)
    TextView mAvRoomCloseAliveTime;

    @BindView(R2.id.av_room_close_uv)
    TextView mAvRoomCloseUv;

    @BindView(R2.id.av_room_close_new_focus)
    TextView mAvRoomCloseNewFocus;

    @BindView(R2.id.av_room_close_star_earn)
    TextView mAvRoomCloseStarEarn;

    @BindView(R2.id.av_room_close_lucky_earn)
    TextView mAvRoomCloseLuckyEarn;

    @BindView(R2.id.av_room_close_total_earn)
    TextView mAvRoomCloseTotalEarn;

    @BindView(R2.id.av_room_close_heat)
    TextView mAvRoomCloseHeat;

    @BindView(R2.id.av_room_close_share)
    TextView mAvRoomCloseShare;

    /**
     * Visible only in the network-error case.
     */
    @BindView(R2.id.av_room_close_start_again)
    RelativeLayout mAvRoomCloseStartAgain;

    /**
     * showLiveCode only ever makes this visible and never hides it, so its starting visibility
     * comes from the layout.
     */
    @BindView(R2.id.layout_lucky_earn)
    LinearLayout layoutLuckyEarn;

    /**
     * The keys written here must match the ones initWithBundle reads, or the fields fall back to
     * null and false.
     */
    public static LiveRoomCloseStreamerFragment newInstance(String liveCode,
                                                            String liveCover,
                                                            boolean showNetError) {
        LiveRoomCloseStreamerFragment fragment = new LiveRoomCloseStreamerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("live_code", liveCode);
        bundle.putString("live_cover", liveCover);
        bundle.putBoolean("live_show_net_error", showNetError);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLiveCode(LiveShowLiveCodeEntity liveCodeEntity) {
        // Duration goes through DateUtils3, money values through formatAmount, and counts through
        // formatCount.
        mAvRoomCloseAliveTime.setText(DateUtils3.formatDuration(liveCodeEntity.getDuration()));
        mAvRoomCloseStarEarn.setText(NumberFormatUtils.formatAmount(liveCodeEntity.getReceptions()));
        mAvRoomCloseUv.setText(NumberFormatUtils.formatCount(liveCodeEntity.getUv()));
        mAvRoomCloseHeat.setText(NumberFormatUtils.formatCount(liveCodeEntity.getPeek()));
        mAvRoomCloseNewFocus.setText(NumberFormatUtils.formatCount(liveCodeEntity.getFansDifference()));
        mAvRoomCloseShare.setText(NumberFormatUtils.formatCount(liveCodeEntity.getShares()));
        // Shown when the status flag is set or the lucky coin is positive. For example, a true
        // flag with a null coin shows formatAmount(0), a false flag with coin 5 shows 5, and a
        // false flag with coin 0 leaves the row untouched.
        if (liveCodeEntity.isShowStatus() || (liveCodeEntity.getLuckyCoin() != null && liveCodeEntity.getLuckyCoin() > 0)) {
            layoutLuckyEarn.setVisibility(View.VISIBLE);
            mAvRoomCloseLuckyEarn.setText(NumberFormatUtils.formatAmount(liveCodeEntity.getLuckyCoin() != null ? liveCodeEntity.getLuckyCoin() : 0));
        }
        // A null total income is displayed as 0 instead of being unboxed.
        mAvRoomCloseTotalEarn.setText(NumberFormatUtils.formatAmount(liveCodeEntity.getTotalIncome() != null ? liveCodeEntity.getTotalIncome() : 0));
        // TextUtils.equals returns false for a null type. The ban labels are only ever shown here,
        // never hidden again.
        if (TextUtils.equals(liveCodeEntity.getType(), "FORBIDDEN")) {
            mAvRoomCloseBan1.setVisibility(View.VISIBLE);
            mAvRoomCloseBan2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected LiveCodePresenter createPresenter() {
        return new LiveCodePresenter();
    }

    @Override
    public void loadDataOnCreate() {
        super.loadDataOnCreate();
        // liveCode may be null here. bindToLifecycle ties the request to this fragment's
        // lifecycle.
        getPresenter().loadLiveCode(liveCode, bindToLifecycle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.av_fragment_liveroom_close_host_new;
    }

    /**
     * The annotation takes R2 ids, while the comparisons below use R ids, which are the runtime
     * values of the same views.
     */
    @OnClick({R2.id.av_room_close_start_again,
            R2.id.av_room_close_back_main,
            R2.id.av_room_close_back_main_copy})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.av_room_close_start_again) {
            FragmentActivity activity = getActivity();
            // Skips the restart when the fragment is detached or the activity is already closing.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // The navigator implementation is resolved at click time, not stored.
            BusRegistry.INSTANCE
                    .create(LiveRestartNavigator.class)
                    .restart(activity);
        } else if (id == R.id.av_room_close_back_main || id == R.id.av_room_close_back_main_copy) {
            Activity activity = getActivity();
            // The event is posted before the activity check, so it is sent even when the activity
            // is gone or finishing.
            EventBus.getDefault().post(new TabIndexEvent(0));
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.finish();
        }
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // Reads getArguments(), not the bundle parameter, so values come only from newInstance.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys leave liveCode and liveCover null, and the boolean defaults to false.
            liveCode = arguments.getString("live_code", null);
            liveCover = arguments.getString("live_cover", null);
            showNetError = arguments.getBoolean("live_show_net_error");
        }

        //断网导致结束的式样
        if (showNetError) {
            // This sets visibility on bound views, so the binding must already exist when this
            // method runs.
            mAvRoomCloseNetworkError1.setVisibility(View.VISIBLE);
            mAvRoomCloseNetworkError2.setVisibility(View.VISIBLE);
            mAvRoomCloseStartAgain.setVisibility(View.VISIBLE);
            mAvRoomCloseBackMain.setVisibility(View.VISIBLE);
            mAvRoomCloseBackMainCopy.setVisibility(View.GONE);
        } else {
            // Without the flag, no error labels are touched and the only exit is the back button.
            mAvRoomCloseStartAgain.setVisibility(View.GONE);
            mAvRoomCloseBackMain.setVisibility(View.VISIBLE);
            mAvRoomCloseBackMainCopy.setVisibility(View.GONE);
        }
        // Runs in both branches, even when liveCover is null.
        ImageLoadUtils.loadDefaultBlur(liveCover, mCloserBlurCover);
    }

}
