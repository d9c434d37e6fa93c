/*
 * Carries the fragment, clicked view and join point captured in MessagesFragment.onClick, so the
 * single-click aspect can run the click body later through run.
 */
package com.sysavik.communicate.message.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessagesFragmentClickClosure extends AroundClosure {

    public MessagesFragmentClickClosure(Object[] args) {
        super(args);
    }

    // Invokes the woven click body with the arguments captured at construction
    @Override
    public Object run(Object[] args) {
        Object[] captured = state;
        // run reads the array stored at construction, not its args parameter. Index order 0
        // fragment, 1 view, 2 join point must match the array built in onClick, or these casts
        // fail.
        MessagesFragment fragment_local = (MessagesFragment) captured[0];
        View view = (View) captured[1];
        JoinPoint joinPoint = (JoinPoint) captured[2];
        MessagesFragment.onContactsClick(fragment_local, view, joinPoint);
        return null;
    }
}
