/*
 * Copies seven room, anchor, user and pendant fields of a pendant click into a property map as
 * plain strings, writing null for any absent field.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

/**
 * 挂件点击
 */
public class PendantViewCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> required) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("room_id", required.get(TraceEventField.roomId)); // room_id string 直播间ID
        result.put("anchor_id", required.get(TraceEventField.anchorId)); // anchor_id string 主播ID
        result.put("anchor_nickname", required.get(TraceEventField.anchorNickname)); // anchor_nickname string 主播昵称
        result.put("accessor_id", required.get(TraceEventField.accessorId)); // accessor_id string 用户ID
        result.put("accessor_nickname", required.get(TraceEventField.accessorNickname)); // accessor_nickname string 用户昵称
        // The source is the general TraceEventField.url, not a pendant-specific field, so the jump
        // address appears only when that url field is filled.
        result.put("url", required.get(TraceEventField.url)); // 挂件跳转地址
        result.put("pendant_name", required.get(TraceEventField.pendantName)); // 挂件名称
        return result;
    }
}
