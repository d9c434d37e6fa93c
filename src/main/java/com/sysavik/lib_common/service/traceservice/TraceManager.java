/*
 * Exposes trace() as the annotated tracing origin. Its body only logs, while TraceSourceAspect
 * intercepts the call and dispatches the event and params from its arguments.
 */
package com.sysavik.lib_common.service.traceservice;

import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import log.Logger;
import com.sysavik.lib_common.util.ServiceLocator;

import java.util.Map;

public class TraceManager {

    public static TraceManager getInstance() {
        return ServiceLocator.get(TraceManager.class);
    }


    /**
     * @param event  {@link TraceEvent}
     * @param params Key-Value 参数
     */
    @TraceSource
    public void trace(TraceEvent event, Map<TraceEventField, ?> params) {
        // With the default Before tracePoint, the aspect has already sent the event by the time
        // this runs.
        Logger.debug("TraceManager 正在执行 trace");
    }
}
