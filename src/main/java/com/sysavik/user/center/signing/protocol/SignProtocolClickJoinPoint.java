package com.sysavik.user.center.signing.protocol;

import android.view.View;

import closure.AbstractJoinPoint;
import org.aspectj.lang.JoinPoint;

/**
 * Holds the argument array {listener, view, joinPoint} built in SignProtocolActivity$1.onClick;
 * the order must match the casts below.
 */
public class SignProtocolClickJoinPoint extends AbstractJoinPoint {

    public SignProtocolClickJoinPoint(Object[] objects) {
        super(objects);
    }

    @Override
    public Object onJoinPoint(Object[] objects) {
        Object[] args = invokeArgs;
        SignProtocolActivity$1.trace((SignProtocolActivity$1) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }

}
