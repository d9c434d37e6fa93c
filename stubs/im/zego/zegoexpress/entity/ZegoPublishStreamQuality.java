// Stand-in for Zego Express SDK (im.zego:express-video, not served): plain host-SDK stand-in, no media work; publish quality figures.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoCodecID;

public class ZegoPublishStreamQuality {
    public double videoCaptureFPS;
    public double videoEncodeFPS;
    public double videoSendFPS;
    public double videoKBPS;
    public double audioCaptureFPS;
    public double audioSendFPS;
    public double audioKBPS;
    public int rtt;
    public double packetLostRate;
    public boolean isHardwareEncode;
    public ZegoVideoCodecID videoCodecID;
}
