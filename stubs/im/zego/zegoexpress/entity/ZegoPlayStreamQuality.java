// Stand-in for Zego Express SDK (im.zego:express-video, not served): plain host-SDK stand-in, no media work; play quality figures.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoCodecID;

public class ZegoPlayStreamQuality {
    public double videoRecvFPS;
    public double videoDecodeFPS;
    public double videoRenderFPS;
    public double videoKBPS;
    public double audioRecvFPS;
    public double audioRenderFPS;
    public double audioKBPS;
    public int rtt;
    public double packetLostRate;
    public int peerToPeerDelay;
    public double peerToPeerPacketLostRate;
    public int delay;
    public boolean isHardwareDecode;
    public ZegoVideoCodecID videoCodecID;
}
