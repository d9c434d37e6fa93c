// Stand-in for Tencent UGC SDK 10.x/11.x (not served at a matching version): plain host-SDK stand-in, no media work; the recorder keeps its settings but opens no camera and records nothing (startRecord answers failure).
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXUGCRecord {
    private static TXUGCRecord instance;
    private final TXUGCPartsManager partsManager = new TXUGCPartsManager();
    private TXRecordCommon.ITXVideoRecordListener recordListener;

    public interface VideoCustomProcessListener {
        int onTextureCustomProcess(int textureId, int width, int height);

        void onDetectFacePoints(float[] points);

        void onTextureDestroyed();
    }

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) instance = new TXUGCRecord();
        return instance;
    }

    /**
     * Returns 0 yet opens no camera and draws nothing into the view, whereas the SDK starts the
     * camera preview in it.
     */
    public int startCameraSimplePreview(TXRecordCommon.TXUGCSimpleConfig config, TXCloudVideoView view) {
        return 0;
    }

    public int startCameraCustomPreview(TXRecordCommon.TXUGCCustomConfig config, TXCloudVideoView view) {
        return 0;
    }

    public void stopCameraPreview() {
    }

    public int startRecord(String videoFilePath, String coverPath) {
        return startRecord(videoFilePath, null, coverPath);
    }

    public int startRecord(String videoFilePath, String videoPartFolder, String coverPath) {
        // Always returns -1 and records nothing, so the record listener is never called; the SDK
        // starts recording from the camera preview and returns 0 when recording begins.
        return -1;
    }

    public int stopRecord() {
        return 0;
    }

    public int pauseRecord() {
        return 0;
    }

    public int resumeRecord() {
        return 0;
    }

    public int setBGM(String path) {
        return 0;
    }

    public boolean playBGMFromTime(int startTime, int endTime) {
        return false;
    }

    public boolean pauseBGM() {
        return false;
    }

    public boolean resumeBGM() {
        return false;
    }

    public boolean stopBGM() {
        return false;
    }

    public int getMusicDuration(String path) {
        return 0;
    }

    public void setRecordSpeed(int speed) {
    }

    public void setBeautyDepth(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
    }

    public void setFilter(Bitmap bitmap) {
    }

    public boolean setZoom(int value) {
        return false;
    }

    public int getMaxZoom() {
        return 0;
    }

    public boolean switchCamera(boolean isFront) {
        return false;
    }

    public boolean toggleTorch(boolean enable) {
        return false;
    }

    public void setAspectRatio(int ratio) {
    }

    public void setHomeOrientation(int orientation) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setVideoProcessListener(VideoCustomProcessListener listener) {
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        recordListener = listener;
    }

    public TXUGCPartsManager getPartsManager() {
        return partsManager;
    }

    public void release() {
        recordListener = null;
    }
}
