/*
 * Around-closure for the single-click aspect: run unpacks listener, view and join point from its
 * state array and calls UpdateKickedOutClickListener.handleClick.
 */
package com.sysavik.module_main.main.task;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ClickInvocation2 extends AroundClosure {
    public ClickInvocation2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] temp = this.state;
        UpdateKickedOutClickListener.handleClick((UpdateKickedOutClickListener) temp[0], (View) temp[1], (JoinPoint) temp[2]);
        return null;
    }
}
