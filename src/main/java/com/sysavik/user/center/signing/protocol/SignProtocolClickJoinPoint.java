/*
 * Around closure holding the confirm-apply listener, its view and its join point, and passing them
 * to SignProtocolActivity$1.trace whenever run is invoked.
 */
package com.sysavik.user.center.signing.protocol;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class SignProtocolClickJoinPoint extends AroundClosure {

    public SignProtocolClickJoinPoint(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        // state is the constructor's array in the order listener, view, join point, and the casts
        // below depend on that order.
        Object[] args = this.state;
        SignProtocolActivity$1.trace((SignProtocolActivity$1) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }

}
