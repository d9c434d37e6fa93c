// Stand-in for Zego Express SDK (im.zego:express-video, not served): plain host-SDK stand-in, no media work; the ZegoFontType constants.
package im.zego.zegoexpress.constants;

public enum ZegoFontType {
    SOURCE_HAN_SANS(0),
    ALIBABA_SANS(1),
    PANGMEN_ZHENGDAO(2),
    HAPPY_ZCOOL(3),
    ;

    private final int value;

    ZegoFontType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoFontType getZegoFontType(int value) {
        for (ZegoFontType v : values()) if (v.value == value) return v;
        return values()[0];
    }
}
