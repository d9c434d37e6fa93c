// Stand-in for Zego Express SDK (im.zego:express-video, not served): plain host-SDK stand-in, no media work; the ZegoUpdateType constants.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD(0),
    DELETE(1),
    ;

    private final int value;

    ZegoUpdateType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoUpdateType getZegoUpdateType(int value) {
        for (ZegoUpdateType v : values()) if (v.value == value) return v;
        return values()[0];
    }
}
