/*
 * AspectJ around-closure for the float view bridge's onLogin. run casts state[0] to the bridge and
 * state[1] to the join point, then calls the static onLoginBody and returns null.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebViewLoginInvoker extends AroundClosure {
	public WebViewLoginInvoker(final Object[] args) {
		super(args);
	}

	@Override
	public Object run(final Object[] array) {
		final FloatViewWebView$1 floatViewWebView$1 = (FloatViewWebView$1) this.state[0];
		final JoinPoint joinPoint = (JoinPoint) this.state[1];
		FloatViewWebView$1.onLoginBody(floatViewWebView$1, joinPoint);
		return null;
	}
}
