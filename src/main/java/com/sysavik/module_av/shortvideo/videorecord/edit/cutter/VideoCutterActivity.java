/*
 * Screen for trimming a video to a chosen range before editing. The presenter prepares the source,
 * then onVideoPathSet starts a preview player, opens the editor for thumbnails and sets the cutter
 * view's limits. A 100 ms timer mirrors playback into the cutter view, and player events seek back
 * to the range start whenever playback leaves the selected range or ends. The seeking and cutting
 * flags gate clicks, progress updates and player events while a handle is dragged or a cut runs.
 * Once the cut file is reported, navigation to the edit screen happens only while the activity is
 * resumed, otherwise on the next onResume.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit.cutter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXVideoEditer;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.util.ActivityUtils;
import com.sysavik.lib_common.util.IdGenerator;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.StatusBarUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.module_av.CircleProgressDialog;
import com.sysavik.module_av.shortvideo.videorecord.draft.VideoDraftHolder;
import com.sysavik.module_av.shortvideo.videorecord.edit.EditEffectController;
import com.sysavik.module_av.shortvideo.videorecord.edit.VideoEditManager;
import com.sysavik.module_av.shortvideo.videorecord.view.CutterView;
import com.sysavik.showme.av.R;

import app.draft.DraftUtils;
import app.rx.DelayedTaskManager;
import log.Logger;
import cutter.CutterListener;
import cutter.TimeRange;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import videocut.VideoCutterPresenter;
import videocut.VideoCutterView;

@Route(path = "/short_video/cutter")
public class VideoCutterActivity extends BaseActivity<VideoCutterPresenter>
        implements ITXVodPlayListener, CutterListener, VideoCutterView {

    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint;

    @Autowired(name = "video_path")
    String videoPath;
    @Autowired(name = "VIDEO_URI")
    String videoUri;
    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_choose_duration)
    TextView mTvChooseDuration;
    @BindView(R.id.cutter_view)
    CutterView mCutterView;
    @BindView(R.id.v_root)
    RelativeLayout mVRoot;
    private TXVideoEditer videoEditer;
    private TXVodPlayer player;
    private EditEffectController mediaInfo;
    /**
     * True while a cutter handle is dragged, from onCutStart to onCutFinish; clicks and
     * timer-driven progress updates are ignored meanwhile.
     */
    private boolean seeking;
    /**
     * Source length in ms from the editor's video info; it stays 0 until onVideoPathSet, so
     * startCutting does nothing before then.
     */
    private long duration;
    private CircleProgressDialog progressDialog;
    /**
     * Tracks onResume and onPause so navigateToEdit only leaves the screen while it is in the
     * foreground.
     */
    private boolean resumed;
    /**
     * Output of a finished cut that is waiting for navigation; it is set back to null once used,
     * so a later onResume does not navigate twice.
     */
    private String cutPath;


    /**
     * Selection bounds in ms (5 s and 30 s) handed to the cutter view; minDuration also sets the
     * lowest value the label can show.
     */
    private long minDuration = 5 * 1000;
    private long maxDuration = 30 * 1000;
    /**
     * Set when a cut starts; from then on, clicks, pausing and player events are ignored.
     */
    private boolean cutting;

    static {
        initJoinPoints();
    }

    // Static join point describing onViewClicked for the single-click aspect.
    private static void initJoinPoints() {
        Factory factory;
        onViewClickedJoinPoint = (factory = new Factory("VideoCutterActivity.java", VideoCutterActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.sysavik.module_av.shortvideo.videorecord.edit.cutter.VideoCutterActivity",
                "android.view.View", "view", "", "void"), 185);
    }

    /**
     * Shows the selected span in seconds, never below minDuration: with start 2000 and end 5500
     * the span is 3500 ms, which is raised to 5000 and passed as 5.0f with precision argument 1.
     */
    private void updateChooseDuration() {
        long chooseDuration = getSelectedEndTime() - getSelectedStartTime();
        if (chooseDuration < minDuration) {
            chooseDuration = minDuration;
        }
        mTvChooseDuration.setText(IdGenerator.getString(R.string.video_choose,
                NumberFormatUtils.format(chooseDuration * 1.0f / 1000, 1)));
    }

    private long getSelectedEndTime() {
        return mCutterView.getEndTime();
    }

    private long getSelectedStartTime() {
        return mCutterView.getStartTime();
    }

    @Override
    protected void beforeInitView() {
        // Keeps the screen on during preview and cutting; fullscreen is skipped when
        // StatusBarUtils says the status bar must stay.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (!StatusBarUtils.shouldKeepStatusBar(this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // requestWindowFeature only takes effect before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.beforeInitView();
    }

    @Override
    protected void setupSystemUi() {
        // we don't need it.
    }

    @Override
    public boolean useCustomLayout() {
        return true;
    }


    private void startPlayer() {
        // Each call replaces player; the player starts on its own because of autoplay and reports
        // its events to onPlayEvent.
        player = new TXVodPlayer(this);
        //设置播放器配置信息
        TXVodPlayConfig config = new TXVodPlayConfig();
        player.setConfig(config);
        //设置视频渲染角度
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        //开启硬件解码
        player.enableHardwareDecode(true);
        player.setVodListener(this);
        player.setAutoPlay(true);
        player.setPlayerView(mVideoView);
        player.startVodPlay(videoPath);
    }


    // Routes the click through the single-click aspect, which then runs onViewClickedBody.
    @OnClick({R.id.video_view, R.id.iv_play, R.id.iv_back, R.id.tv_next})
    @SingleClick2
    public void onViewClicked(View view) {
        try {
            // The state array order (activity, view, join point) must match the indices that
            // ViewClickInvoker.run reads.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
            SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new ViewClickInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any checked Throwable from the aspect pass out without a throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Click handling reached only through the aspect; clicks are dropped when the activity is no
     * longer alive, while a handle is dragged, or once a cut has started.
     */
    static final void onViewClickedBody(VideoCutterActivity activity, View view, JoinPoint joinPoint) {
        if (ActivityUtils.isAlive(activity)) {
            if (activity.seeking || activity.cutting) {
                return;
            }
            int viewId = view.getId();
            if (viewId == R.id.video_view) {
                activity.pausePreview();
            } else if (viewId == R.id.iv_play) {
                activity.resumePreview();
            } else if (viewId == R.id.iv_back) {
                activity.onBackPressed();
            } else if (viewId == R.id.tv_next) {
                activity.startCutting();
            }
        }
    }

    private void navigateToEdit() {
        // Needs both a cut result and the resumed state; if the cut finishes while the activity is
        // paused, onResume calls this again and navigation happens then.
        if (cutPath != null && resumed) {
            ARouter.getInstance()
                    .build("/short_video/edit")
                    .withString("video_path", cutPath).navigation();
            cutPath = null;
            // Closes the dialog that startCutting showed before the activity finishes.
            progressDialog.dismiss();
            finish();
        }
    }

    private void startCutting() {
        // duration stays 0 until onVideoPathSet, so a tap on next before setup does nothing.
        if (duration > 0) {
            // Set before playback stops so that player events and clicks arriving during the stop
            // are already ignored.
            cutting = true;
            progressDialog.setDownloadProgress(0);
            progressDialog.show();
            // Cancels the progress timer first, so the timer no longer reads the stopped player.
            stopPreviewPlay();
            getPresenter().cutVideo(mCutterView.getStartTime(), mCutterView.getEndTime());
        }
    }

    private void pausePreview() {
        // Does nothing during a cut, which also makes seekPreview only seek then.
        if (!cutting) {
            mIvPlay.setVisibility(View.VISIBLE);
            player.pause();
        }
    }

    private void stopPreviewPlay() {
        DelayedTaskManager.getInstance().cancelTask(PROGRESS_TIMER_TASK_KEY);
        player.stopPlay(false);
    }

    private void resumePreview() {
        mIvPlay.setVisibility(View.GONE);
        player.resume();
    }

    private void seekPreview(long progress) {
        // The player seeks in seconds, so 2500 ms becomes 2.5f; the preview is then paused, and
        // callers that want playback must resume afterwards.
        player.seek(progress * 1.0f / 1000);
        pausePreview();
    }

    private void loadThumbnails(int coverCount) {
        // Thumbnails are requested at the size DraftUtils derives from the video info, so
        // mediaInfo must already be set.
        final int[] size = DraftUtils.getScaledSize(mediaInfo.getVideoInfo());
        videoEditer.getThumbnail(coverCount, size[0], size[1],
                true, new TXVideoEditer.TXThumbnailListener() {
                    @Override
                    public void onThumbnail(int index, long timeMs, Bitmap bitmap) {
                        Logger.debug("coverCount =>%s , onThumbnail index=>%s  ,time=>%s",
                                coverCount, index, timeMs);
                        // Thumbnails arrive asynchronously and may come in after the activity is
                        // gone.
                        if (ActivityUtils.isAlive(VideoCutterActivity.this)) {
                            mCutterView.replaceCover(index, bitmap);
                        }

                    }
                });
    }

    private static final String PROGRESS_TIMER_TASK_KEY = "progress";

    private void onPlayProgress(long progress) {
        // Only in-range times move the cutter's progress marker, and not while a handle is being
        // dragged.
        if (getSelectedStartTime() <= progress && progress <= getSelectedEndTime()) {
            if (!seeking) {
                Logger.debug("play progress change=>" + progress);
                mCutterView.setProgressTime(progress);
            }
        }
    }

    private void startProgressTimer() {
        // Uses the same PROGRESS_TIMER_TASK_KEY that stopPreviewPlay cancels.
        DelayedTaskManager.getInstance().scheduleInterval(PROGRESS_TIMER_TASK_KEY, 100,
                TimeUnit.MILLISECONDS,
                new DelayedTaskManager.TickListener() {
                    @Override
                    public void onTick(long taskFiredCount, boolean isCancelled) {
                        // Playback time is reported in seconds, so 1.234 becomes 1234 ms.
                        onPlayProgress((long) (player.getCurrentPlaybackTime() * 1000));
                    }
                });
    }


    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (ActivityUtils.isAlive(this)) {
            // Stopping the player for a cut can still produce events, and they are ignored.
            if (cutting) {
                return;
            }
            switch (event) {
                case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                    // check if bad progress.
                    long progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                    // With a range of 2000–12000 ms, a report of 12100 ms or 1500 ms sends
                    // playback back to 2000 and resumes, which keeps the preview inside the
                    // selection.
                    if (progress < getSelectedStartTime() || getSelectedEndTime() < progress) {
                        restartFromStart();
                    }
                    break;
                case TXLiveConstants.PLAY_EVT_PLAY_END:
                    restartFromStart();
                    break;
                case TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION:
                    int height = param.getInt("EVT_PARAM1");
                    int width = param.getInt("EVT_PARAM2");
                    // EVT_PARAM1 is read as height and EVT_PARAM2 as width; a frame 720 wide and
                    // 1280 high gives width < height and uses adjust-resolution mode, while
                    // landscape frames fill the screen.
                    player.setRenderMode(width < height ?
                            TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION
                            : TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                default:
                    break;
            }
        }
    }


    private void restartFromStart() {
        // seekPreview pauses and shows the play icon, so resumePreview must come second for
        // playback to continue.
        seekPreview(getSelectedStartTime());
        resumePreview();
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle param) {

    }

    @Override
    public void onCutStart() {
        // Set before pausing so that progress updates stop while the handle moves.
        seeking = true;
        Logger.debug("onStartTrackingTouch");
        if (ActivityUtils.isAlive(this)) {
            pausePreview();
        }
    }

    @Override
    public void onCutFinish() {
        seeking = false;
        Logger.debug("onStopTrackingTouch");
        if (ActivityUtils.isAlive(this)) {
            // Playback resumes from the player's current position once the drag ends.
            updateChooseDuration();
            resumePreview();
        }
    }


    @Override
    public VideoCutterPresenter createPresenter() {
        return new VideoCutterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cutter;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        // Player and editor setup wait for onVideoPathSet; only the launch path and URI are handed
        // over here.
        getPresenter().prepareVideo(videoPath, videoUri);

    }

    @Override
    protected void onDestroy() {
        stopPreviewPlay();
        // Editor listeners are cleared so that no callbacks reach the destroyed activity.
        if (videoEditer != null) {
            videoEditer.setTXVideoPreviewListener(null);
            videoEditer.setThumbnailListener(null);
            videoEditer.setVideoGenerateListener(null);
            videoEditer.setVideoProcessListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While the activity is not resumed, a finished cut waits for onResume.
        resumed = false;
        pausePreview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        navigateToEdit();
    }

    @Override
    public void onVideoPathSet(String videoPath) {
        // The delivered path replaces the launch path and is used for both the player and the
        // editor.
        this.videoPath = videoPath;
        startPlayer();
        // The dialog must exist before startCutting can run; because duration is set after it,
        // duration > 0 there means the dialog is ready.
        progressDialog = new CircleProgressDialog(this);
        mediaInfo = VideoEditManager.getInstance().openEditor(this.videoPath, null);
        videoEditer = mediaInfo.getVideoEditer();
        duration = mediaInfo.getVideoInfo().duration;
        mCutterView.setCutListener(this);
        // setDurations returns how many thumbnail slots to fill, and that number becomes the
        // thumbnail count.
        loadThumbnails(mCutterView.setDurations(duration, minDuration, maxDuration));
        updateChooseDuration();
        // The timer starts last, after the cutter view knows its durations.
        startProgressTimer();
    }

    @Override
    public void onCutChanged(final TimeRange time, int flag) {

        Logger.debug("onProgressChanged" + flag);
        if (ActivityUtils.isAlive(this)) {
            // Handle moves (0 and 1) only refresh the label; 2 seeks the player, which also pauses
            // it.
            switch (flag) {
                case 0:
                    // left cutter button
                    Logger.debug("left %s ", mCutterView.getStartTime());
                    updateChooseDuration();
                    break;
                case 1:
                    // right cutter button
                    Logger.debug("right %s ", time.getEndTime());
                    updateChooseDuration();
                    break;
                case 2:
                    // seek to this frame.
                    Logger.debug("progress %s ", time.getProgressTime());
                    seekPreview(time.getProgressTime());
                    break;
                default:
                    break;

            }
        }
    }

    @Override
    public void onCutProgress(int progress) {
        // Cut progress goes straight to the dialog that startCutting opened.
        progressDialog.setDownloadProgress(progress);
    }

    @Override
    public void onCutFinished(String path) {
        cutPath = path;
        // Resets the draft's part paths to an empty list before moving to the edit screen with the
        // cut file.
        VideoDraftHolder.getInstance().setPartPaths(new ArrayList<>());
        navigateToEdit();
    }

    /**
     * The unchecked cast to T is erased, so the original throwable is thrown unchanged; the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
