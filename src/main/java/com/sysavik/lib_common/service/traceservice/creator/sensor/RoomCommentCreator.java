/*
 * Builds the comment event properties from six identity strings copied as they are, plus the send
 * result as a Boolean.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播间评论
 */
public class RoomCommentCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> required) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("live_code", required.get(TraceEventField.liveCode)); // 直播间code

        result.put("anchor_id", required.get(TraceEventField.anchorId)); // 主播id
        result.put("anchor_nickname", required.get(TraceEventField.anchorNickname)); // 主播昵称

        result.put("room_id", required.get(TraceEventField.roomId)); // 直播间id

        result.put("accessor_id", required.get(TraceEventField.accessorId)); // 用户id
        result.put("accessor_nickname", required.get(TraceEventField.accessorNickname)); // 用户昵称

        String isSent = required.get(TraceEventField.isSent);
        // This three-way result keeps a missing field distinct: null when the field is absent,
        // true only for "true" in any letter case, and false for any other text such as "1".
        result.put("is_sent", isSent != null ? Boolean.parseBoolean(isSent) : null); // 评论是否发送成功
        return result;
    }
}
