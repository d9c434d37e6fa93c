// Stand-in for Tencent UGC SDK 10.x/11.x (not served at a matching version): plain host-SDK stand-in, no media work; the editor keeps its settings but decodes nothing; generateVideo writes the source video unchanged to the output path, so the app's publish path runs.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

public class TXVideoEditer {
    private TXVideoPreviewListener previewListener;
    private TXVideoGenerateListener generateListener;
    private TXThumbnailListener thumbnailListener;
    private String videoPath;

    public interface TXVideoPreviewListener {
        void onPreviewProgress(int time);

        void onPreviewFinished();
    }

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public interface TXThumbnailListener {
        void onThumbnail(int index, long timeMs, Bitmap bitmap);
    }

    public interface TXVideoCustomProcessListener {
        int onTextureCustomProcess(int textureId, int width, int height, long timestamp);

        void onTextureDestroyed();
    }

    public TXVideoEditer(Context context) {
    }

    public int setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        return 0;
    }

    public void initWithPreview(TXVideoEditConstants.TXPreviewParam param) {
    }

    public void setTXVideoPreviewListener(TXVideoPreviewListener listener) {
        previewListener = listener;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        generateListener = listener;
    }

    public void setThumbnailListener(TXThumbnailListener listener) {
        thumbnailListener = listener;
    }

    public void setVideoProcessListener(TXVideoCustomProcessListener listener) {
    }

    /**
     * Never calls the listener, so no thumbnails arrive; the SDK decodes the video and delivers
     * count bitmaps through it.
     */
    public void getThumbnail(int count, int width, int height, boolean fast, TXThumbnailListener listener) {
    }

    /**
     * Plays nothing and never calls the preview listener, unlike the SDK, which reports progress
     * and finish through it.
     */
    public void startPlayFromTime(long startTime, long endTime) {
    }

    public void previewAtTime(long timeMs) {
    }

    public void pausePlay() {
    }

    public void resumePlay() {
    }

    public void stopPlay() {
    }

    public void setCutFromTime(long startTime, long endTime) {
    }

    public void setSpeedList(List<TXVideoEditConstants.TXSpeed> speedList) {
    }

    public void setRepeatPlay(List<TXVideoEditConstants.TXRepeat> repeatList) {
    }

    public void setReverse(boolean isReverse) {
    }

    public void setFilter(Bitmap bitmap) {
    }

    public void startEffect(int type, long startTime) {
    }

    public void stopEffect(int type, long endTime) {
    }

    public void deleteLastEffect() {
    }

    public void deleteAllEffect() {
    }

    public void setVideoBitrate(int bitrate) {
    }

    /** Nothing is encoded: the source video is copied unchanged to the output path (no edits applied). */
    public void generateVideo(int videoCompressed, String videoOutputPath) {
        TXVideoGenerateListener listener = generateListener;
        if (listener == null) return;
        TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
        try {
            Files.copy(new File(videoPath).toPath(), new File(videoOutputPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
            result.retCode = TXVideoEditConstants.GENERATE_RESULT_OK;
        } catch (IOException | RuntimeException e) {
            result.retCode = TXVideoEditConstants.GENERATE_RESULT_FAILED;
            result.descMsg = e.toString();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only a single progress of 1 is reported, and only on success; the SDK reports rising
            // progress values while it encodes.
            if (result.retCode == TXVideoEditConstants.GENERATE_RESULT_OK) listener.onGenerateProgress(1f);
            listener.onGenerateComplete(result);
        });
    }

    public void cancel() {
    }

    public void release() {
        previewListener = null;
        generateListener = null;
        thumbnailListener = null;
    }
}
