// Stand-in for Tencent LiteAV SDK 10.x/11.x (not served at a matching version): plain host-SDK stand-in, no media work; the live player keeps its view and listener but plays nothing; the one event it sends is a started play's begin (PLAY_EVT_PLAY_BEGIN, on the main thread, so it reaches a listener set after the start), as the SDK does once the stream plays.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    private TXCloudVideoView playerView;
    private ITXLivePlayListener listener;
    private boolean playing;
    /** Counts the starts and stops: a play stopped or restarted before it begins reports nothing. */
    private int plays;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setMute(boolean mute) {
    }

    public void setRenderMode(int mode) {
    }

    public int startLivePlay(String playUrl, int playType) {
        playing = true;
        int play = ++plays;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (play == plays && listener != null) listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        });
        return 0;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        plays++;
        playing = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }
}
