/*
 * Full-screen player for one on-demand video using Tencent's TXVodPlayer, with a seek bar, tap and
 * swipe gestures, and top and bottom bars that hide themselves. Progress is kept as a percentage
 * from 0 to 100 of the duration. A one-second Rx timer copies the player's position into the seek
 * bar, while user drags or horizontal swipes move the bar first and seek the player only when the
 * touch ends. Player events drive the flow: prepared starts playback, the first frame schedules
 * hiding the controls, the end pauses, and a negative code stops the player so the next resume
 * reloads the video.
 */
package com.sysavik.module_av.shortvideo.play.playback;

import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.baseview.network.BaseNetworkActivity;
import com.sysavik.lib_common.view.dialog.share.ShareDialog;
import com.sysavik.lib_common.view.dialog.share.ShareInfo;
import com.sysavik.module_av.common.widget.CommentDialog;
import com.sysavik.module_av.common.widget.FollowView;
import com.sysavik.module_av.shortvideo.play.view.gesture.ShowChangeLayout;
import com.sysavik.module_av.shortvideo.play.view.gesture.VideoGestureRelativeLayout;
import com.sysavik.showme.av.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import log.Logger;

import app.rx.RxTransformers;

import timeutil.TimeFormatter;

@Route(path = "/short_video/playback")
public class VideoPlaybackActivity extends BaseNetworkActivity implements
    ITXVodPlayListener,
    SeekBar.OnSeekBarChangeListener,
    VideoGestureRelativeLayout.GestureListener {

  private TXVodPlayer player;
  /**
   * True while the user drags the seek bar, so the end-of-play event does not overwrite the
   * dragged position with 100.
   */
  private boolean isSeeking;
  /**
   * Set after a player error; resumePlayback then loads the video again instead of resuming.
   */
  private boolean playerStopped;
  String videoUrl = "http://vod.example/playback/sample.mp4";

  @BindView(R.id.video_view)
  TXCloudVideoView mVideoView;
  @BindView(R.id.iv_close)
  ImageView mIvClose;
  @BindView(R.id.view_follow)
  FollowView mViewFollow;
  @BindView(R.id.layout_top)
  RelativeLayout mLayoutTop;
  @BindView(R.id.seek_bar)
  SeekBar mSeekBar;
  @BindView(R.id.iv_play)
  ImageView mIvPlay;
  @BindView(R.id.tv_time)
  TextView mTvTime;
  @BindView(R.id.iv_comment)
  ImageView mIvComment;
  @BindView(R.id.iv_like)
  ImageView mIvLike;
  @BindView(R.id.iv_share)
  ImageView mIvShare;
  @BindView(R.id.layout_bottom)
  LinearLayout mLayoutBottom;
  @BindView(R.id.layout_show_change)
  ShowChangeLayout mLayoutShowChange;
  @BindView(R.id.layout_gesture)
  VideoGestureRelativeLayout mLayoutGesture;

  private HideControlsRunnable hideControlsTask;
  /**
   * Tracks whether the top and bottom bars are shown; single taps toggle it and
   * HideControlsRunnable clears it.
   */
  private boolean controlsVisible = true;
  /**
   * Seek bar progress at the start of a touch; swipes are offset from this value, not from the
   * bar's live value.
   */
  private int gestureStartProgress = 0;

  private CommentDialog commentDialog;
  private ShareDialog shareDialog;

  @Override
  public int getLayoutId() {
    return R.layout.activity_playback;
  }

  @Override
  protected void beforeInitView() {
    super.beforeInitView();
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  protected void onDestroy() {
    // The player is stopped and the pending hide task removed before super.onDestroy, so neither
    // acts on the screen after it is torn down.
    player.stopPlay(true);
    cancelHideControls();
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    pausePlayback();
    super.onPause();
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  public void initWithBundle(Bundle argument) {
    mSeekBar.setProgress(0);
    // A max of 100 makes each progress unit one percent of the video's duration.
    mSeekBar.setMax(100);
    mSeekBar.setOnSeekBarChangeListener(this);
    hideControlsTask = new HideControlsRunnable();
    mLayoutGesture.setVideoGestureListener(this);

    player = new TXVodPlayer(this);
    TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
    mPlayConfig.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/videoCache");
    mPlayConfig.setMaxCacheItems(5);// 设置缓存文件最多5个
    player.setConfig(mPlayConfig);
    player.setPlayerView(mVideoView);
    player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
    player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
    player.enableHardwareDecode(true);
    // With auto-play off, startVodPlay below only loads the video; playback begins when
    // PLAY_EVT_VOD_PLAY_PREPARED calls resumePlayback.
    player.setAutoPlay(false);
    player.setVodListener(this);

    player.startVodPlay(videoUrl);
    mViewFollow.set("");

    commentDialog = new CommentDialog(this);
    shareDialog = new ShareDialog(this);
  }

  @Override
  public void onPlayEvent(TXVodPlayer txVodPlayer, int eventCode, Bundle bundle) {
    Logger.debug("TXVodPlayer onPlayEvent eventName: " + eventCode + ", " + bundle.getString(TXLiveConstants.EVT_MSG));
    if (eventCode == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
      resumePlayback();
    } else if (eventCode == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
      scheduleHideControls();
    } else if (eventCode == TXLiveConstants.PLAY_EVT_PLAY_END) {
      if (!isSeeking) {
        updateProgress(100);
      }
      seekToSeekBarProgress();
      pausePlayback();
    }
    // 负值事件码表示播放出错
    if (eventCode < 0) {
      // The player is fully stopped and flagged, the timer cancelled and the play icon shown, so
      // the next resumePlayback reloads the video with startVodPlay.
      player.stopPlay(true);
      playerStopped = true;
      cancelProgressTimer();
      ImageLoadUtils.loadRes(R.drawable.icon_playback_play, mIvPlay);
    }
  }

  @Override
  public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

  }

  @OnClick({R.id.iv_close, R.id.iv_play, R.id.iv_comment, R.id.iv_like, R.id.iv_share})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.iv_close) {
      onBackPressed();
    } else if (id == R.id.iv_play) {
      togglePlayback();
    } else if (id == R.id.iv_comment) {
      commentDialog.show();
    } else if (id == R.id.iv_like) {
      // 点赞暂无操作
    } else if (id == R.id.iv_share) {
      shareDialog.showShare(new ShareInfo("", "", "", "", ""));
    }
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Only user changes update the display here; the setProgress call in updateProgress reports
    // fromUser as false, so it does not loop back.
    if (fromUser) {
      updateProgress(progress);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    // The timer and the hide task are stopped so neither moves the bar nor hides the controls
    // during the drag.
    cancelHideControls();
    cancelProgressTimer();
    isSeeking = true;
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    // The seek happens only when the drag ends; hiding is then rescheduled for three seconds
    // later.
    seekToSeekBarProgress();
    scheduleHideControls();
    isSeeking = false;
  }

  /**
   * Handle of the running progress timer, saved in onSubscribe so cancelProgressTimer can stop it.
   */
  private Disposable progressTimerDisposable;

  private void cancelProgressTimer() {
    if (progressTimerDisposable != null && !progressTimerDisposable.isDisposed()) {
      progressTimerDisposable.dispose();
    }
  }

  private void startProgressTimer() {
    cancelProgressTimer();
    Observable.interval(1000, TimeUnit.MILLISECONDS)
        .compose(RxTransformers.ioToMainTransformer())
        .subscribe(new Observer<Long>() {
          @Override
          public void onSubscribe(Disposable d) {
            progressTimerDisposable = d;
          }

          @Override
          public void onNext(Long aLong) {
            // Position over duration as a percentage: 30 played of 120 gives 25.
            updateProgress((int) (player.getCurrentPlaybackTime() * 100.0f / player.getDuration()));
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onComplete() {
          }
        });
  }

  private void toggleControlsVisibility() {
    setControlsVisible(!controlsVisible);
  }

  private void togglePlayback() {
    if (player.isPlaying()) {
      pausePlayback();
    } else {
      resumePlayback();
    }
  }

  private void cancelHideControls() {
    mLayoutBottom.removeCallbacks(hideControlsTask);
  }

  private void scheduleHideControls() {
    cancelHideControls();
    // Each call restarts a three-second countdown, after which HideControlsRunnable hides both
    // bars.
    mLayoutBottom.postDelayed(hideControlsTask, 3000);
  }

  private void setControlsVisible(boolean visible) {
    controlsVisible = visible;
    if (visible) {
      mLayoutTop.setVisibility(View.VISIBLE);
      mLayoutBottom.setVisibility(View.VISIBLE);
    } else {
      mLayoutTop.setVisibility(View.GONE);
      mLayoutBottom.setVisibility(View.GONE);
    }
  }

  private void pausePlayback() {
    cancelProgressTimer();
    player.pause();
    ImageLoadUtils.loadRes(R.drawable.icon_playback_play, mIvPlay);
  }

  private void resumePlayback() {
    // A player stopped after an error is started again; PLAY_EVT_VOD_PLAY_PREPARED resumes it.
    if (playerStopped) {
      playerStopped = false;
      player.startVodPlay(videoUrl);
      return;
    }
    // 已播放到结尾时从头开始
    if (player.getCurrentPlaybackTime() == player.getDuration()) {
      player.seek(0);
      updateProgress(0);
    }
    // When isNetworkAllowed returns false nothing resumes, and the icon and timer stay as they
    // were.
    if (isNetworkAllowed()) {
      player.resume();
      ImageLoadUtils.loadRes(R.drawable.icon_playback_pause, mIvPlay);
      startProgressTimer();
    }
  }

  private void seekToSeekBarProgress() {
    // Converts the bar's percentage back to a position: progress 50 with a duration of 200 seeks
    // to 100. The timer restarts only if the player is still playing.
    int progress = mSeekBar.getProgress();
    player.seek(progress * player.getDuration() / 100.0f);
    if (player.isPlaying()) {
      startProgressTimer();
    }
  }

  private void updateProgress(int progress) {
    Logger.debug("progress %s, curTime %s", progress, player.getCurrentPlaybackTime());
    float duration = player.getDuration();
    mSeekBar.setProgress(progress);
    // The label shows elapsed/total, with elapsed taken from the percentage: progress 25 of a
    // duration of 120 gives 30 before formatting.
    mTvTime.setText(TimeFormatter.formatDuration((long) (progress * duration / 100.0f)) + "/" + TimeFormatter.formatDuration((long) duration));
  }

  @Override
  public void onDown(MotionEvent e) {
    gestureStartProgress = mSeekBar.getProgress();
  }

  @Override
  public void onSingleTap(MotionEvent e) {
    toggleControlsVisibility();
    scheduleHideControls();
  }

  @Override
  public void onDoubleTap(MotionEvent e) {
    togglePlayback();
  }

  @Override
  public void onPlaybackResumed() {
    resumePlayback();
  }

  @Override
  public void onPlaybackStopped() {
    pausePlayback();
  }

  @Override
  public void onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {

  }

  @Override
  public void onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
    // The timer is stopped so it cannot overwrite the swipe's preview position.
    cancelProgressTimer();
    // 横向滑动距离按控件宽度换算为进度百分比
    float deltaX = e2.getX() - e1.getX();
    int progress;
    if (deltaX > 0) {
      mLayoutShowChange.setImageResource(R.drawable.icon_playback_ff);
      // Starting at 20 on a layout 1080 px wide, a 540 px swipe to the right gives 20 + 50 = 70,
      // and the result is capped at 100; a left swipe is floored at 0 below.
      progress = (int) (gestureStartProgress + (deltaX / mLayoutGesture.getWidth()) * 100);
      if (progress > 100) {
        progress = 100;
      }
    } else {
      mLayoutShowChange.setImageResource(R.drawable.icon_playback_fb);
      progress = (int) (gestureStartProgress + (deltaX / mLayoutGesture.getWidth()) * 100);
      if (progress < 0) {
        progress = 0;
      }
    }
    // Passing this through onProgressChanged as a user change updates the bar and time label
    // without seeking; the seek follows in onUp.
    onProgressChanged(mSeekBar, progress, true);
    mLayoutShowChange.getTvProgress().setText(mTvTime.getText());
    mLayoutShowChange.show();
  }

  @Override
  public void onUp(MotionEvent e) {
    // Lifting the finger ends a swipe the same way as a seek-bar drag: the player moves to the
    // bar's progress and hiding is rescheduled.
    onStopTrackingTouch(mSeekBar);
  }

  @Override
  public void onScrollEnd(MotionEvent e1, MotionEvent e2, float vx, float vy) {
  }

  @Override
  public void onWarningShown() {
    pausePlayback();
  }

  @Override
  public boolean useCustomLayout() {
    return true;
  }

  /**
   * Posted on the bottom bar by scheduleHideControls; when it runs, it hides both bars.
   */
  private class HideControlsRunnable implements Runnable {
    @Override
    public void run() {
      setControlsVisible(false);
    }
  }
}
