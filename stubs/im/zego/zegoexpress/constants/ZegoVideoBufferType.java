// Stand-in for Zego Express SDK (im.zego:express-video, not served): plain host-SDK stand-in, no media work; the video buffer types.
package im.zego.zegoexpress.constants;

public enum ZegoVideoBufferType {
    UNKNOWN(0), RAW_DATA(1), ENCODED_DATA(2), GL_TEXTURE_2D(3), SURFACE_TEXTURE(4), GL_TEXTURE_EXTERNAL_OES(5);

    private final int value;

    ZegoVideoBufferType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
