// Stand-in for Zego Express SDK (im.zego:express-video, not served): plain host-SDK stand-in, no media work; the traffic control flags (bit values).
package im.zego.zegoexpress.constants;

public enum ZegoTrafficControlProperty {
    BASIC(0), ADAPTIVE_FPS(1), ADAPTIVE_RESOLUTION(2), ADAPTIVE_AUDIO_BITRATE(4);

    private final int value;

    ZegoTrafficControlProperty(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
