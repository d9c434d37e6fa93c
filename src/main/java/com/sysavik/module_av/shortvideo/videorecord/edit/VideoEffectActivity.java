/*
 * Screen for adding motion and time effects to the video in VideoEditManager's session. It sizes
 * the player to the video's aspect ratio, starts preview playback, fills a cover strip with 14
 * thumbnails, and switches between a MotionFragment and a TimeFragment in one container. Playback
 * state lives in playState, and each play, pause, resume, stop and single-frame preview goes
 * through a method that updates it, so onPlayClicked can choose the next step. The
 * VideoColorProgress bar drives previews through ProgressListener callbacks, while the editor's
 * preview callbacks move the bar and decide what happens when playback ends.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.ugc.TXVideoEditer;
import com.sysavik.lib_common.util.ActivityUtils;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_common.util.StatusBarUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.module_av.shortvideo.videorecord.draft.VideoDraftHolder;
import com.sysavik.module_av.shortvideo.videorecord.edit.motion.MotionFragment;
import com.sysavik.module_av.shortvideo.videorecord.edit.time.TimeFragment;
import com.sysavik.module_av.shortvideo.videorecord.view.CoverView;
import com.sysavik.module_av.shortvideo.videorecord.view.VideoColorProgress;
import com.sysavik.showme.av.R;

import log.Logger;
import app.draft.DraftUtils;
import app.rx.DelayedTaskManager;

import java.util.concurrent.TimeUnit;

@Route(path = "/short_video/edit/effect")
public class VideoEffectActivity extends BaseActivity
        implements VideoColorProgress.ProgressListener, TXVideoEditer.TXVideoPreviewListener {

    @BindView(R.id.v_root)
    View mVRoot;
    @BindView(R.id.layout_player)
    FrameLayout mLayoutPlayer;
    @BindView(R.id.cv_player)
    CardView mCvPlayer;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.iv_motion)
    ImageView mIvMotion;
    @BindView(R.id.iv_time)
    ImageView mIvTime;

    @BindView(R.id.video_cover_view)
    CoverView mVideoCoverView;
    @BindView(R.id.video_color_progress)
    VideoColorProgress mColorProgress;

    /**
     * playState starts at 0, meaning nothing has started yet; onPlayClicked treats 0 the same as
     * STOP.
     */
    private static final int PLAY_STATE_PLAYING = 0x1;
    private static final int PLAY_STATE_RESUME = 0x2;
    private static final int PLAY_STATE_PAUSE = 0x3;
    private static final int PLAY_STATE_STOP = 0x4;
    private static final int PLAY_STATE_PREVIEWED = 0x6;
    private EditEffectController editSession;
    private TXVideoEditer editer;
    private int playState = 0;
    /**
     * Time of the last previewFrame call; onPlayClicked uses it to start play from that point.
     */
    private long previewTime;
    private long duration;
    private KeyguardManager keyguardManager;
    private MessageDialog clearDialog;
    private Fragment currentFragment;
    private MotionFragment motionFragment;
    private TimeFragment timeFragment;
    /**
     * Stays true until the first progress callback at or past one second, which pauses playback
     * once.
     */
    private boolean pauseOnFirstFrame;
    /**
     * Set in onPause so that onResume knows whether to restart play.
     */
    private boolean playingBeforePause;
    /**
     * Last force argument passed to onPlayClicked; when true, onPreviewFinished skips rewinding
     * the motion tab.
     */
    private boolean forcePlay;
    public boolean previewFinished = false;

    /**
     * Asks DelayedTaskManager for a repeating task named preview that shows the same frame on each
     * tick, so the frame at time is requested again rather than only once.
     */
    private void seekPreview(long time) {
        DelayedTaskManager.getInstance().scheduleRepeating("preview", 5, 20L, TimeUnit.MILLISECONDS,
                new DelayedTaskManager.TickListener() {
                    @Override
                    public void onTick(long elapsed, boolean done) {
                        previewFrame(time);
                    }
                });
    }

    /**
     * Confirming the clear dialog wipes all effects on the shared session and leaves the screen.
     */
    private void onClearConfirmed(View v) {
        clearDialog.dismiss();
        VideoEditManager.getInstance().getEditSession().resetAll();
        finish();
    }

    /**
     * Hides the current fragment, then adds the target on first use or shows it if it was added
     * before, so each tab keeps its state. Nothing happens when the target is already current.
     */
    private void switchFragment(Fragment target) {
        if (target == this.currentFragment) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (!target.isAdded()) {
            transaction.add(R.id.fl_container, target, target.getClass().getName());
        } else {
            transaction.show(target);
        }
        currentFragment = target;
        transaction.commit();
    }

    private void showMotionFragment() {
        if (motionFragment == null) {
            motionFragment = new MotionFragment();
        }
        switchFragment(motionFragment);
    }

    private void showTimeFragment() {
        if (timeFragment == null) {
            timeFragment = new TimeFragment();
        }
        switchFragment(timeFragment);
    }

    /**
     * Shows the frame at time, then plays from there to the end.
     */
    public void seekTo(long time) {
        previewFrame(time);
        startPlay(time, duration);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_effect;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setupSystemUi() {

    }

    @Override
    protected void beforeInitView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (!StatusBarUtils.hasNotch(this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.beforeInitView();
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        keyguardManager = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        pauseOnFirstFrame = true;
        editSession = VideoEditManager.getInstance().getEditSession();
        // Runs after layout, when the card has a measured size. By then duration below has been
        // set, because the posted code runs only after this method returns.
        mLayoutPlayer.post(() -> {
            int videoHeight = editSession.getVideoInfo().height;
            int videoWidth = editSession.getVideoInfo().width;
            ViewGroup.LayoutParams layoutParams = mCvPlayer.getLayoutParams();
            // A portrait video keeps the card height and narrows the width: 720x1280 in a 1000 px
            // tall card gives 1000*720/1280 = 562 px. Otherwise the width is kept and the height
            // scaled: 1280x720 in a 900 px wide card gives 506 px.
            if (videoHeight > videoWidth) {
                layoutParams.width = (mCvPlayer.getHeight() * videoWidth) / videoHeight;
            } else {
                layoutParams.height = (mCvPlayer.getWidth() * videoHeight) / videoWidth;
            }
            // The player view takes the card's computed size before the editor is bound to it.
            mLayoutPlayer.getLayoutParams().width = layoutParams.width;
            mLayoutPlayer.getLayoutParams().height = layoutParams.height;
            VideoEditManager.getInstance().initPreview(mLayoutPlayer);
            startPlay(0, duration);
        });
        duration = editSession.getVideoInfo().duration;
        editer = editSession.getVideoEditer();
        editer.setTXVideoPreviewListener(this);
        showMotionFragment();
        clearDialog = new MessageDialog(this);
        clearDialog.setMessage(R.string.video_tip_clear_effect);
        clearDialog.setOnConfirmClickListener(this::onClearConfirmed);
        // The 14 cover slots match the 14 thumbnails requested below.
        mVideoCoverView.resizeCovers(14, ScreenUtils.getDimenPx(R.dimen.d_25));
        int[] previewSize = DraftUtils.getScaledSize(editSession.getVideoInfo());
        editer.getThumbnail(14, previewSize[0], previewSize[1], true, new TXVideoEditer.TXThumbnailListener() {
            @Override
            public void onThumbnail(int index, long timeMs, Bitmap bitmap) {
                // A thumbnail that arrives after the activity is gone is dropped.
                if (ActivityUtils.isAlive(VideoEffectActivity.this)) {
                    mVideoCoverView.addCover(bitmap);
                }
            }
        });
        mColorProgress.setDuration(duration);
        mColorProgress.setProgressListener(this);
        // For a reversed session the progress bar starts at the end.
        if (editSession.isReverse()) {
            mColorProgress.setCurrentTime(duration);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts from 0 rather than resuming, and does not start while the keyguard
        // still blocks input.
        if (playingBeforePause && !keyguardManager.inKeyguardRestrictedInputMode()) {
            restartPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must read playState before pausePlayback changes it to PAUSE.
        playingBeforePause = playState == PLAY_STATE_PLAYING || playState == PLAY_STATE_RESUME;
        pausePlayback(true);
    }

    @Override
    public void onBackPressed() {
        // When time edits exist, leaving needs a confirmation that clears them. Otherwise the
        // editor is cancelled and the screen closes.
        if (ServiceLocator.get(VideoDraftHolder.class).hasTimeEdits()) {
            clearDialog.show();
        } else {
            VideoEditManager.getInstance().resetEditor();
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity from the editor, which stays in VideoEditManager after this
        // screen is gone, so its callbacks do not reach a destroyed activity.
        if (editSession != null) {
            editSession.getVideoEditer().setThumbnailListener(null);
            editSession.getVideoEditer().setTXVideoPreviewListener(null);
        }
        super.onDestroy();
    }

    public VideoColorProgress getColorProgress() {
        return mColorProgress;
    }

    /**
     * Dragging the bar previews each position without playing.
     */
    @Override
    public void onTimeChanged(long time) {
        Logger.log("onThumbMove" + time);
        previewFrame(time);
    }

    @Override
    public void onDragStart() {
        Logger.log("onThumbDown");
        pausePlayback(true);
    }

    /**
     * Undoing an effect moves the bar and previews the frame at time again.
     */
    @Override
    public void onUndo(long time) {
        mColorProgress.setCurrentTime(time);
        Logger.log("onMotionDelete" + time);
        seekPreview(time);
    }

    /**
     * effectType 2 applies a repeat effect and 3 a slow one. Both need timeFragment, which exists
     * only after the time tab has been shown. Every type then plays from time and is stored in the
     * draft holder.
     */
    @Override
    public void onEffectRangeChanged(long time, int effectType) {
        if (ActivityUtils.isAlive(this)) {
            Logger.log("onTimeThumbUp" + time);
            if (effectType == 2) {
                timeFragment.applyRepeatEffect(time);
            } else if (effectType == 3) {
                timeFragment.applySlowEffect(time);
            }
            seekTo(time);
            VideoDraftHolder.getInstance().setTimeEffect(effectType, time);
        }
    }

    /**
     * Acts only while playing or resumed. The icon change goes through runOnUiThread because
     * onPreviewProgress also calls this method.
     */
    public void pausePlayback(boolean showPlayIcon) {
        if (playState == PLAY_STATE_RESUME || (playState == PLAY_STATE_PLAYING)) {
            editer.pausePlay();
            playState = PLAY_STATE_PAUSE;
            runOnUiThread(() -> mIvPlay.setVisibility(showPlayIcon ? View.VISIBLE : View.GONE));
        }
    }

    public void resumePlayback() {
        if (playState == PLAY_STATE_PAUSE) {
            editer.resumePlay();
            playState = PLAY_STATE_RESUME;
            mIvPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Sets PLAYING without checking the previous state, so it can start play from any state.
     */
    public void startPlay(long startTime, long endTime) {
        editer.startPlayFromTime(startTime, endTime);
        playState = PLAY_STATE_PLAYING;
        previewFinished = false;
        mIvPlay.setVisibility(View.GONE);
    }

    /**
     * Stops whatever is running, then plays the whole video from 0.
     */
    public void restartPlay() {
        stopPlayback();
        startPlay(0, duration);
    }

    /**
     * Does nothing in state 0 or STOP, so repeated calls stop the editor only once.
     */
    public void stopPlayback() {
        if (playState == PLAY_STATE_RESUME || (playState == PLAY_STATE_PLAYING)
                || playState == PLAY_STATE_PREVIEWED || playState == PLAY_STATE_PAUSE) {
            editer.stopPlay();
            playState = PLAY_STATE_STOP;
            mIvPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pauses first, then shows a single frame and records its time. playState becomes PREVIEWED,
     * so the next play click starts from that frame.
     */
    public void previewFrame(long time) {
        pausePlayback(true);
        previewFinished = false;
        editer.previewAtTime(time);
        previewTime = time;
        playState = PLAY_STATE_PREVIEWED;
    }

    // 短视频播放回调
    @Override
    public void onPreviewProgress(int time) {
        // Integer division turns time into whole seconds, so 2500 gives 2. The first value of 1 or
        // more pauses playback once, which halts the initial autoplay after its first second.
        final long seconds = time / 1000;
        if (pauseOnFirstFrame && seconds > 0) {
            pausePlayback(true);
            pauseOnFirstFrame = false;
        }
        Logger.log("---------------onPreviewProgressWrapper-----------------" + seconds);
        // The bar moves only while playing or resumed, so a frame preview or a pause does not move
        // it.
        if (playState == PLAY_STATE_RESUME || (playState == PLAY_STATE_PLAYING)) {
            runOnUiThread(() -> {
                if (seconds > duration) {
                    onPreviewFinished();
                }
                mColorProgress.setCurrentTime(seconds);
            });
        }
    }

    @Override
    public void onPreviewFinished() {
        Logger.log("---------------onPreviewFinished-----------------");
        previewFinished = true;
        mIvPlay.setVisibility(View.VISIBLE);
        playState = PLAY_STATE_STOP;
        // On the motion tab the video rewinds to a preview at 0, unless the last play click was
        // forced. On the time tab it loops through restartPlay when an effect is set, and
        // otherwise rewinds the same way.
        if (!forcePlay) {
            if (motionFragment != null && motionFragment.isAdded() && !motionFragment.isHidden()) {
                seekPreview(0);
                mColorProgress.setCurrentTime(0);
            }
        }
        if (timeFragment != null && timeFragment.isAdded() && !timeFragment.isHidden()) {
            if (mColorProgress.getTimeEffect() != 0) {
                restartPlay();
            } else {
                seekPreview(0);
                mColorProgress.setCurrentTime(0);
            }
        }
    }

    /**
     * Chooses the next step from playState: start from 0 when idle or stopped, pause when playing
     * unless forced, resume when paused, and play from the previewed frame. With previewTime 3000
     * of 10000 it plays 3000 to 10000, or 0 to 3000 for a reversed session. A previewTime of 0, or
     * at the end without force, plays the whole video. A forced click while playing matches no
     * branch and changes nothing.
     */
    public void onPlayClicked(boolean force) {
        forcePlay = force;
        TXCLog.i("video", "editer_ib_play clicked, mCurrentState = " + playState);
        if (playState == 0 || playState == PLAY_STATE_STOP) {
            startPlay(0, duration);
        } else if ((playState == PLAY_STATE_RESUME || (playState == PLAY_STATE_PLAYING))
                && !force) {
            pausePlayback(true);
        } else if (playState == PLAY_STATE_PAUSE) {
            resumePlayback();
        } else if (playState == PLAY_STATE_PREVIEWED) {
            if ((previewTime < duration && previewTime > 0) || force) {
                if (!editSession.isReverse()) {
                    startPlay(previewTime, duration);
                } else {
                    startPlay(0, previewTime);
                }
            } else {
                startPlay(0, duration);
            }
        }
    }

    @OnClick({R.id.iv_play, R.id.layout_player, R.id.tv_cancel,
            R.id.tv_save, R.id.iv_motion, R.id.iv_time})
    public void onViewClicked(View view) {
        // Clicks that arrive after the activity is no longer alive are ignored.
        if (!ActivityUtils.isAlive(this)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_play) {
            onPlayClicked(false);
        } else if (id == R.id.layout_player) {
            pausePlayback(true);
        } else if (id == R.id.tv_cancel) {
            onBackPressed();
        } else if (id == R.id.tv_save) {
            finish();
        } else if (id == R.id.iv_motion) {
            ImageLoadUtils.loadRes(R.drawable.edit_effect_select, mIvMotion);
            ImageLoadUtils.loadRes(R.drawable.edit_time_normal, mIvTime);
            showMotionFragment();
            mColorProgress.setEffectMode(false);
        } else if (id == R.id.iv_time) {
            showTimeFragment();
            ImageLoadUtils.loadRes(R.drawable.edit_effect_normal, mIvMotion);
            ImageLoadUtils.loadRes(R.drawable.edit_time_select, mIvTime);
            mColorProgress.setEffectMode(true);
        }
    }

    @Override
    public boolean useCustomLayout() {
        return true;
    }
}
