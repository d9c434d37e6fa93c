// Stand-in for Zego Express SDK (im.zego:express-video, not served): plain host-SDK stand-in, no media work; the engine keeps its settings and state; it joins no room, captures, publishes and plays nothing and sends no
// events (destroyEngine still reports completion).
package im.zego.zegoexpress;

import android.app.Application;
import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoCameraFocusMode;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

public class ZegoExpressEngine {
    private static ZegoExpressEngine engine;
    private static ZegoEngineConfig engineConfig;
    private IZegoEventHandler eventHandler;
    private IZegoCustomVideoProcessHandler processHandler;
    private ZegoVideoConfig videoConfig = new ZegoVideoConfig();
    private boolean microphoneMuted;

    private ZegoExpressEngine() {
    }

    public static synchronized ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv, ZegoScenario scenario,
                                                             Application application, IZegoEventHandler eventHandler) {
        if (engine == null) engine = new ZegoExpressEngine();
        engine.eventHandler = eventHandler;
        return engine;
    }

    public static synchronized void destroyEngine(IZegoDestroyCompletionCallback callback) {
        engine = null;
        if (callback != null) callback.onDestroyCompletion();
    }

    public static synchronized ZegoExpressEngine getEngine() {
        return engine;
    }

    /**
     * Always returns an empty string, while the real SDK returns its version string.
     */
    public static String getVersion() {
        return "";
    }

    public static void setEngineConfig(ZegoEngineConfig config) {
        engineConfig = config;
    }

    public static void setApiCalledCallback(IZegoApiCalledEventHandler callback) {
    }

    public void setEventHandler(IZegoEventHandler handler) {
        eventHandler = handler;
    }

    public void enableAGC(boolean enable) {
    }

    public void enableAEC(boolean enable) {
    }

    public void enableHardwareEncoder(boolean enable) {
    }

    public void enableHardwareDecoder(boolean enable) {
    }

    /**
     * Always false, whatever the codec, while the real engine answers from what the device
     * supports.
     */
    public boolean isVideoEncoderSupported(ZegoVideoCodecID codecID) {
        return false;
    }

    public boolean isVideoDecoderSupported(ZegoVideoCodecID codecID) {
        return false;
    }

    public void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config) {
    }

    public void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler handler) {
        processHandler = handler;
    }

    public void sendCustomVideoProcessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond, ZegoPublishChannel channel) {
    }

    /**
     * Does nothing, so onRoomStateUpdate and stream updates never arrive; the real SDK logs into
     * the room and reports progress through the event handler.
     */
    public void loginRoom(String roomID, ZegoUser user) {
    }

    public void logoutRoom(String roomID) {
    }

    public void startPreview(ZegoCanvas canvas) {
    }

    public void stopPreview() {
    }

    public void startPublishingStream(String streamID) {
    }

    public void stopPublishingStream() {
    }

    public void startPlayingStream(String streamID) {
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
    }

    public void stopPlayingStream(String streamID) {
    }

    public void setVideoConfig(ZegoVideoConfig config) {
        videoConfig = config;
    }

    public ZegoVideoConfig getVideoConfig() {
        return videoConfig;
    }

    public void setVideoMirrorMode(ZegoVideoMirrorMode mirrorMode) {
    }

    public void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode) {
    }

    public void enableTrafficControl(boolean enable, int property) {
    }

    public void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode) {
    }

    public void enableCamera(boolean enable) {
    }

    public void useFrontCamera(boolean enable) {
    }

    public void setCameraFocusMode(ZegoCameraFocusMode mode, ZegoPublishChannel channel) {
    }

    public void setCameraFocusPointInPreview(float x, float y, ZegoPublishChannel channel) {
    }

    public void setDummyCaptureImagePath(String filePath, ZegoPublishChannel channel) {
    }

    public void enableAudioCaptureDevice(boolean enable) {
    }

    /**
     * Only records the flag for isMicrophoneMuted, while the real SDK also silences the captured
     * audio.
     */
    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
    }

    public boolean isMicrophoneMuted() {
        return microphoneMuted;
    }

    public void mutePlayStreamAudio(String streamID, boolean mute) {
    }

    /**
     * Always returns an empty string, while the real SDK hands the params to the engine and
     * returns its reply.
     */
    public String callExperimentalAPI(String params) {
        return "";
    }
}
