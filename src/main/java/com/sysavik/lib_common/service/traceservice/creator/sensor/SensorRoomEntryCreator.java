/*
 * Builds the room entry event properties from room, anchor, association, viewer and entry fields.
 * The association pair and the viewer fields are left out when their guards fail.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

/**
 * 入场
 */
public class SensorRoomEntryCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> required) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("live_code", required.get(TraceEventField.liveCode)); // 直播间code

        result.put("room_id", required.get(TraceEventField.roomId)); // 直播间id

        result.put("anchor_id", required.get(TraceEventField.anchorId)); // 主播id
        result.put("anchor_nickname", required.get(TraceEventField.anchorNickname)); // 主播昵称

        result.put("anchor_region", required.get(TraceEventField.anchorRegion)); // 主播国家
        result.put("room_type", required.get(TraceEventField.roomType)); // room_type   room_type   直播间类型

        //主播协会名称和 id
        if (!TextUtils.isEmpty(required.get(TraceEventField.associationId))) {
            result.put("anchor_association", required.get(TraceEventField.associationName)); // 主播协会名称
            result.put("anchor_association_id", required.get(TraceEventField.associationId)); // 主播协会id
        }

        //登录态
        if (!BasicUserEntity.isAnonymous(required.get(TraceEventField.accessorNickname))) {
            // Boolean.valueOf gives false for null or for any text other than "true", so a missing
            // follow flag is recorded as false.
            result.put("is_followed", Boolean.valueOf(required.get(TraceEventField.isFollowed)));
            result.put("accessor_id", required.get(TraceEventField.accessorId)); // 用户id
            result.put("accessor_nickname", required.get(TraceEventField.accessorNickname)); // 用户昵称
        }

        result.put("entry_way", required.get(TraceEventField.entry_way)); // 进入方式
        result.put("entry_point", required.get(TraceEventField.entry_point));// 入口位置

        return result;
    }
}
