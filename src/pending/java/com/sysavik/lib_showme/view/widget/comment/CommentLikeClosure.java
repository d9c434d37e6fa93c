/*
 * Around-advice closure that, when run, forwards its stored state to
 * CommentView$1.handleItemClick.
 */
package com.sysavik.lib_showme.view.widget.comment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class CommentLikeClosure extends AroundClosure {
    public CommentLikeClosure(Object[] state) {
        super(state);
    }

    @Override // runtime.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args given to run are ignored. The state holds, in order: target, adapter, view, a
        // boxed position unwrapped by Conversions.intValue, and the join point.
        CommentView$1.handleItemClick((CommentView$1) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
