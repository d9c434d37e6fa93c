// Stand-in for Zego Express SDK (im.zego:express-video, not served): plain host-SDK stand-in, no media work; the ZegoCameraFocusMode constants.
package im.zego.zegoexpress.constants;

public enum ZegoCameraFocusMode {
    AUTO_FOCUS(0),
    CONTINUOUS_AUTO_FOCUS(1),
    ;

    private final int value;

    ZegoCameraFocusMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoCameraFocusMode getZegoCameraFocusMode(int value) {
        for (ZegoCameraFocusMode v : values()) if (v.value == value) return v;
        return values()[0];
    }
}
