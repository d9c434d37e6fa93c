/*
 * AspectJ around-closure that takes the FloatViewFunctionView instance from state[0] and the join
 * point from state[1], then calls the static noArgAdvisedBody. The run argument is not used and
 * the result is always null.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FunctionViewNoArgInvoker extends AroundClosure {
   public FunctionViewNoArgInvoker(final Object[] args) {
      super(args);
   }

   @Override
   public Object run(final Object[] array) {
      final FloatViewFunctionView floatViewFunctionView = (FloatViewFunctionView) this.state[0];
      final JoinPoint joinPoint = (JoinPoint) this.state[1];
      FloatViewFunctionView.noArgAdvisedBody(floatViewFunctionView, joinPoint);
      return null;
   }
}
