/*
 * Shows a centered, dimmed result dialog that fills an avatar, a rank label and a formatted rank
 * from the result data, then closes itself after three seconds. showResult fills the bound views,
 * displays the dialog and schedules the timed dismiss under a per-instance tag. Any later
 * dismissal cancels that tag's task, so closing early leaves no pending dismiss behind.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.sysavik.lib_common.util.IdGenerator;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameSummerstar21AnchorResultData;
import com.sysavik.lib_showme.utils.ShowmeNavUtil;
import com.sysavik.showme.av.R;

import java.util.concurrent.TimeUnit;

import app.rx.DelayedTaskManager;

/**
 * 暑期星团结果
 */
public class LiveRoomDialogSummerstar21Group extends CommonDialog {

    @BindView(R.id.spring21_group_iv_avatar) ImageView mSpringGroupIvAvatar;
    @BindView(R.id.spring21_group_tv_name) TextView mSpringGroupTvName;
    @BindView(R.id.spring21_group_tv_rank) TextView mSpringGroupTvRank;
    /**
     * Appending hashCode makes the tag differ between instances in most cases, so cancelling one
     * dialog's timer does not normally touch another's.
     */
    private final String dismissTag = "LiveRoomDialogSprStar21Group" + hashCode();

    public LiveRoomDialogSummerstar21Group(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getWidth() {
        return ScreenUtils.getDimensionPixelSize(R.dimen.d_295);
    }

    @Override
    protected void initViews(Context context) {
    }

    /**
     * resultData must be non-null and the three view fields must already be bound, since every
     * field is read or written without checks.
     */
    public void showResult(GameSummerstar21AnchorResultData resultData) {
        // 主播头像
        ImageLoadUtils.loadAvatar(resultData.avatar, mSpringGroupIvAvatar);
        // 名字
        mSpringGroupTvName.setText(ShowmeNavUtil.getRankLabel(resultData.rankType));
        // 排名
        mSpringGroupTvRank.setText(IdGenerator.getString(R.string.game_spring21_rank, resultData.rank));
        // The dialog is shown before the timer is scheduled, so the three seconds count from
        // display.
        showImmersive();
        DelayedTaskManager.getInstance()
                .scheduleDelayed(dismissTag, 3L, TimeUnit.SECONDS, this::dismiss);
        // The listener is set again on each call and replaces any earlier one; if the timer itself
        // triggered dismiss, the cancel runs after the task has already fired.
        setOnDismissListener(di -> cancelDismissTask((DialogInterface) di));
    }

    /**
     * The dialog argument is ignored; only the instance tag selects which task to cancel.
     */
    private void cancelDismissTask(DialogInterface di) {
        DelayedTaskManager.getInstance().cancelTask(dismissTag);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected float getDimAmount() {
        return 0.7f;
    }

    @Override
    protected float getYOffsetRatio(Context context) {
        return 0.1964018f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_summerstar21_group;
    }
}
