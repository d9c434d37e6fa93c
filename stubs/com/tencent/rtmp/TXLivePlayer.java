// Stand-in for Tencent LiteAV SDK 10.x/11.x (not served at a matching version): plain host-SDK stand-in, no media work; the live player keeps its view and listener but plays nothing and sends no events.
package com.tencent.rtmp;

import android.content.Context;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    private TXCloudVideoView playerView;
    private ITXLivePlayListener listener;
    private boolean playing;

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
        return 0;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        playing = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }
}
