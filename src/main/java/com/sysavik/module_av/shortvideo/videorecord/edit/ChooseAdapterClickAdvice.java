package com.sysavik.module_av.shortvideo.videorecord.edit;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Closure that replays the VideoChooseAdapter item click body with its stored view and join point.
 */
public class ChooseAdapterClickAdvice extends AroundClosure {
    public ChooseAdapterClickAdvice(Object[] args) {
        super(args);
    }

    // Runs the woven click body with the arguments stored when the closure was created
    @Override
    public Object run(Object[] args) {
        // Arguments come from the stored state; the args passed to proceed are not used.
        Object[] params = this.state;
        VideoChooseActivity$VideoChooseAdapter$1.onClickBody((VideoChooseActivity$VideoChooseAdapter$1)params[0], (View) params[1],(JoinPoint) params[2] );
        return null;
    }
}
