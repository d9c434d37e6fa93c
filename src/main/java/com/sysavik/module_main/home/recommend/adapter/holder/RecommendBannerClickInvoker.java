/*
 * Carries the arguments of one banner click for an around advice. run ignores its own parameter
 * and passes the listener, view and join point captured at construction to
 * RecommendBannerHolder$1$1.onClickAdvice.
 */
package com.sysavik.module_main.home.recommend.adapter.holder;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class RecommendBannerClickInvoker extends AroundClosure {
    public RecommendBannerClickInvoker(Object[] ajc$args) {
        super(ajc$args);
    }

    @Override
    public Object run(Object[] ajc$args) {
        RecommendBannerHolder$1$1.onClickAdvice((RecommendBannerHolder$1$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
