/*
 * Copies the inviter id, inviter nickname and share type of an invitation into a three-entry
 * property map as plain strings, with null for absent fields.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor;

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;

import java.util.HashMap;
import java.util.Map;

/**
 * 收到邀请
 */
public class ShareInvitationCreator extends TraceCreatorAbstract<Map<String, Object>> {
    @Override
    public Map<String, Object> getObject(Map<TraceEventField, String> required) {
        HashMap<String, Object> result = new HashMap<>();

        result.put("inviter_id", required.get(TraceEventField.inviterId)); // 邀请人id
        result.put("inviter_nickname", required.get(TraceEventField.inviterNickname)); // 邀请人nickname
        result.put("share_type", required.get(TraceEventField.shareType)); // 分享类型
        return result;
    }
}
