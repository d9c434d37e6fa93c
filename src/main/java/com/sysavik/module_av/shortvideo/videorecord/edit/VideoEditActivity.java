/*
 * Editing screen that opens the clip at videoPath through VideoEditManager, takes the
 * TXVideoEditer and duration from the returned controller, and plays a looping preview. playState
 * is shared by the lifecycle callbacks and the click handlers, and it tells onPause and onResume
 * whether to pause, resume or rebuild that preview. onViewClicked passes each click to
 * SingleClickAspect2's around advice, and onClickBody holds the per-id actions: play, pause,
 * effects, filters, cover choice and publishing. Back presses choose a path from the dialog and
 * cover state and from VideoDraftHolder's part lists, and finish resets the holder's filter and
 * cover and closes the editor.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.ugc.TXVideoEditer;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.util.StatusBarUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.module_av.CircleProgressDialog;
import com.sysavik.module_av.shortvideo.videorecord.draft.VideoDraftHolder;
import com.sysavik.module_av.shortvideo.videorecord.edit.cover.CoverFloatView;
import com.sysavik.module_av.shortvideo.videorecord.edit.fillter.FilterDialog;
import com.sysavik.showme.av.R;

import java.util.Iterator;

import activity.ActivityStack;
import app.event.VideoEditEvent;
import log.Logger;
import app.draft.RecordView;
import app.draft.VideoDraftPresenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import record.RecordEventListener;
import route.queue.RouterDispatcher;

/**
 * 视频编辑
 */
@Route(path = "/short_video/edit")
public class VideoEditActivity extends BaseActivity<VideoDraftPresenter> implements RecordView, RecordEventListener,
        TXVideoEditer.TXVideoPreviewListener {
    @Autowired(name = "skip_from")
    String skipFrom;
    @Autowired(name = "video_path")
    String videoPath;
    private MessageDialog exitDialog;
    private FilterDialog filterDialog;
    private CircleProgressDialog progressDialog;
    @BindView(R.id.v_root)
    View mVRoot;
    @BindView(R.id.layout_player)
    FrameLayout mLayoutPlayer;
    @BindView(R.id.tv_back)
    View mTvBack;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.layout_tool)
    LinearLayout mLayoutTool;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.cover_choose_view)
    CoverFloatView mCoverView;

    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSE = 3;
    private static final int STATE_STOP = 4;
    /**
     * The state starts as playing because initWithBundle begins the preview at once. STATE_STOP
     * marks a torn-down preview that onResume must rebuild rather than simply resume.
     */
    private int playState = STATE_PLAYING;
    /**
     * Clip length taken from the editor's video info, used as the end of every restart.
     */
    private long duration;
    private TXVideoEditer videoEditer;

    /**
     * Finishes each activity on the stack that implements RecordEventListener, which includes this
     * screen and VideoChooseActivity.
     */
    private void finishRelatedActivities() {
        exitDialog.dismiss();
        Activity activity;
        Iterator<Activity> it = ActivityStack.getInstance().getActivities().iterator();
        while (it.hasNext()) {
            activity = it.next();
            if (activity instanceof RecordEventListener) {
                activity.finish();
            }
        }
    }

    /**
     * Used by onRecordStart: it hides the loading UI, marks RouterDispatcher ready, closes the
     * editor and then finishes each RecordEventListener activity.
     */
    private void finishAfterUpload() {
        dismissLoading();
        RouterDispatcher.setReady(true);
        VideoEditManager.getInstance().closeEditor();
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            if (activity instanceof RecordEventListener) {
                activity.finish();
            }
        }
    }

    private void onExitCancel(View v) {
        exitDialog.dismiss();
    }

    private void onDiscardConfirm(View v) {
        finish();
    }

    private void onRecordConfirm(View v) {
        ARouter.getInstance().build("/short_video/record").withBoolean("IS_FROM_DRAFT", true).navigation();
        finish();
    }

    private void onCloseConfirm(View v) {
        finishRelatedActivities();
    }

    @Override
    public int getLayoutId() {
        return R.layout.av_activity_video_edit;
    }

    @Override
    public void showProgressValue(int progress) {
        // The dialog is shown on the first progress value, so progressDialog must already have
        // been created in initWithBundle.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        progressDialog.setDownloadProgress(progress);
    }

    @Override
    public void onRecordStart() {
        // The manager's path is read here, before finishAfterUpload closes the editor.
        EventBus.getDefault().post(new VideoEditEvent(VideoEditManager.getInstance().getPath()));
        finishAfterUpload();
    }

    @Override
    public boolean useCustomLayout() {
        return true;
    }

    @Override
    protected void beforeInitView() {
        // The screen turns on and stays awake while editing; full-screen is added only when
        // StatusBarUtils says the status bar should not be shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (!StatusBarUtils.shouldShowStatusBar(this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // 不显示标题栏
        requestWindowFeature(1);
        // The window feature request above follows Android's rule that features must be requested
        // before the content view is set, and it runs ahead of the base class setup.
        super.beforeInitView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 未在选择封面且未停止时暂停播放
        if (!mCoverView.isShowing() && playState != STATE_STOP) {
            pausePlayback(true);
        }
    }

    @Override
    public void onPreviewFinished() {
        Logger.d("onPreviewFinished");
        // Restarting when the preview ends makes it loop from 0 to duration.
        restartPlayback();
    }

    @Override
    public void onPreviewProgress(int time) {
        Logger.e("onPreviewProgress ========>" + time);
        // mIvCover starts disabled in initWithBundle; the first progress callback enables it, so
        // tapping it to pause only works once playback is running.
        mIvCover.setEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mCoverView.isShowing()) {
            if (playState == STATE_STOP) {
                // A stopped preview, as left after the effect screen or publishing, is rebuilt
                // into mLayoutPlayer and its listener re-registered before playback restarts from
                // zero.
                VideoEditManager.getInstance().initPreview(mLayoutPlayer);
                videoEditer.setTXVideoPreviewListener(this);
                restartPlayback();
            } else {
                // This branch also runs on the first resume, when playState is still PLAYING from
                // initWithBundle.
                resumePlayback();
            }
        }
    }

    private void pausePlayback(boolean showCover) {
        // The icon's visibility is set on every call, but the editor pauses only from PLAYING, so
        // repeat calls or calls while stopped leave the state alone. The cover chooser passes
        // false to keep the play icon hidden.
        mIvPlay.setVisibility(showCover ? View.VISIBLE : View.GONE);
        if (playState == STATE_PLAYING) {
            videoEditer.pausePlay();
            playState = STATE_PAUSE;
        }
    }

    private void resumePlayback() {
        // This sets PLAYING whatever the prior state was; onResume sends the stopped case to
        // restartPlayback instead.
        videoEditer.resumePlay();
        playState = STATE_PLAYING;
        mIvPlay.setVisibility(View.GONE);
    }

    public FrameLayout getPlayerContainer() {
        return mLayoutPlayer;
    }

    @Override
    public VideoDraftPresenter createPresenter() {
        return new VideoDraftPresenter();
    }

    /**
     * 播放视频
     */
    public void restartPlayback() {
        playFromTime(0L, duration);
    }

    @Override
    protected void setupSystemUi() {
    }

    public void playFromTime(long startMs, long endMs) {
        // The editer plays the range from startMs to endMs; restartPlayback passes 0 and the clip
        // duration.
        videoEditer.startPlayFromTime(startMs, endMs);
        playState = STATE_PLAYING;
        mIvPlay.setVisibility(View.GONE);
    }

    public void stopPlayback() {
        videoEditer.stopPlay();
        // STATE_STOP makes onPause skip pausing and makes onResume rebuild the preview.
        playState = STATE_STOP;
    }

    @Override
    public void finish() {
        // The back, dialog and flow-closing paths all end here, so the holder's filter and cover
        // are reset and the editor is closed each time.
        setResult(RESULT_OK);
        VideoDraftHolder.getInstance().resetFilterAndCover();
        VideoEditManager.getInstance().closeEditor();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // The checks run in priority order: an open exit dialog, then the cover chooser, then
        // temporary parts, then saved draft parts, and finally the case with no parts.
        if (exitDialog.isShowing()) {
            exitDialog.dismiss();
        } else if (mCoverView.isShown()) {
            mCoverView.hide();
        } else if (VideoDraftHolder.getInstance().getTempPartPaths().size() > 0) {
            // With temporary parts, existing edits ask for confirmation before discarding; without
            // edits the screen simply finishes.
            if (VideoDraftHolder.getInstance().hasEdits()) {
                exitDialog.setMessage(R.string.video_tip_clear_effect_back_record);
                exitDialog.setOnConfirmClickListener(v -> VideoEditActivity.this.onDiscardConfirm(v));
                exitDialog.show();
            } else {
                finish();
            }
        } else if (VideoDraftHolder.getInstance().getDraft().getPartPaths().size() > 0) {
            // With draft parts, the user goes back to recording the draft, and confirmation is
            // asked only if edits exist.
            if (VideoDraftHolder.getInstance().hasEdits()) {
                exitDialog.setMessage(R.string.video_tip_clear_effect_back_record);
                exitDialog.setOnConfirmClickListener(v -> VideoEditActivity.this.onRecordConfirm(v));
                exitDialog.show();
            } else {
                ARouter.getInstance().build("/short_video/record").withBoolean("IS_FROM_DRAFT", true).navigation();
                finish();
            }
        } else {
            // With no parts at all, confirming closes every RecordEventListener activity through
            // onCloseConfirm.
            exitDialog.setMessage(R.string.video_tip_close_edit);
            exitDialog.show();
            exitDialog.setOnConfirmClickListener(v -> VideoEditActivity.this.onCloseConfirm(v));
        }
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        mIvCover.setEnabled(false);
        // videoPath is the video_path extra filled in by the ARouter injector.
        EditEffectController controller = VideoEditManager.getInstance().openEditor(videoPath,
                mLayoutPlayer);
        videoEditer = controller.getVideoEditer();
        duration = controller.getVideoInfo().duration;
        // The listener is registered before playback starts so that no callback from the first run
        // is missed.
        videoEditer.setTXVideoPreviewListener(this);
        playFromTime(0, duration);
        mCoverView.bindEditor(this, controller);
        exitDialog = new MessageDialog(this);
        exitDialog.setOnCancelClickListener(v -> VideoEditActivity.this.onExitCancel(v));
        // The dialog opens on the filter position held by VideoDraftHolder, and each selection is
        // applied through the same controller.
        filterDialog = new FilterDialog(this, VideoDraftHolder.getInstance().getFilterPosition(),
                new FilterDialog.FilterListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        controller.applyFilter(position);
                    }
                });
        progressDialog = new CircleProgressDialog(this);
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick
    @SingleClick2
    public void onViewClicked(View view) {
        // The click is not handled here: a join point for this call goes to SingleClickAspect2's
        // around advice together with the activity and the view.
        try {
            JoinPoint point = Factory.makeJP(joinPoint,
                    this, this, view);
            SingleClickAspect2.aspectOf().aroundJoinPoint(
                    new EditActivityClickAdvice(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VideoEditActivity.java", VideoEditActivity.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onViewClicked",
                "com.sysavik.module_av.shortvideo" + ".videorecord.edit.VideoEditActivity", "android.view.View",
                "view", "", "void"), 106);
    }

    static final void onClickBody(VideoEditActivity activity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            activity.onBackPressed();
        } else if (id == R.id.iv_play) { // 开启播放
            activity.resumePlayback();
        } else if (id == R.id.iv_cover) { // 暂停播放
            activity.pausePlayback(true);
        } else if (id == R.id.tv_motion) { // 动效
            // Stopping before the effect screen opens sets STATE_STOP, so coming back here
            // rebuilds the preview in onResume.
            activity.stopPlayback();
            ARouter.getInstance().build("/short_video/edit/effect").navigation();
        } else if (id == R.id.tv_filter) { // 滤镜
            activity.filterDialog.show();
        } else if (id == R.id.tv_choose_cover) { // 封面
            // The cover chooser is shown against mTvBack, and playback pauses without showing the
            // play icon.
            activity.mCoverView.show(activity.mTvBack);
            activity.pausePlayback(false);
        } else if (id == R.id.tv_next) {
            activity.stopPlayback();
            activity.getPresenter().saveAndPublish("", true, false);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
