/*
 * Around closure holding the bind-phone confirm listener, its view and its join point, and passing
 * them to SignProtocolActivity$2.trace whenever run is invoked.
 */
package com.sysavik.user.center.signing.protocol;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class BindPhoneClickJoinPoint extends AroundClosure {

    public BindPhoneClickJoinPoint(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        // state is the array given to the constructor, in the order listener, view, join point,
        // and the casts below depend on that order.
        Object[] args = this.state;
        SignProtocolActivity$2.trace((SignProtocolActivity$2) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }

}
