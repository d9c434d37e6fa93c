/*
 * Shows a centred, dimmed avatar reward dialog and closes it after three seconds unless it is
 * dismissed sooner. The views are ButterKnife-bound fields, so bindResource may run only after
 * binding. bindResource fills the text and image, shows the dialog, schedules the timed dismiss
 * under a per-instance key and sets a listener. On any dismissal that listener cancels the timer
 * and calls the caller's listener.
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
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.Summerstar21AvatarResource;
import com.sysavik.showme.av.R;

import java.util.concurrent.TimeUnit;

import app.rx.DelayedTaskManager;

public class LiveRoomDialogSummerstar21Avatar extends CommonDialog {

    @BindView(R.id.spring21_avatar_iv_avatar)
    ImageView mSpring21AvatarIvAvatar;
    @BindView(R.id.spring21_avatar_tv_hours)
    TextView mSpring21AvatarTvHours;
    @BindView(R.id.spring21_avatar_tv_rank)
    TextView mSpring21AvatarTvRank;
    @BindView(R.id.spring21_avatar_tv_title)
    TextView mSpring21AvatarTvTitle;

    /**
     * Adds this instance's hashCode, so separate dialogs normally get separate timer keys and do
     * not cancel each other's tasks.
     */
    private final String dismissKey = "LiveRoomDialogSummerstar21Avatar" + hashCode();

    public LiveRoomDialogSummerstar21Avatar(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        //initViews in bindResource
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_dialog_summerstar21_avatar;
    }

    @Override
    protected float getDimAmount() {
        return 0.7f;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected float getYOffsetRatio(Context context) {
        return 0.33433282f;
    }

    @Override
    protected int getWidth() {
        return ScreenUtils.dimenToPx(R.dimen.d_253);
    }

    public void bindResource(Summerstar21AvatarResource item, DialogInterface.OnDismissListener onDismissListener){
        mSpring21AvatarTvTitle.setText(item.words);
        mSpring21AvatarTvRank.setText(item.name);
        // The hours value is formatted into the string resource, not shown raw.
        mSpring21AvatarTvHours.setText(IdGenerator.getFormattedString(
            R.string.game_spring21_task_get_avatar_hour,item.hours));
        ImageLoadUtils.load(item.url, mSpring21AvatarIvAvatar);
        show();
        // Scheduled after show; when three seconds pass, dismiss runs and so does the listener set
        // below.
        DelayedTaskManager.getInstance().scheduleDelayed(dismissKey, 3L, TimeUnit.SECONDS,this::dismiss);

        // Every dismissal, timed or manual, goes through handleDismiss.
        setOnDismissListener(dialog -> handleDismiss(onDismissListener,dialog));
    }

    private void handleDismiss(DialogInterface.OnDismissListener onDismissListener, DialogInterface dialog) {
        // Cancelling the pending task means a manual dismiss is not followed by a second, timed
        // one.
        DelayedTaskManager.getInstance().cancelTask(dismissKey);
        // The caller's listener must be non-null, and it is passed this dialog.
        onDismissListener.onDismiss(this);
    }

}
