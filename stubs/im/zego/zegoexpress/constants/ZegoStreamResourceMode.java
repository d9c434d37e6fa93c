// Stand-in for Zego Express SDK (im.zego:express-video, not served): plain host-SDK stand-in, no media work; the ZegoStreamResourceMode constants.
package im.zego.zegoexpress.constants;

public enum ZegoStreamResourceMode {
    DEFAULT(0),
    ONLY_CDN(1),
    ONLY_L3(2),
    ONLY_RTC(3),
    ;

    private final int value;

    ZegoStreamResourceMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoStreamResourceMode getZegoStreamResourceMode(int value) {
        for (ZegoStreamResourceMode v : values()) if (v.value == value) return v;
        return values()[0];
    }
}
