/*
 * AspectJ around-advice closure: run ignores its argument, calls the static debounced JS-call body
 * with state[0] as web view, state[1] as string, state[2] as join point, and returns null.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class WebViewInvoker extends AroundClosure {
    public WebViewInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] temp = state;
        LiveRoomDialogWebView.callJsDebounceBody((LiveRoomDialogWebView) temp[0], (String) temp[1], (JoinPoint) temp[2]);
        return null;
    }
}
