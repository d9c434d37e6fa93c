/*
 * Data for starting a peer link: the peer user, link type, stream id, push and pull stream
 * addresses, codec, channel type and mix session id. The stream fields are public and used
 * directly. peer, linkType and mixSessionId are private and read-only.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysavik.lib_common.bean.type.SytaToType;
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity;

/**
 * 开始连麦消息 如果已经有人连麦了，会把新连麦的添加到参数中，参数名与第一个连麦人一致
 */

public class LinkP2PResource extends CommonRoomResource {

    /**
     * 连麦双方的 userId。(是拉流用的)
     */
    private IMUserEntity peer;
    //声网的私有类型
    public int channelType = -1;
    /**
     * Public and also has a getter and setter; both paths use the same field.
     */
    public String streamId;
    /**
     * 用户的链接类型，mic（语音），camera（视频）。
     */
    private SytaToType linkType;
    /**
     * 用于拉流地址，旧版本使用。
     */
    public String pullStreamUrl;
    public String pushStreamUrl;
    /**
     * 用于拉流地址，新版本使用。
     */
    public String accPullStreamUrl;
    /**
     * “混流”SDK给出，用于唯一标记某个混流流程，用于避免开关乱序
     */
    private String mixSessionId;

    @Nullable
    public String pushStreamCodec;

    public String getAccPullStreamUrl() {
        return accPullStreamUrl;
    }

    public SytaToType getLinkType() {
        return linkType;
    }

    public String getMixSessionId() {
        return mixSessionId;
    }

    public IMUserEntity getPeer() {
        return peer;
    }

    /**
     * Returns pushStreamUrl, despite the shorter method name.
     */
    public String getPushUrl() {
        return pushStreamUrl;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    @Override
    @NonNull
    public String toString() {
        // Builds a log line that prints the peer id or "null" and replaces both pull URLs with
        // their hashCode, so full pull addresses never appear. pushStreamUrl is printed in full.
        // streamId, pushStreamCodec and mixSessionId are left out.
        return "channelType=" + channelType
                + " peerUid=" + (getPeer() != null ? getPeer().getUserId() : "null")
                + " accPullStreamUrl=" + (accPullStreamUrl != null ? accPullStreamUrl.hashCode() : "null")
                + " pushStreamUrl=" + pushStreamUrl
                + " pullStreamUrl=" + (pullStreamUrl != null ? pullStreamUrl.hashCode() : "null")
                + " linkType=" + linkType;
    }
}
