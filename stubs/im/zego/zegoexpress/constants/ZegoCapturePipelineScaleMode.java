// Stand-in for Zego Express SDK (im.zego:express-video, not served): plain host-SDK stand-in, no media work; the ZegoCapturePipelineScaleMode constants.
package im.zego.zegoexpress.constants;

public enum ZegoCapturePipelineScaleMode {
    PRE(0),
    POST(1),
    ;

    private final int value;

    ZegoCapturePipelineScaleMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoCapturePipelineScaleMode getZegoCapturePipelineScaleMode(int value) {
        for (ZegoCapturePipelineScaleMode v : values()) if (v.value == value) return v;
        return values()[0];
    }
}
