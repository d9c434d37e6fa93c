/*
 * Serializable holder of settings for picture or video processing. It stores source and
 * destination paths, output size, crop mode, ratios, EXIF orientation, video dimensions and crop
 * edges, and compression type and size. Beyond getters and setters, its only logic turns the two
 * path strings into Uri values.
 */
package media.config;

import android.net.Uri;

import androidx.core.net.UriKt;

import java.io.Serializable;

/**
 * Every field is a String or a primitive, so default Java serialization covers the whole object.
 * No serialVersionUID is declared, so the computed default applies.
 */
public class PictureConfig implements Serializable {

    private String inputPath;
    private String outputPath;

    private String msg;

    /**
     * Output size defaults to 1000 by 1000 unless a setter overrides it; the other numeric fields
     * start at 0 and the booleans at false.
     */
    private int outputWidth = 1000;
    private int outputHeight = 1000;

    private boolean cropAvatar = false;
    private boolean freeStyle;
    private float ratio;
    private float widthRatio;
    private int exifOrientation;
    private boolean isVideo = false;
    private int videoHeight;
    private int videoWidth;
    private int videoCropTop;
    private int videoCropBottom;
    private int videoCropLeft;
    private int videoCropRight;
    /**
     * compressType and compressSize are stored as plain ints with no range checks; their meaning
     * is up to the code that reads them.
     */
    private int compressType;
    private int compressSize;

    public int getCompressSize() {
        return compressSize;
    }

    public void setCompressSize(int compressSize) {
        this.compressSize = compressSize;
    }

    public int getCompressType() {
        return compressType;
    }

    public void setCompressType(int compressType) {
        this.compressType = compressType;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoCropTop() {
        return videoCropTop;
    }

    public void setVideoCropTop(int videoCropTop) {
        this.videoCropTop = videoCropTop;
    }

    public int getVideoCropBottom() {
        return videoCropBottom;
    }

    public void setVideoCropBottom(int videoCropBottom) {
        this.videoCropBottom = videoCropBottom;
    }

    public int getVideoCropLeft() {
        return videoCropLeft;
    }

    public void setVideoCropLeft(int videoCropLeft) {
        this.videoCropLeft = videoCropLeft;
    }

    public int getVideoCropRight() {
        return videoCropRight;
    }

    public void setVideoCropRight(int videoCropRight) {
        this.videoCropRight = videoCropRight;
    }

    /**
     * Setters that return this can be chained. The video, ratio and compression setters return
     * void and end a chain.
     */
    public PictureConfig setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public String getInputPath() {
        return inputPath;
    }

    /**
     * Parses the stored string with androidx UriKt.toUri, which wraps Uri.parse. A bare path such
     * as /sdcard/a.jpg therefore yields a Uri with no scheme.
     */
    public Uri getInputUri() {
        return UriKt.toUri(inputPath);
    }

    public PictureConfig setInputPath(String photo) {
        this.inputPath = photo;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public PictureConfig setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
        return this;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public PictureConfig setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
        return this;
    }


    public boolean isCropAvatar() {
        return cropAvatar;
    }

    public PictureConfig setCropAvatar(boolean cropAvatar) {
        this.cropAvatar = cropAvatar;
        return this;
    }

    public String getOutputPath() {
        return outputPath;
    }

    /**
     * Same conversion as getInputUri, applied to the output path.
     */
    public Uri getOutputUri() {
        return UriKt.toUri(outputPath);
    }

    public PictureConfig setOutputPath(String outputPath) {
        this.outputPath = outputPath;
        return this;
    }

    /**
     * ratio and widthRatio are independent floats defaulting to 0; nothing here ties them to
     * outputWidth or outputHeight.
     */
    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public boolean isFreeStyle() {
        return freeStyle;
    }

    public PictureConfig setFreeStyle(boolean freeStyle) {
        this.freeStyle = freeStyle;
        return this;
    }

    public int getExifOrientation() {
        return exifOrientation;
    }

    public PictureConfig setExifOrientation(int exifOrientation) {
        this.exifOrientation = exifOrientation;
        return this;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

}
