/*
 * Builds the trace object for a welcome-settings click from the anchor id and nickname, plus an
 * optional welcome settings value.
 */
package com.sysavik.lib_common.service.traceservice.creator.sensor

import com.sysavik.lib_common.service.traceservice.creator.TraceCreatorAbstract
import com.sysavik.lib_common.service.traceservice.event.TraceEventField

class EnterRoomWelcomeSettingsClickCreator : TraceCreatorAbstract<Map<String, Any?>>() {
    override fun getObject(map: Map<TraceEventField, String?>): Map<String, Any?> {
        val objectMap: MutableMap<String, Any?> = HashMap()
        objectMap["anchor_id"] = map[TraceEventField.anchorId]
        objectMap["anchor_nickname"] = map[TraceEventField.anchorNickname]
        // welcome_settings is added only when non-null, while the anchor keys are always present;
        // map itself is non-null here.
        if (map[TraceEventField.welcomeSettings] != null) {
            objectMap["welcome_settings"] = map[TraceEventField.welcomeSettings]
        }
        return objectMap
    }

}
