/*
 * AspectJ around-closure for the confirm click. run ignores its args, unpacks the state array
 * built in AbstractMsgActivity$2.onClick by index, calls performConfirm and returns null.
 */
package com.sysavik.lib_showme.view.activity.abstract_msg;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickClosure extends AroundClosure {
    public ConfirmClickClosure(Object[] adviceClsArgs) {
        super(adviceClsArgs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] pointArgs = this.state;
        AbstractMsgActivity$2.performConfirm((AbstractMsgActivity$2) pointArgs[0], (View) pointArgs[1], (JoinPoint) pointArgs[2]);
        return null;
    }
}
