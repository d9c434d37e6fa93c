/*
 * Builds the room exit event properties from room and anchor strings, an optional association
 * pair, and an integer duration. Viewer fields are added only when the user check passes.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

/**
 * 退出
 */
public class SensorRoomExitCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> required) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("live_code", required.get(TraceEventField.liveCode)); // 直播间code

        result.put("room_id", required.get(TraceEventField.roomId)); // 直播间id

        result.put("anchor_id", required.get(TraceEventField.anchorId)); // 主播id
        result.put("anchor_nickname", required.get(TraceEventField.anchorNickname)); // 主播昵称

        result.put("anchor_region", required.get(TraceEventField.anchorRegion)); // 主播国家

        //主播协会名称和 id
        if (!TextUtils.isEmpty(required.get(TraceEventField.associationId))) {
            result.put("anchor_association", required.get(TraceEventField.associationName)); // 主播协会名称
            result.put("anchor_association_id", required.get(TraceEventField.associationId)); // 主播协会id
        }

        String durationStr = required.get(TraceEventField.duration);
        // A missing duration is replaced by "1" before parsing, so null gives 1 and "42" gives 42.
        // Non-numeric text still throws NumberFormatException.
        result.put("duration", Integer.parseInt(durationStr == null ? "1" : durationStr)); // 时长

        //登录态
        if (!BasicUserEntity.isAnonymous(required.get(TraceEventField.accessorId))) {
            result.put("accessor_id", required.get(TraceEventField.accessorId)); // 用户id
            result.put("accessor_nickname", required.get(TraceEventField.accessorNickname)); // 用户昵称
        }
        return result;
    }
}
