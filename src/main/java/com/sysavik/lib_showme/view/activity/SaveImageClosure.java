package com.sysavik.lib_showme.view.activity;

import org.aspectj.lang.JoinPoint;

import closure.AbstractJoinPoint;

public class SaveImageClosure extends AbstractJoinPoint {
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
