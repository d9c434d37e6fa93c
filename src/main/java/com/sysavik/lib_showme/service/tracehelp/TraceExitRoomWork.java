/*
 * Closure for room-exit tracing: run casts state slots 0 to 2 as service, live show entity and
 * join point, in that order, hands them to reportRoomExit and returns null.
 */
package com.sysavik.lib_showme.service.tracehelp;

import com.sysavik.lib_common.bean.LiveShowEntity;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class TraceExitRoomWork extends AroundClosure {
    public TraceExitRoomWork(Object[] state) {
        super(state);
    }

    @Override // internal.AroundClosure
    public Object run(Object[] args) {
        Object[] values = this.state;
        TraceHelpService.reportRoomExit((TraceHelpService) values[0], (LiveShowEntity) values[1], (JoinPoint) values[2]);
        return null;
    }
}
