/*
 * AroundClosure whose run unpacks the listener, view and join point from its state array, calls
 * ChampionClickListener.proceed and returns null. The array order must match the one built in
 * ChampionClickListener.onClick.
 */
package com.sysavik.lib_showme.view.fragment.abstractf.ranking;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 切面放行后执行冠军点击
public class ClickProceedJoinPoint extends AroundClosure {
    public ClickProceedJoinPoint(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChampionClickListener.proceed((ChampionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
