/*
 * Registered with ARouter at "/trace/gameunion" as a TraceRouteService. It forwards pendant clicks
 * unchanged to the SensorSender singleton and turns banner clicks into UnionClickBanner2021 trace
 * events.
 */
package com.sysavik.module_av.trace

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.service.traceservice.sender.SensorSender
import com.sysavik.lib_common.util.ServiceLocator
import com.sysavik.lib_showme.service.profile.UserProfileCache

/**
 * 联盟2021
 */
@Route(path = "/trace/gameunion")
class TraceUnion2021 : TraceRouteService {

    /**
     * 挂件点击
     */
    override fun tracePendantClick(eventName: String?, buriedPointJson: String?) {
        // The event name and the JSON string are passed through as given, without parsing or
        // checks.
        ServiceLocator.getSingleton(SensorSender::class.java)
            .IMsend(eventName, buriedPointJson)
    }

    override fun traceUnionClick(type: String?) {
            val fields: MutableMap<TraceEventField, String?> = HashMap()
            // The accessor id and nickname are added only for a logged-in user; otherwise the
            // event carries just componentType.
            if (UserProfileCache.getInstance().isLoggedIn) {
                fields[TraceEventField.accessorId] =
                    UserProfileCache.getInstance().userId
                fields[TraceEventField.accessorNickname] =
                    UserProfileCache.getInstance().nickname
            }
            fields[TraceEventField.componentType] = type
            TraceManager.getInstance().trace(TraceEvent.UnionClickBanner2021, fields)

    }

    /**
     * No setup is needed, because each call looks up its collaborators when it runs.
     */
    override fun init(context: Context?) {
    }

}
