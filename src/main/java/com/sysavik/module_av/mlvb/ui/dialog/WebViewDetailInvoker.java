/*
 * AspectJ around-advice closure: when proceeding, run ignores its argument, calls the bridge's
 * static login handler with state[0] as bridge and state[1] as join point, and returns null.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class WebViewDetailInvoker extends AroundClosure {
    public WebViewDetailInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] temp = state;
        LiveRoomDialogWebViewJsBridge.onLoginJoinPoint((LiveRoomDialogWebViewJsBridge) temp[0], (JoinPoint) temp[1]);
        return null;
    }
}
