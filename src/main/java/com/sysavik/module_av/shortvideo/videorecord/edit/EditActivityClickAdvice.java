package com.sysavik.module_av.shortvideo.videorecord.edit;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Closure that replays VideoEditActivity.onViewClickedBody with its stored view and join point.
 */
public class EditActivityClickAdvice extends AroundClosure {
    public EditActivityClickAdvice(Object[] args) {
        super(args);
    }

    // Runs the woven click body with the arguments stored when the closure was created
    @Override
    public Object run(Object[] args) {
        // Arguments come from the stored state; the args passed to proceed are not used.
        Object[] params = this.state;
        VideoEditActivity.onClickBody((VideoEditActivity) params[0], (View) params[1], (JoinPoint) params[2]);
        return null;
    }
}
