/*
 * A click runs through two nested around advices before it does anything. onClick wraps the next
 * step in a ClickAspectCall and passes it to the SingleClickAspect2 advice. If that advice
 * proceeds, runClickWithAspect wraps the final step in a ClickDismissCall for the LoginCheckAspect
 * advice. If that one proceeds too, dismissAndInvoke closes the dialog and runs the callback. If
 * either advice does not proceed, the dialog stays open and the callback is not run.
 */
package com.sysavik.module_main;

import android.view.View;

import app.aspect.LoginCheckAspect;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.aop.login.LoginCheck;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.runtime.reflect.Factory;

import livedialog.LiveEntryDialog;

import kotlin.jvm.functions.Function0;

import org.aspectj.lang.JoinPoint;

import org.aspectj.lang.ProceedingJoinPoint;

// Live entry click: passes through the single-click aspect, then the login check, then dismisses the dialog.
class MainModuleProviderImpl$1 implements View.OnClickListener {
    final  MainModuleProviderImpl owner;
    final  LiveEntryDialog dialog;
    final  Function0 callback;

    MainModuleProviderImpl$1(MainModuleProviderImpl owner, LiveEntryDialog dialog, Function0 callback) {
        this.owner = owner;
        this.dialog = dialog;
        this.callback = callback;
    }
    /**
     * It is built once when the class loads and shared by every instance. It describes the
     * execution of onClick(View) in this class, and each click pairs it with the current object
     * and view.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    static { initJoinPoint(); }
    private static void initJoinPoint() {
        Factory factory = new Factory("MainModuleProviderImpl.java", MainModuleProviderImpl$1.class);
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.sysavik.module_main.MainModuleProviderImpl$1", "android.view.View", "v", "", "void"), 62);
    }
    @SingleClick2 @LoginCheck @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this,v);
            SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
            AroundClosure closure = new ClickAspectCall(new Object[]{this, v, joinPoint });
            ProceedingJoinPoint proceedingJoinPoint = closure.linkStackClosureAndJoinPoint(69648);
            // unlink runs on both the normal and the throwing path, so the link made just above is
            // always undone before the throwable is rethrown unchanged.
            try {
                aspect.aroundJoinPoint(proceedingJoinPoint);
                closure.unlink();
            } catch (Throwable e) {
                closure.unlink();
                throw e;
            }
        } catch (Throwable thrown) {
            // Checked throwables from the advice chain leave through here undeclared, because
            // View.OnClickListener.onClick declares none; the returned value is never produced,
            // since sneakyThrow always throws.
            throw sneakyThrow(thrown);
        }
    }
    static final void runClickWithAspect(MainModuleProviderImpl$1 instance, View v, JoinPoint joinPoint) {
        try {
            LoginCheckAspect aspect = LoginCheckAspect.getInstance();
            AroundClosure closure = new ClickDismissCall(new Object[]{ instance, v, joinPoint });
            ProceedingJoinPoint proceedingJoinPoint = closure.linkStackClosureAndJoinPoint(69648);
            try {
                aspect.checkLogin(proceedingJoinPoint);
                closure.unlink();
            } catch (Throwable e) {
                closure.unlink();
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    static final void dismissAndInvoke(MainModuleProviderImpl$1 instance, View v, JoinPoint joinPoint) {
        instance.dialog.dismiss();
        // A null callback is allowed, and the click then only closes the dialog. The dialog is
        // always dismissed before the callback runs.
        if (null != instance.callback){
            instance.callback.invoke();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
