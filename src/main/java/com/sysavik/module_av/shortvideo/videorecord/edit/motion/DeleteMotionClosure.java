/*
 * Holds a MotionFragment at state index 0 and a JoinPoint at index 1, casts both and passes them
 * to MotionFragment.performDeleteLastMotion when run, returning null.
 */
package com.sysavik.module_av.shortvideo.videorecord.edit.motion;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Runs the body of MotionFragment.deleteLastMotion for SingleClickAspect.
 */
public class DeleteMotionClosure extends AroundClosure {
    public DeleteMotionClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MotionFragment.performDeleteLastMotion((MotionFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
