/*
 * AspectJ around-closure for the dialog bridge's onLogin. run casts state[0] to the bridge and
 * state[1] to the join point, passes both to the static onLoginBody, and returns null. Whoever
 * builds the state array must keep that order, or the casts fail.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebViewDialogLoginInvoker extends AroundClosure {
   public WebViewDialogLoginInvoker(final Object[] args) {
      super(args);
   }

   @Override
   public Object run(final Object[] array) {
      final FloatViewWebViewDialog$1 floatViewWebViewDialog$1 = (FloatViewWebViewDialog$1) this.state[0];
      final JoinPoint joinPoint = (JoinPoint) this.state[1];
      FloatViewWebViewDialog$1.onLoginBody(floatViewWebViewDialog$1, joinPoint);
      return null;
   }
}
