/*
 * Around-advice closure that, when run by the aspect, calls HomePendantView$1.handleClick with the
 * listener, view and join point stored in its state array.
 */
package com.sysavik.module_main.home;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ClickAdviceClosure extends AroundClosure
{
    public ClickAdviceClosure(final Object[] referenceHolders) {
        super(referenceHolders);
    }
    
    @Override
    public Object run(final Object[] args) {
        // Reads state, not args; the indexes must match the array built in
        // HomePendantView$1.onClick.
        Object[] state = this.state;
        HomePendantView$1.handleClick((HomePendantView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
