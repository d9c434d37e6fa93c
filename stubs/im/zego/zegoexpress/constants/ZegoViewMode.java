// Stand-in for Zego Express SDK (im.zego:express-video, not served): plain host-SDK stand-in, no media work; the ZegoViewMode constants.
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FIT(0),
    ASPECT_FILL(1),
    SCALE_TO_FILL(2),
    ;

    private final int value;

    ZegoViewMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoViewMode getZegoViewMode(int value) {
        for (ZegoViewMode v : values()) if (v.value == value) return v;
        return values()[0];
    }
}
