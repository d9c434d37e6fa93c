// Stand-in for Zego Express SDK (im.zego:express-video, not served): plain host-SDK stand-in, no media work; the ZegoVideoCodecID constants.
package im.zego.zegoexpress.constants;

public enum ZegoVideoCodecID {
    DEFAULT(0),
    SVC(1),
    VP8(2),
    H265(3),
    H264_DUAL_STREAM(4),
    UNKNOWN(5),
    ;

    private final int value;

    ZegoVideoCodecID(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoVideoCodecID getZegoVideoCodecID(int value) {
        for (ZegoVideoCodecID v : values()) if (v.value == value) return v;
        return values()[0];
    }
}
