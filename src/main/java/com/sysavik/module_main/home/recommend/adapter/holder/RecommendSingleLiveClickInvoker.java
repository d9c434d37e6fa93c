/*
 * Carries one single-live card click for SingleClickAspect2's around advice. run ignores its
 * parameter and calls RecommendSingleLiveHolder$1.onClick_aroundBody0 with the captured listener,
 * view and join point, in the order onClick packs them.
 */
package com.sysavik.module_main.home.recommend.adapter.holder;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class RecommendSingleLiveClickInvoker extends AroundClosure {
    public RecommendSingleLiveClickInvoker(Object[] ajc$args) {
        super(ajc$args);
    }

    @Override
    public Object run(Object[] ajc$args) {
        RecommendSingleLiveHolder$1.onClick_aroundBody0((RecommendSingleLiveHolder$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
