/*
 * Around-closure that, when an aspect proceeds, unpacks its state array and forwards the listener,
 * view and join point to CommentsInputDialog$2.onClickAdvice.
 */
package com.sysavik.lib_showme.view.widget.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class CommentsClickInvoker extends AroundClosure {
    public CommentsClickInvoker(Object[] o) {
        super(o);
    }

    @Override
    public Object run(Object[] args) {
        CommentsInputDialog$2.onClickAdvice((CommentsInputDialog$2) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
