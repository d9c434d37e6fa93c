// Stand-in for Zego Express SDK (im.zego:express-video, not served): plain host-SDK stand-in, no media work; the ZegoPlayerVideoLayer constants.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerVideoLayer {
    AUTO(0),
    BASE(1),
    BASE_EXTEND(2),
    ;

    private final int value;

    ZegoPlayerVideoLayer(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoPlayerVideoLayer getZegoPlayerVideoLayer(int value) {
        for (ZegoPlayerVideoLayer v : values()) if (v.value == value) return v;
        return values()[0];
    }
}
