// Stand-in for Zego Express SDK (im.zego:express-video, not served): plain host-SDK stand-in, no media work; the ZegoTrafficControlMinVideoBitrateMode constants.
package im.zego.zegoexpress.constants;

public enum ZegoTrafficControlMinVideoBitrateMode {
    NO_VIDEO(0),
    ULTRA_LOW_FPS(1),
    ;

    private final int value;

    ZegoTrafficControlMinVideoBitrateMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoTrafficControlMinVideoBitrateMode getZegoTrafficControlMinVideoBitrateMode(int value) {
        for (ZegoTrafficControlMinVideoBitrateMode v : values()) if (v.value == value) return v;
        return values()[0];
    }
}
