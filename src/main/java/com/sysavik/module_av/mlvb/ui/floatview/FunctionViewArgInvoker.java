/*
 * AspectJ around-closure for an advised FloatViewFunctionView method that takes an int. run
 * unpacks the instance, the int and the join point from state in that order, calls the static
 * argumentAdvisedBody with them and returns null.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FunctionViewArgInvoker extends AroundClosure {
   public FunctionViewArgInvoker(final Object[] args) {
      super(args);
   }

   @Override
   public Object run(final Object[] array) {
      final FloatViewFunctionView floatViewFunctionView = (FloatViewFunctionView) this.state[0];
      // state[1] holds the int boxed as an object; Conversions.intValue unboxes it for the call.
      final int unboxInt = Conversions.intValue(this.state[1]);
      final JoinPoint joinPoint = (JoinPoint) this.state[2];
      FloatViewFunctionView.argumentAdvisedBody(floatViewFunctionView, unboxInt, joinPoint);
      return null;
   }
}
