// Stand-in for Tencent LiteAV SDK 10.x/11.x (not served at a matching version): plain host-SDK stand-in, no media work; keeps the player's state; plays nothing, and reports a started play as connected (onConnected, on the main thread), as the SDK does once it reaches the stream.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView view;
    private boolean playing;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        this.view = view;
        return 0;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        return 0;
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        return 0;
    }

    @Override
    public int startLivePlay(String url) {
        playing = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (playing && observer != null) observer.onConnected(this, new Bundle());
        });
        return 0;
    }

    @Override
    public int stopPlay() {
        playing = false;
        return 0;
    }

    @Override
    public int isPlaying() {
        return playing ? 1 : 0;
    }

    @Override
    public int pauseAudio() {
        return 0;
    }

    @Override
    public int resumeAudio() {
        return 0;
    }

    @Override
    public int pauseVideo() {
        return 0;
    }

    @Override
    public int resumeVideo() {
        return 0;
    }

    @Override
    public int setPlayoutVolume(int volume) {
        return 0;
    }

    @Override
    public int enableVolumeEvaluation(int intervalMs) {
        return 0;
    }
}
