/*
 * Adapts an AspectJ around-advice closure to UpdateService's click handling. run ignores its
 * argument and forwards the constructor state: listener at index 0, View at index 1, JoinPoint at
 * index 2.
 */
package com.sysavik.lib_showme.service;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class UpdateClickAdvice extends AroundClosure {
    public UpdateClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] obj) {
        Object[] args =this.state;
        UpdateService.UpdateClickListener.handleClick((UpdateService.UpdateClickListener)args[0]
                ,((View) args[1])
                ,(JoinPoint) args[2]);
        return null;
    }
}
