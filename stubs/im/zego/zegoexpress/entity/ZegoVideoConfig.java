// Stand-in for Zego Express SDK (im.zego:express-video, not served): plain host-SDK stand-in, no media work; video capture and encode settings.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoCodecID;

public class ZegoVideoConfig {
    public int captureWidth = 360;
    public int captureHeight = 640;
    public int encodeWidth = 360;
    public int encodeHeight = 640;
    public int fps = 15;
    public int bitrate = 600;
    public ZegoVideoCodecID codecID = ZegoVideoCodecID.DEFAULT;
}
