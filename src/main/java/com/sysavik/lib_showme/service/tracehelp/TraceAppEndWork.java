/*
 * Closure that ExceptionSafeAspect receives for app-end tracing: its state array holds the service
 * and the join point, and run passes both to reportAppEnd and returns null.
 */
package com.sysavik.lib_showme.service.tracehelp;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class TraceAppEndWork extends AroundClosure {
    public TraceAppEndWork(Object[] state) {
        super(state);
    }

    @Override // internal.AroundClosure
    public Object run(Object[] args) {
        Object[] values = this.state;
        TraceHelpService.reportAppEnd((TraceHelpService) values[0], (JoinPoint) values[1]);
        return null;
    }
}
