// Stand-in for Zego Express SDK (im.zego:express-video, not served): plain host-SDK stand-in, no media work; the ZegoPlayerState constants.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY(0),
    PLAY_REQUESTING(1),
    PLAYING(2),
    ;

    private final int value;

    ZegoPlayerState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoPlayerState getZegoPlayerState(int value) {
        for (ZegoPlayerState v : values()) if (v.value == value) return v;
        return values()[0];
    }
}
