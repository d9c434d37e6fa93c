/*
 * Around-closure for the single-click aspect: run unpacks listener, view and join point from its
 * state array and calls OverrideKickedOutClickListener.handleClick.
 */
package com.sysavik.module_main.main.task;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ClickInvocation extends AroundClosure {
    public ClickInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] temp = this.state;
        OverrideKickedOutClickListener.handleClick((OverrideKickedOutClickListener) temp[0], (View) temp[1], (JoinPoint) temp[2]);
        return null;
    }
}
