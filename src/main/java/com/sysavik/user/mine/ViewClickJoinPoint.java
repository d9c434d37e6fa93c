/*
 * Closure handed to SingleClickAspect.aroundJoinPoint; running it unpacks fragment, view and join
 * point in onViewClicked's order, calls dispatchViewClick and returns null for the void method.
 */
package com.sysavik.user.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickJoinPoint extends AroundClosure {
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    MineFragment.dispatchViewClick((MineFragment) state[0], (View) state[1], ((JoinPoint) state[2]));
    return null;
  }

  public ViewClickJoinPoint(Object[] args) {
    super(args);
  }
}
