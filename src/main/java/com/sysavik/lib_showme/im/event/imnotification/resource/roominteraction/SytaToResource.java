/*
 * Link request or response payload, built through its only constructor. That constructor sets the
 * inherited groupId along with the link type, the response and the mix session id.
 */
package com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction;

import com.sysavik.lib_common.bean.type.SytaToType;
import com.sysavik.lib_showme.im.event.imnotification.type.SytaToResponseType;

/**
 * 开始连麦消息
 */
public class SytaToResource extends CommonRoomResource {
    /**
     * 用户的链接类型，mic（语音），camera（视频）。
     */
    private SytaToType linkType;
    /**
     * 只用于请求和拒绝连麦时
     */
    private SytaToResponseType accept;
    /**
     * “混流”SDK给出，用于唯一标记某个混流流程，用于避免开关乱序
     */
    private String mixSessionId;

    public SytaToResource(String groupId, SytaToType linkType, SytaToResponseType accept, String mixSessionId) {
        this.groupId = groupId;
        this.linkType = linkType;
        this.accept = accept;
        this.mixSessionId = mixSessionId;
    }

    public SytaToType getLinkType() {
        return linkType;
    }

    public String getMixSessionId() {
        return mixSessionId;
    }

    /**
     * 用户是否接受或同意连麦
     *
     * @return true: 接受， false：拒绝
     */
    public boolean isAccept() {
        // Compares the reference against SytaToResponseType.Y. A null accept or any other value
        // gives false, so a payload without a response reads as a refusal.
        return accept == SytaToResponseType.Y;
    }
}
