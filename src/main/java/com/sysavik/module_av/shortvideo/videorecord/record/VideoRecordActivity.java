/*
 * Runs a segmented short-video capture screen on a shared TXUGCRecord instance: the camera preview
 * starts on resume and stops on pause, and the record button's listener starts, pauses and resumes
 * segments that the recorder's parts manager collects. Progress callbacks drive the progress bar
 * and the timer. When the recorder reports completion, the part paths go into VideoDraftHolder and
 * the edit route opens with request code 10001. The recording and paused flags together give three
 * states (idle, actively recording, paused), and these gate back, delete-last and control
 * visibility. Audio focus is requested on start or resume and released on pause or stop. onDestroy
 * releases the recorder and resets the draft.
 */
package com.sysavik.module_av.shortvideo.videorecord.record;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.util.StatusBarUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.lib_showme.utils.FilePaths;
import com.sysavik.module_av.CircleProgressDialog;
import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.BeautyType;
import com.sysavik.module_av.mlvb.ui.dialog.BeautyViewDialog;
import com.sysavik.module_av.shortvideo.videorecord.draft.VideoDraftHolder;
import com.sysavik.module_av.shortvideo.videorecord.view.RecordBtn;
import com.sysavik.module_av.shortvideo.videorecord.view.RecordProgressBar;
import com.sysavik.showme.av.R;

import route.queue.RouterDispatcher;

import app.draft.DraftUtils;
import app.draft.DurationView;
import app.draft.VideoDraftPresenter;

import app.filter.Effect;

import record.RecordEventListener;

import log.Logger;

import room.model.BeautyParams;

import router.RouterHolder;

import ui.toast.ToastUtils2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 录制界面
 */
@Route(path = "/short_video/record")
public class VideoRecordActivity extends BaseActivity<VideoDraftPresenter> implements
        DurationView, TXRecordCommon.ITXVideoRecordListener, GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener, RecordEventListener {

    /**
     * Obtained in initWithBundle and set to null by stopRecorderAndRelease. startRecording fetches
     * it again if it is null, but most other methods use it without a check.
     */
    TXUGCRecord recorder;

    @BindView(R.id.tv_close)
    ImageView mTvClose;

    @BindView(R.id.iv_local_upload)
    ImageView mIvLocalUpload;

    @BindView(R.id.tv_progress_time)
    TextView mProgressTime;

    @BindView(R.id.vshl_record)
    RecordProgressBar mRecordProgressView;

    @BindView(R.id.layout_tool)
    LinearLayout mLayoutTopBtn;

    @BindView(R.id.iv_delete_last)
    ImageView mIvDeleteLast;

    @BindView(R.id.iv_next)
    ImageView mIvNext;

    @BindView(R.id.iv_torch)
    ImageView mIvTorch;

    @BindView(R.id.iv_beauty)
    ImageView mIvBeauty;

    @BindView(R.id.btn_compose_record)
    RecordBtn mComposeRecordBtn;

    @BindView(R.id.layout_bottom)
    View mLayoutBottom;

    @BindView(R.id.record_TXCloudVideoView_change_resolution)
    TXCloudVideoView mVideoView;
    @BindView(R.id.v_cover)
    View mVCover;
    @BindView(R.id.iv_switch_camera)
    ImageView mIvSwitchCamera;
    @BindView(R.id.rg_record_speed)
    RadioGroup mRgRecordSpeed;
    @BindView(R.id.rb_fastest)
    RadioButton mRbFastest;
    @BindView(R.id.rb_fast)
    RadioButton mRbFast;
    @BindView(R.id.rb_normal)
    RadioButton mRbNormal;
    @BindView(R.id.rb_slow)
    RadioButton mRbSlow;
    @BindView(R.id.rb_slowest)
    RadioButton mRbSlowest;
    @BindView(R.id.record_root)
    View mVRoot;
    @BindView(R.id.v_mask)
    View mMaskLayout;

    /**
     * Durations in milliseconds, shared by the progress bar bounds, both preview configs, the
     * next-button check and the guard in startRecording; 5000 is five seconds.
     */
    private int MIN_DURATION = 5000;
    private int MAX_DURATION = 30000;
    private int defaultValue = 0;
    /**
     * Passed to the recorder each time startPreview runs, together with renderRotation.
     */
    private int homeOrientation = 1;
    private int renderRotation = 0;
    /**
     * Set by applyRecordSpeed and pushed to the recorder again before each preview and each fresh
     * start.
     */
    private int recordSpeed = TXRecordCommon.RECORD_SPEED_NORMAL;

    /**
     * Created lazily by requestAudioFocus and reused, so releaseAudioFocus abandons the same
     * listener that was registered.
     */
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * Injected by the router. When true, initWithBundle keeps the existing draft and back always
     * asks for confirmation.
     */
    @Autowired(name = "IS_FROM_DRAFT")
    boolean isFromDraft;
    /**
     * A value of zero or more selects the simple preview config in startPreview; a negative value
     * selects the custom config built from resolution, bitrate, GOP and fps.
     */
    private int videoQuality = TXRecordCommon.VIDEO_QUALITY_HIGH;
    private int videoResolution = TXRecordCommon.VIDEO_RESOLUTION_720_1280;

    private CircleProgressDialog progressDialog;


    private boolean restartPending = false;
    /**
     * Mirrors the torch state last sent through toggleTorch. onPause and a camera switch clear it.
     */
    private boolean torchOn = false;
    /**
     * True from a successful startRecord until stopRecording or a failed completion; paused
     * distinguishes a held segment from active capture.
     */
    private boolean recording = false;
    /**
     * Guards startPreview against double starts. onPause and release clear it so the next onResume
     * restarts the camera.
     */
    private boolean previewStarted = false;
    /**
     * When true, updateTorchVisibility hides and disables the torch button.
     */
    private boolean frontCamera = false;

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    /**
     * Normalised zoom that onScale accumulates and clamps; it is multiplied by the recorder's max
     * zoom before being applied.
     */
    private float zoomLevel;       // [0, 1]
    private float lastScaleFactor;

    private String bgmPath;

    /**
     * Remembers which bgmPath is already loaded in the recorder, so resumeRecording can choose
     * between resuming and reloading the music.
     */
    private String currentBgmPath;
    private int bgmDurationMs;
    private long recordedDurationMs;
    private boolean paused = false;
    /**
     * Passed to setAspectRatio after either preview start.
     */
    private int aspectRatio = 0;    // 画面比例

    /**
     * Shared by the back and delete-last prompts; each caller swaps in its own confirm listener
     * before showing it.
     */
    MessageDialog confirmDialog;
    private BeautyViewDialog beautyDialog;
    /**
     * Levels are stored on the 0–10 scale that the recorder's setBeautyDepth receives.
     */
    private BeautyParams beautyParams = new BeautyParams();

    private int videoBitrate;
    private int videoGop;
    private int videoFps;

    private boolean unusedFlagA = false;
    private boolean unusedFlagB = true;

    /**
     * Forwarded as needEdit in both preview configs.
     */
    private boolean needEdit = true;

    /**
     * Lets code outside this class run the base back handling, skipping the confirmation logic in
     * the overridden onBackPressed.
     */
    static void access$7000(VideoRecordActivity activity) {
        activity.super$onBackPressed();
    }

    private void super$onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public VideoDraftPresenter createPresenter() {
        return new VideoDraftPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    protected void beforeInitView() {
        // Keeps the screen on and wakes it while recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Only screens without a notch go fullscreen; notched screens keep the status bar.
        if (!StatusBarUtils.isNotchScreen(this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Android throws if requestWindowFeature is called after the content is added, so this
        // call must stay ahead of layout setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.beforeInitView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code openEditor uses. This branch dismisses without a null check,
        // so it relies on initDialogs having run.
        if (requestCode == 10001) {
            progressDialog.dismiss();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean useCustomLayout() {
        return true;
    }

    @Override
    protected void setupSystemUi() {
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a segment is actively being captured; a paused or idle screen
        // falls through.
        if (recording && !paused) {
            return;
        }
        // Any recorded part, or a session opened from a draft, needs confirmation before the work
        // is abandoned; an empty session closes at once.
        if (isFromDraft || recorder.getPartsManager().getPartsPathList().size() > 0) {
            confirmDialog.setMessage(R.string.video_tip_abandon_edit);
            confirmDialog.setOnConfirmClickListener(new VideoRecordActivityClosure4(this));
            confirmDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes setReady(false) from initWithBundle.
        RouterDispatcher.setReady(true);
        // Deletes every part and the temp video files, then resets the draft holder, so nothing
        // from this session survives the activity.
        stopRecorderAndRelease();
        VideoDraftHolder.getInstance().initDraft();
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The button's UI state is reset first so it matches the paused recorder when the user
        // returns.
        mComposeRecordBtn.pauseRecord();
        if (recorder != null) {
            recorder.setVideoProcessListener(null);
            recorder.stopCameraPreview();
            // Cleared so the onResume call to startPreview reopens the camera.
            previewStarted = false;
            if (torchOn) {
                torchOn = false;
                updateTorchVisibility();
            }
        }
        // Only an actively running segment needs pausing; an idle or already paused session is
        // left as it is.
        if (recording && !paused) {
            pauseRecording();
        }
        if (recorder != null) {
            recorder.pauseBGM();
        }
    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        Logger.info("onRecordComplete, result retCode = " + result.retCode + ", descMsg = " + result.descMsg + ", videoPath + " + result.videoPath + ", firstFramePath = " + result.coverPath);
        // A negative retCode is a failure: the state returns to idle and the cover is hidden
        // (setCoverVisible(true) hides it), so the user can keep shooting.
        if (result.retCode < 0) {
            recording = false;
            progressDialog.dismiss();
            setCoverVisible(true);
        } else {
            setCoverVisible(false);
            mComposeRecordBtn.pauseRecord();
            // On success the cover stays over the preview and the parts' total duration is kept
            // before the editor opens with the merged video path.
            recordedDurationMs = recorder.getPartsManager().getDuration();
            openEditor(result.videoPath);
        }
    }

    @Override
    public void onRecordEvent(int eventId, Bundle bundle) {
        Logger.debug("onRecordEvent eventName id = " + eventId);
        // Event 1 draws a segment boundary on the progress bar; events 3 and 4 report camera and
        // microphone failures.
        if (eventId == 1) {
            mRecordProgressView.markSegment();
        } else if (eventId == 3) {
            Toast.makeText(this, "摄像头打开失败，请检查权限", Toast.LENGTH_SHORT).show();
        } else if (eventId == 4) {
            Toast.makeText(this, "麦克风打开失败，请检查权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRecordProgress(long milliSecond) {
        Logger.info("onRecordProgress, mRecordProgressView = " + milliSecond);
        if (mRecordProgressView == null) {
            return;
        }
        // Past 30000 ms, the value of MAX_DURATION, the generating dialog and the cover are shown,
        // as in stopRecording.
        if (milliSecond > 30000) {
            showProgressDialog();
            setCoverVisible(false);
        }
        // The long is cast to int for the bar, while the timer text receives the full value.
        mRecordProgressView.setProgress((int) milliSecond);
        updateProgressTime(milliSecond);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the cover (true means hidden) and starts the preview; startPreview ignores the
        // call if the preview is already running.
        setCoverVisible(true);
        startPreview();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // A max zoom of 0 means the camera has no zoom, and the gesture is ignored.
        int maxZoom = recorder.getMaxZoom();
        if (maxZoom == 0) {
            Logger.info("camera not support zoom");
            return false;
        }
        // Returning false keeps the detector measuring scale from the gesture start, so the change
        // is taken against the last seen factor. Example: level 0.3, last factor 1.0, factor now
        // 1.25 gives delta 0.25 and level 0.55; with maxZoom 10 that is round(5.5) = 6.
        float delta = detector.getScaleFactor() - lastScaleFactor;
        zoomLevel += delta;
        lastScaleFactor = detector.getScaleFactor();

        if (zoomLevel < 0.0f) {
            zoomLevel = 0.0f;
        }
        if (zoomLevel > 1.0f) {
            zoomLevel = 1.0f;
        }

        int zoomValue = Math.round(zoomLevel * maxZoom);
        recorder.setZoom(zoomValue);
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Records the starting factor so the first onScale delta is measured from the gesture's
        // start.
        lastScaleFactor = detector.getScaleFactor();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only touches on the mask layer are routed: two or more pointers go to pinch zoom and one
        // pointer goes to the gesture detector. Returning true consumes every touch.
        if (v == mMaskLayout) {
            if (event.getPointerCount() >= 2) {
                scaleDetector.onTouchEvent(event);
            } else if (event.getPointerCount() == 1) {
                gestureDetector.onTouchEvent(event);
            }
        }
        return true;
    }

    @OnClick({R.id.tv_close, R.id.iv_local_upload, R.id.iv_switch_camera, R.id.iv_torch, R.id.iv_beauty, R.id.iv_next, R.id.iv_delete_last})
    @SingleClick2
    public void onViewClicked(View v) {
        // Clicks arriving while the activity is closing are dropped, because the recorder and
        // dialogs may already be released.
        if (isFinishing()) {
            return;
        }
        final int viewId = v.getId();
        if (viewId == R.id.tv_close) {   // 关闭
            onBackPressed();
        } else if (viewId == R.id.iv_local_upload) {  // 上传
            RouterHolder.getInstance().build("/short_video/choose").navigation();
        } else if (viewId == R.id.iv_switch_camera) {  // 切换相机
            // The torch flag is cleared and the torch button refreshed before switching, since the
            // front camera hides it.
            frontCamera = !frontCamera;
            torchOn = false;
            updateTorchVisibility();
            if (recorder != null) {
                Logger.debug("switchCamera Front= " + frontCamera);
                recorder.switchCamera(frontCamera);
            }
        } else if (viewId == R.id.iv_torch) {  // 闪光灯
            toggleTorch();
        } else if (viewId == R.id.iv_beauty) { // 美颜
            beautyDialog.show();
        } else if (viewId == R.id.iv_delete_last) {  // 回删
            showDeleteLastConfirm();
        } else if (viewId == R.id.iv_next) { // 跳转到编辑页面
            // 时间太短，忽略点击事件
            if (recorder.getPartsManager().getDuration() < MIN_DURATION) {
                ToastUtils2.showResource(R.string.video_tip_record_too_short);
            } else {
                stopRecording(); // 停止录制之后跳转到编辑页面
            }
        }
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // Paired with setReady(true) in onDestroy.
        RouterDispatcher.setReady(false);
        // The recorder must exist before applyRecordSpeed and bindRecorder, because both call it.
        recorder = TXUGCRecord.getInstance(getApplicationContext());
        // A fresh session clears the draft holder; a session opened from a draft keeps it for
        // restoration.
        if (!isFromDraft) {
            VideoDraftHolder.getInstance().initDraft();
        }
        mComposeRecordBtn.setRecordPress(true);

        mMaskLayout.setOnTouchListener(this);
        gestureDetector = new GestureDetector(this, this);
        scaleDetector = new ScaleGestureDetector(this, this);

        mRecordProgressView.setMin(MIN_DURATION);
        mRecordProgressView.setMax(MAX_DURATION);

        updateTorchVisibility();
        updateProgressTime(0);

        List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < mRgRecordSpeed.getChildCount(); i++) {
            idList.add(mRgRecordSpeed.getChildAt(i).getId());
        }
        // The stored speed value is used as an index into the group's child ids. The change
        // listener is attached only afterwards, so this initial check does not call
        // applyRecordSpeed a second time.
        applyRecordSpeed(idList.get(DraftUtils.getRecordSpeed()));
        mRgRecordSpeed.setOnCheckedChangeListener(this::onSpeedChecked);

        mComposeRecordBtn.setOnRecordButtonListener(new RecordBtn.OnRecordButtonListener() {
            @Override
            public void onPaused() {
                // Only an active segment is paused; a release while idle or already paused just
                // refreshes the controls.
                if (VideoRecordActivity.this.recording && !VideoRecordActivity.this.paused) {
                    Logger.info("pauseRecord");
                    pauseRecording();
                }
                refreshControls();
            }

            @Override
            public void onStarted() {
                if (isFinishing()) return;
                // Starts a new segment when idle or when no part exists yet. Otherwise a paused
                // session resumes, and an active one is left running.
                if (!recording || recorder.getPartsManager().getPartsPathList().size() == 0) {
                    Logger.info("startRecord");
                    // The speed is set again right before starting so the new segment uses the
                    // current selection.
                    recorder.setRecordSpeed(recordSpeed);
                    startRecording();
                } else if (paused) {
                    Logger.info("resumeRecord");
                    resumeRecording();
                }
                refreshControls();
            }
        });
        mComposeRecordBtn.setRecordPress(false);
        // Dialogs are created before the presenter restores parts, because later callbacks may
        // show or dismiss them.
        initDialogs();
        bindRecorder();
    }

    @Override
    public void showDuration(long duration) {
        // Called while parts are restored. It sets the bar to the restored duration, marks the
        // segment end and refreshes the buttons for the restored parts.
        mRecordProgressView.setProgress(duration);
        mRecordProgressView.markSegment();
        refreshControls();
    }

    private void releaseAudioFocus() {
        // Does nothing until requestAudioFocus has created both the manager and the listener;
        // exceptions are logged and swallowed.
        try {
            if (audioManager != null && audioFocusListener != null) {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * 确认删除时的提示框
     */
    private void showDeleteLastConfirm() {
        // Deleting is blocked while a segment is actively recording; the confirm action is
        // installed on the shared dialog.
        if (recording && !paused) {
            return;
        }
        confirmDialog.setMessage(R.string.video_tip_delete_last);
        confirmDialog.setOnConfirmClickListener(new VideoRecordActivityClosure3(this));
        confirmDialog.show();
    }

    /**
     * 创建视频文件的路径
     */
    private String createVideoFilePath() {
        // Millisecond-precision timestamps give each segment a distinct name, unless two start in
        // the same millisecond. The formatter uses the default locale.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
        long milis = System.currentTimeMillis();
        String currentDate = df.format(new Date(milis));
        StringBuilder sb = new StringBuilder();
        String fileDir = FilePaths.tempDir;
        File file = new File(fileDir);
        // Creates the temp directory if it is missing, so the recorder can write the segment
        // there.
        if (!file.exists()) {
            file.mkdirs();
        }
        sb.append(fileDir).append(File.separator);
        sb.append("UGC_");
        sb.append(currentDate);
        sb.append(".mp4");
        return sb.toString();
    }

    /**
     * 初始化美颜dialog
     */
    private void initBeautyDialog() {
        // The body runs only while beautyDialog is null, so stored beauty and filter values are
        // sent to the recorder on the first preview start only.
        if (beautyDialog == null) {
            beautyParams.beautyLevel = DraftUtils.toLevel(DraftUtils.getBeautyValue());
            beautyParams.whiteningLevel = DraftUtils.toLevel(DraftUtils.getWhiteValue());
            beautyParams.ruddyLevel = DraftUtils.toLevel(DraftUtils.getRuddyValue());

            //传入当前美白、磨皮、红润参数
            recorder.setBeautyDepth(beautyParams.beautyStyle, beautyParams.beautyLevel, beautyParams.whiteningLevel, beautyParams.ruddyLevel);

            recorder.setFilter(DraftUtils.getFilterBitmap(DraftUtils.getFilterIndex()));

            beautyDialog = new BeautyViewDialog(this, false);
            beautyDialog.setOnBeautyChangeListener(new BeautyViewDialog.BeautyChangeListener() {
                @Override
                public void onSkinValueChanged(BeautyType type, float progress) {
                    switch (type) {
                        case blur:     //磨皮
                            // Slider progress is scaled and truncated: 0.57 becomes 5.7 and then
                            // 5. The raw progress is what gets persisted.
                            beautyParams.beautyLevel = (int) (progress * 10);
                            DraftUtils.setBeautyValue(progress);
                            break;
                        case light:    //美白
                            beautyParams.whiteningLevel = (int) (progress * 10);
                            DraftUtils.setWhiteValue(progress);
                            break;
                        case red:      //红润
                            beautyParams.ruddyLevel = (int) (progress * 10);
                            DraftUtils.setRuddyValue(progress);
                            break;
                        default:
                            break;
                    }
                    // Sends all three levels on every change, since the recorder takes them
                    // together.
                    recorder.setBeautyDepth(beautyParams.beautyStyle, beautyParams.beautyLevel, beautyParams.whiteningLevel, beautyParams.ruddyLevel);
                }

                @Override
                public void onFilterChanged(int resId, String title) {
                    // The id given by the dialog is persisted as the filter index and also used to
                    // fetch the filter bitmap.
                    DraftUtils.setFilterIndex(resId);
                    recorder.setFilter(DraftUtils.getFilterBitmap(resId));
                }

                @Override
                public void onIxsaTorChanged(Effect effect) {

                }
            });
        }
    }

    /**
     * 初始化dialog
     */
    private void initDialogs() {
        confirmDialog = new MessageDialog(this);
        // Cancel only closes the dialog; confirm behaviour is set by each caller before showing
        // it.
        confirmDialog.setOnCancelClickListener(v -> {
            dismissConfirmDialog(v);
        });
        progressDialog = new CircleProgressDialog(this);
    }

    /**
     * 绑定recorder
     */
    private void bindRecorder() {
        // The presenter restores saved draft parts into the recorder.
        getPresenter().restoreRecordParts(recorder);
    }

    private void dismissConfirmDialog(View v) {
        confirmDialog.dismiss();
    }

    private void onSpeedChecked(RadioGroup group, int id) {
        applyRecordSpeed(id);
    }

    /**
     * 打开视频编辑界面
     *
     * @param videoPath 视频存储的路径
     */
    private void openEditor(final String videoPath) {
        // Part paths are handed to the draft holder before navigation. The 10001 request code lets
        // onActivityResult dismiss the progress dialog on return.
        VideoDraftHolder.getInstance().setPartPaths(recorder.getPartsManager().getPartsPathList());
        RouterHolder.getInstance().build("/short_video/edit")
                .withString("video_path", videoPath)
                .navigation(VideoRecordActivity.this, 10001);
    }

    /**
     * 暂停录制
     */
    private void pauseRecording() {
        // The flag is set even without a recorder, so the UI treats the session as paused. BGM is
        // paused only if music was loaded.
        paused = true;
        if (recorder != null) {
            if (!TextUtils.isEmpty(currentBgmPath)) {
                recorder.pauseBGM();
            }
            Logger.verbose("pauseRecord start" + System.currentTimeMillis());
            recorder.pauseRecord();
            Logger.verbose("pauseRecord end" + System.currentTimeMillis());
        }
        releaseAudioFocus();
    }

    /**
     * 停止录制并释放资源
     */
    final void stopRecorderAndRelease() {
        if (recorder != null) {
            // The record listener is cleared before release so no completion or progress callback
            // reaches this activity after teardown.
            recorder.stopBGM();
            recorder.stopCameraPreview();
            recorder.setVideoRecordListener(null);

            // Deletes every recorded part and the temp video files. After this the session cannot
            // be resumed, and the recorder field is null.
            recorder.getPartsManager().deleteAllParts();
            recorder.release();

            DraftUtils.clearVideoFiles();
            recorder = null;
            previewStarted = false;
        }
        releaseAudioFocus();
    }

    /**
     * 请求音频焦点
     */
    private void requestAudioFocus() {
        if (audioManager == null) {
            audioManager = (AudioManager) this.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }

        if (audioFocusListener == null) {
            // Any focus change other than AUDIOFOCUS_GAIN pauses recording, including ducking
            // losses. Regaining focus does not resume recording.
            audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    try {
                        Logger.log("requestAudioFocus, onAudioFocusChange focusChange = " + focusChange);
                        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                            //资源完全被抢占，预计持续时长无法预知
                            pauseRecording();
                        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                            //资源被暂时抢占，预计持续时长很短
                            pauseRecording();
                        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                            // 重新获得焦点，不做处理
                        } else {
                            pauseRecording();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }

        try {
            // Asks for permanent focus on the music stream; failures are logged and do not stop
            // recording.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复录制
     */
    private void resumeRecording() {
        if (recorder == null) {
            return;
        }

        Logger.verbose("resumeRecord start" + System.currentTimeMillis());
        // A non-zero result leaves paused set, so the next button press tries to resume again. -4
        // means the preview is not ready yet, and -1 means an earlier task is still running.
        int startRecordResult = recorder.resumeRecord();
        Logger.verbose("resumeRecord end" + System.currentTimeMillis());
        if (startRecordResult != 0) {
            Logger.log("resumeRecord, startResult = " + startRecordResult);
            if (startRecordResult == -4) {
                Toast.makeText(getApplicationContext(), "别着急，画面还没出来", Toast.LENGTH_SHORT).show();
            } else if (startRecordResult == -1) {
                Toast.makeText(getApplicationContext(), "还有录制的任务没有结束", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (!TextUtils.isEmpty(bgmPath)) {
            // The same track continues from where it paused; a different or first track is loaded
            // and played from 0 up to bgmDurationMs.
            if (currentBgmPath != null && bgmPath.equals(currentBgmPath)) {
                // 如果已经设置过bgm，继续播放
                recorder.resumeBGM();
            } else {
                // 重新设置bgm
                recorder.setBGM(bgmPath);
                recorder.playBGMFromTime(0, bgmDurationMs);
                currentBgmPath = bgmPath;
            }
        }
        paused = false;
        restartPending = false;
        requestAudioFocus();
    }

    /**
     * 设置覆盖层的显示隐藏
     *
     * @param visible 为true时隐藏覆盖层
     */
    private void setCoverVisible(boolean visible) {
        // The meaning is inverted: true hides the cover and false shows it over the preview.
        mVCover.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * 更新录制时间
     *
     * @param value 时长
     */
    final void updateProgressTime(long value) {
        // Rounds to whole seconds: 12499 ms shows "00:12" and 12500 ms shows "00:13". The minutes
        // part is fixed because the maximum is 30 s.
        int time = Math.round((float) value / 1000);
        mProgressTime.setText(String.format(Locale.CHINA, "00:%02d", time));
        // The local upload entry is offered only before anything has been recorded.
        mIvLocalUpload.setVisibility(value != 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 应用用户选中的录制速度
     *
     * @param id 录制速度的按钮id
     */
    private void applyRecordSpeed(@IdRes int id) {
        // An id outside the five buttons leaves recordSpeed unchanged.
        if (id == R.id.rb_fast) {
            recordSpeed = TXRecordCommon.RECORD_SPEED_FAST;
        } else if (id == R.id.rb_fastest) {
            recordSpeed = TXRecordCommon.RECORD_SPEED_FASTEST;
        } else if (id == R.id.rb_normal) {
            recordSpeed = TXRecordCommon.RECORD_SPEED_NORMAL;
        } else if (id == R.id.rb_slow) {
            recordSpeed = TXRecordCommon.RECORD_SPEED_SLOW;
        } else if (id == R.id.rb_slowest) {
            recordSpeed = TXRecordCommon.RECORD_SPEED_SLOWEST;
        }
        // When called from the change listener, the id is already checked, so RadioGroup.check
        // returns without firing the listener again.
        mRgRecordSpeed.check(id);
        recorder.setRecordSpeed(recordSpeed);
        // Every option is reset to 13sp, then only the selected one is enlarged to 15sp.
        for (int i = 0; i < mRgRecordSpeed.getChildCount(); i++) {
            TextView child = (TextView) mRgRecordSpeed.getChildAt(i);
            child.setTextSize(13);
        }
        TextView textView = mRgRecordSpeed.findViewById(id);
        textView.setTextSize(15);
        DraftUtils.setRecordSpeed(recordSpeed);
    }

    /**
     * 更新闪光灯图标的显示
     */
    private void updateTorchVisibility() {
        // The torch is offered only for the rear camera.
        if (frontCamera) {
            mIvTorch.setVisibility(View.GONE);
            mIvTorch.setEnabled(false);
        } else {
            mIvTorch.setVisibility(View.VISIBLE);
            mIvTorch.setEnabled(true);
        }
    }

    /**
     * 显示生成视频的progress
     */
    private void showProgressDialog() {
        // Resets the dialog to 0 before showing, so a previous generation's progress is not
        // displayed.
        progressDialog.setDownloadProgress(0);
        progressDialog.show();
    }

    /**
     * 刷新界面控件可见性
     */
    final void refreshControls() {
        // Does nothing once the recorder is released. Otherwise the top and bottom bars hide
        // during active capture only.
        if (recorder != null) {
            //录制过程隐藏顶部和底部按钮，否则显示
            if (recording && !paused) {
                mLayoutTopBtn.setVisibility(View.GONE);
                mLayoutBottom.setVisibility(View.GONE);
            } else {
                mLayoutTopBtn.setVisibility(View.VISIBLE);
                mLayoutBottom.setVisibility(View.VISIBLE);
            }

            // Delete-last needs at least one part, next needs a non-zero duration, and upload
            // appears only when there are no parts.
            mIvDeleteLast.setVisibility(recorder.getPartsManager().getPartsPathList().size() > 0 ? View.VISIBLE : View.GONE);
            mIvNext.setVisibility(recorder.getPartsManager().getDuration() > 0 ? View.VISIBLE : View.GONE);
            mIvLocalUpload.setVisibility(recorder.getPartsManager().getPartsPathList().size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 启动预览
     */
    private void startPreview() {
        // 防止重复启动preview
        if (previewStarted) return;
        // Set before the work so a re-entrant call cannot start the camera twice.
        previewStarted = true;
        recorder.setVideoRecordListener(this);
        recorder.setHomeOrientation(homeOrientation);
        recorder.setRenderRotation(renderRotation);

        // 启动录制界面
        if (videoQuality >= 0) {
            TXRecordCommon.TXUGCSimpleConfig simpleConfig = new TXRecordCommon.TXUGCSimpleConfig();
            simpleConfig.videoQuality = videoQuality;
            simpleConfig.minDuration = MIN_DURATION;
            simpleConfig.maxDuration = MAX_DURATION;
            simpleConfig.isFront = frontCamera;
            simpleConfig.needEdit = needEdit;
            recorder.setRecordSpeed(recordSpeed);
            recorder.startCameraSimplePreview(simpleConfig, mVideoView);
            recorder.setAspectRatio(aspectRatio);
        } else {
            TXRecordCommon.TXUGCCustomConfig customConfig = new TXRecordCommon.TXUGCCustomConfig();
            customConfig.videoResolution = videoResolution;
            customConfig.minDuration = MIN_DURATION;
            customConfig.maxDuration = MAX_DURATION;
            customConfig.videoBitrate = videoBitrate;
            customConfig.videoGop = videoGop;
            customConfig.videoFps = videoFps;
            customConfig.isFront = frontCamera;
            customConfig.needEdit = needEdit;
            recorder.setRecordSpeed(recordSpeed);
            recorder.startCameraCustomPreview(customConfig, mVideoView);
            recorder.setAspectRatio(aspectRatio);
        }

        // 初始化美颜UI
        initBeautyDialog();
    }

    /**
     * 开启录制
     */
    private void startRecording() {
        // Locks the current orientation so the screen cannot rotate during a segment.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (recorder == null) {
            recorder = TXUGCRecord.getInstance(getApplicationContext());
        }
        // Once the parts already reach MAX_DURATION, starting is turned into a stop, and the
        // completion callback then opens the editor.
        if (recorder.getPartsManager().getDuration() >= MAX_DURATION) {
            mComposeRecordBtn.pauseRecord();
            stopRecording();
            return;
        }
        String videoPath = createVideoFilePath();
        String coverPath;

        // The cover image goes into the same temp directory as the segment files.
        coverPath = FilePaths.tempDir;
        //开始录制
        int startRecordResult = recorder.startRecord(videoPath, coverPath, null);
        // On failure recording stays false and a toast names the cause: -4 preview not ready, -1
        // unfinished task, -2 empty path, -3 version too low, -5 licence check failed.
        if (startRecordResult != 0) {
            if (startRecordResult == -4) {
                Toast.makeText(getApplicationContext(), "别着急，画面还没出来", Toast.LENGTH_SHORT).show();
            } else if (startRecordResult == -1) {
                Toast.makeText(getApplicationContext(), "还有录制的任务没有结束", Toast.LENGTH_SHORT).show();
            } else if (startRecordResult == -2) {
                Toast.makeText(getApplicationContext(), "传入的视频路径为空", Toast.LENGTH_SHORT).show();
            } else if (startRecordResult == -3) {
                Toast.makeText(getApplicationContext(), "版本太低", Toast.LENGTH_SHORT).show();
            } else if (startRecordResult == -5) {
                Toast.makeText(getApplicationContext(), "licence校验失败", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        if (!TextUtils.isEmpty(bgmPath)) {
            // setBGM returns the track length, and that length is used as the playback end.
            bgmDurationMs = recorder.setBGM(bgmPath);
            recorder.playBGMFromTime(0, bgmDurationMs);
            currentBgmPath = bgmPath;
            Logger.log("music duration = " + recorder.getMusicDuration(bgmPath));
        }

        recording = true;
        paused = false;
        requestAudioFocus();
    }

    /**
     * 停止录制
     */
    private void stopRecording() {
        // Shows the generating dialog and the cover right away; stopRecord then ends in
        // onRecordComplete, which opens the editor or, on error, hides them again.
        showProgressDialog();
        setCoverVisible(false);
        if (recorder != null) {
            recorder.stopBGM();
            recorder.stopRecord();
        }
        recording = false;
        paused = false;
        releaseAudioFocus();
    }

    /**
     * 切换闪光灯
     */
    private void toggleTorch() {
        // Sends the opposite of the current flag, then flips the flag to match.
        if (torchOn) {
            recorder.toggleTorch(false);
        } else {
            recorder.toggleTorch(true);
        }

        torchOn = !torchOn;
    }
}
