/*
 * Around-closure that, once the click aspect proceeds, passes the stored dialog, view and join
 * point to RegionDialog.handleButtonClick and returns null.
 */
package com.sysavik.lib_showme.view.widget.refresh;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class RegionDialogClickInvoker extends AroundClosure {
    public RegionDialogClickInvoker(Object[] o) {
        super(o);
    }

    @Override
    public Object run(Object[] args) {
        RegionDialog.handleButtonClick((RegionDialog)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
