/*
 * The permission aspect runs this closure for saveImage; it unpacks its state array as activity,
 * image URL and join point, in that order, calls doSaveImage and returns null.
 */
package com.sysavik.lib_showme.view.activity;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class SaveImageClosure extends AroundClosure {
    public SaveImageClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WebViewActivity.doSaveImage((WebViewActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
