/*
 * AspectJ around-closure whose run passes the stored listener, clicked view and join point to
 * ProtocolLayout.ProtocolClickSpanListener.dispatchClick and returns null.
 */
package com.sysavik.lib_showme.view.widget;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ProtocolClickAspectInvoker extends AroundClosure {

    public ProtocolClickAspectInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ProtocolLayout.ProtocolClickSpanListener.dispatchClick((ProtocolLayout.ProtocolClickSpanListener) state[0],(View) state[1],(JoinPoint)state[2]);
        return null;
    }
}
