/*
 * Carries the arguments of one double-live card click for an around advice. run ignores its own
 * parameter and passes the captured listener, view and join point to
 * RecommendDoubleLiveHolder$1.onClickAdvice.
 */
package com.sysavik.module_main.home.recommend.adapter.holder;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class RecommendDoubleLiveClickInvoker extends AroundClosure {
    public RecommendDoubleLiveClickInvoker(Object[] ajc$args) {
        super(ajc$args);
    }

    @Override
    public Object run(Object[] ajc$args) {
        RecommendDoubleLiveHolder$1.onClickAdvice((RecommendDoubleLiveHolder$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
