package crop;

import java.io.Serializable;

/**
 * What the crop screen is asked to do (input, output, frame shape, how the result is compressed
 * afterwards) and, for a video, the crop edges picked on it.
 */
public class CropParams implements Serializable {
    private String inputPath;
    private String outputPath;
    private boolean video;
    private int exifOrientation;
    private boolean cropAvatar;
    private float widthRatio;
    private float ratio;
    private int compressSize;
    private int compressType;
    private int videoWidth;
    private int videoHeight;
    private int videoCropLeft;
    private int videoCropTop;
    private int videoCropRight;
    private int videoCropBottom;

    public String getInputPath() { return inputPath; }
    public void setInputPath(String inputPath) { this.inputPath = inputPath; }
    public String getOutputPath() { return outputPath; }
    public void setOutputPath(String outputPath) { this.outputPath = outputPath; }
    public boolean isVideo() { return video; }
    public void setVideo(boolean video) { this.video = video; }
    public int getExifOrientation() { return exifOrientation; }
    public void setExifOrientation(int exifOrientation) { this.exifOrientation = exifOrientation; }
    public void setCropAvatar(boolean cropAvatar) { this.cropAvatar = cropAvatar; }
    public float getWidthRatio() { return widthRatio; }
    public void setWidthRatio(float widthRatio) { this.widthRatio = widthRatio; }
    public float getRatio() { return ratio; }
    public void setRatio(float ratio) { this.ratio = ratio; }
    public int getCompressSize() { return compressSize; }
    public void setCompressSize(int compressSize) { this.compressSize = compressSize; }
    public void setCompressType(int compressType) { this.compressType = compressType; }
    public void setVideoWidth(int videoWidth) { this.videoWidth = videoWidth; }
    public void setVideoHeight(int videoHeight) { this.videoHeight = videoHeight; }
    public int getVideoCropLeft() { return videoCropLeft; }
    public void setVideoCropLeft(int videoCropLeft) { this.videoCropLeft = videoCropLeft; }
    public int getVideoCropTop() { return videoCropTop; }
    public void setVideoCropTop(int videoCropTop) { this.videoCropTop = videoCropTop; }
    public int getVideoCropRight() { return videoCropRight; }
    public void setVideoCropRight(int videoCropRight) { this.videoCropRight = videoCropRight; }
    public int getVideoCropBottom() { return videoCropBottom; }
    public void setVideoCropBottom(int videoCropBottom) { this.videoCropBottom = videoCropBottom; }
}
