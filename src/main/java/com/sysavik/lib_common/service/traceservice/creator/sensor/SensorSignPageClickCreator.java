/*
 * Builds the sign page click properties, which hold only the user id and nickname. They are added
 * only when isAnonymous returns false for the id; otherwise an empty map is returned.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor;

import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

/**
 * 签约
 */
public class SensorSignPageClickCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> required) {
        HashMap<String, Object> result = new HashMap<>();
        //登录态
        if (!BasicUserEntity.isAnonymous(required.get(TraceEventField.accessorId))) {
            result.put("accessor_id", required.get(TraceEventField.accessorId)); // 用户id
            result.put("accessor_nickname", required.get(TraceEventField.accessorNickname)); // 用户昵称
        }
        return result;
    }
}
