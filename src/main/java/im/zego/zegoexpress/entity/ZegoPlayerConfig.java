/*
 * Options for playing a stream: resource mode, room, video layer, CDN and codec, kept as mutable
 * public fields.
 */
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoPlayerVideoLayer;
import im.zego.zegoexpress.constants.ZegoStreamResourceMode;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;

public class ZegoPlayerConfig {

    public ZegoStreamResourceMode resourceMode = ZegoStreamResourceMode.DEFAULT;

    public String roomID;


    /**
     * This field still defaults to AUTO even though it is deprecated.
     */
    @Deprecated
    public ZegoPlayerVideoLayer videoLayer = ZegoPlayerVideoLayer.AUTO;

    public ZegoCDNConfig cdnConfig;

    public ZegoVideoCodecID videoCodecID;
}
