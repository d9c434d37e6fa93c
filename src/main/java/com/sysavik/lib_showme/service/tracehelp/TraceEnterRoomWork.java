/*
 * Closure for room-entry tracing: run casts state slots 0 to 4 as service, live show entity, entry
 * way, entry point and join point, in that order, and hands them to reportRoomEntry.
 */
package com.sysavik.lib_showme.service.tracehelp;

import com.sysavik.lib_common.bean.LiveShowEntity;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class TraceEnterRoomWork extends AroundClosure {
    public TraceEnterRoomWork(Object[] state) {
        super(state);
    }

    @Override // internal.AroundClosure
    public Object run(Object[] args) {
        Object[] values = this.state;
        TraceHelpService.reportRoomEntry((TraceHelpService) values[0], (LiveShowEntity) values[1], (String) values[2], (String) values[3], (JoinPoint) values[4]);
        return null;
    }
}
