// Stand-in for Tencent LiteAV SDK 10.x/11.x (not served at a matching version): plain host-SDK stand-in, no media work; the V2 live player.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class V2TXLivePlayer {
    public abstract void setObserver(V2TXLivePlayerObserver observer);

    public abstract int setRenderView(TXCloudVideoView view);

    public abstract int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    public abstract int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation);

    public abstract int startLivePlay(String url);

    public abstract int stopPlay();

    public abstract int isPlaying();

    public abstract int pauseAudio();

    public abstract int resumeAudio();

    public abstract int pauseVideo();

    public abstract int resumeVideo();

    public abstract int setPlayoutVolume(int volume);

    public abstract int enableVolumeEvaluation(int intervalMs);
}
