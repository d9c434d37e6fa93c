package com.sysavik.user.center.signing.signing_detail;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Wraps the click handler body as an AspectJ join point, with its arguments carried in state.
 */
public class OnClickInvoker extends AroundClosure {
    public OnClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Runs the click handler body with the listener, view and join point captured in the state.
        Object[] state = this.state;
        // The state order is fixed: listener, view, then join point; a change on the weaving side
        // must keep it.
        SigningDetailActivity$1.trace((SigningDetailActivity$1) (state[0]), (View) (state[1]), (JoinPoint) (state[2]));
        return null;
    }
}
