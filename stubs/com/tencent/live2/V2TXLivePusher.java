// Stand-in for Tencent LiteAV SDK 10.x/11.x (not served at a matching version): plain host-SDK stand-in, no media work; the V2 live pusher.
package com.tencent.live2;

import android.graphics.Bitmap;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class V2TXLivePusher {
    public abstract void setObserver(V2TXLivePusherObserver observer);

    public abstract int setRenderView(TXCloudVideoView view);

    public abstract int startCamera(boolean frontCamera);

    public abstract int stopCamera();

    public abstract int startMicrophone();

    public abstract int stopMicrophone();

    public abstract int startVirtualCamera(Bitmap image);

    public abstract int stopVirtualCamera();

    public abstract int pauseAudio();

    public abstract int resumeAudio();

    public abstract int pauseVideo();

    public abstract int resumeVideo();

    public abstract int startPush(String url);

    public abstract int stopPush();

    public abstract int isPushing();

    public abstract int setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality);

    public abstract int setEncoderMirror(boolean mirror);

    public abstract int setProperty(String key, Object value);

    public abstract int enableVolumeEvaluation(int intervalMs);

    public abstract int enableCustomVideoProcess(boolean enable, V2TXLiveDef.V2TXLivePixelFormat pixelFormat, V2TXLiveDef.V2TXLiveBufferType bufferType);

    public abstract TXDeviceManager getDeviceManager();
}
