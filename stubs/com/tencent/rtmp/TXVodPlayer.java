// Stand-in for Tencent LiteAV SDK 10.x/11.x (not served at a matching version): plain host-SDK stand-in, no media work; the VOD player keeps its settings and state but plays nothing; the one event it sends is a started play's "prepared" (PLAY_EVT_VOD_PLAY_PREPARED, on the main thread), after which the SDK waits for resume() when auto play is off.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private TXCloudVideoView playerView;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private boolean autoPlay = true;
    private boolean playing;
    private boolean mute;
    private boolean loop;
    private float currentTime;
    /** Counts the starts and stops: a play stopped or restarted before it is prepared reports nothing. */
    private int plays;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean enableHardwareDecode(boolean enable) {
        return false;
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public int startVodPlay(String playUrl) {
        currentTime = 0;
        playing = autoPlay;
        prepared();
        return 0;
    }

    public void startVodPlay(TXPlayInfoParams params) {
        currentTime = 0;
        playing = autoPlay;
        prepared();
    }

    private void prepared() {
        int play = ++plays;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (play == plays && listener != null) listener.onPlayEvent(this, TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
        });
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        plays++;
        playing = false;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = true;
    }

    public void seek(int time) {
        currentTime = time;
    }

    public void seek(float time) {
        currentTime = time;
    }

    public void seek(float time, boolean accurateSeek) {
        currentTime = time;
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getCurrentPlaybackTime() {
        return currentTime;
    }

    public float getDuration() {
        return 0;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }
}
