/*
 * A topic click runs through two nested around advices. onClick wraps the next step in a
 * SecondClickAspectCall for the SingleClickAspect2 advice. When that advice proceeds,
 * runClickWithAspect wraps dismissAndInvoke in a SecondClickDismissCall for
 * LoginCheckAspect.checkLogin. Only if both advices proceed is the dialog dismissed and the
 * callback invoked. If either stops, the click leaves the dialog open and the callback untouched.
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

// Topic click: passes through the single-click aspect, then the login check, then dismisses the dialog.
class MainModuleProviderImpl$2 implements View.OnClickListener {
    final  MainModuleProviderImpl owner;
    final  LiveEntryDialog dialog;
    final  Function0 callback;

    MainModuleProviderImpl$2(MainModuleProviderImpl owner, LiveEntryDialog dialog, Function0 callback) {
        this.owner = owner;
        this.dialog = dialog;
        this.callback = callback;
    }
    /**
     * It is created once at class load and shared across instances. Each click combines it with
     * this listener and the clicked view into a fresh join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    static { initJoinPoint(); }
    private static void initJoinPoint() {
        Factory factory = new Factory("MainModuleProviderImpl.java", MainModuleProviderImpl$2.class);
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.sysavik.module_main.MainModuleProviderImpl$2", "android.view.View", "v", "", "void"), 72);
    }
    @SingleClick2 @LoginCheck @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this,v);
            SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
            AroundClosure closure = new SecondClickAspectCall(new Object[]{this, v, joinPoint });
            ProceedingJoinPoint proceedingJoinPoint = closure.linkStackClosureAndJoinPoint(69648);
            // The closure is unlinked whether the advice returns or throws, so no link made by
            // linkStackClosureAndJoinPoint outlives this call.
            try {
                aspect.aroundJoinPoint(proceedingJoinPoint);
                closure.unlink();
            } catch (Throwable e) {
                closure.unlink();
                throw e;
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown as is, because onClick in
            // View.OnClickListener declares no checked exceptions; the throw keyword only
            // satisfies flow rules.
            throw sneakyThrow(thrown);
        }
    }
    static final void runClickWithAspect(MainModuleProviderImpl$2 instance, View v, JoinPoint joinPoint) {
        try {
            LoginCheckAspect aspect = LoginCheckAspect.getInstance();
            AroundClosure closure = new SecondClickDismissCall(new Object[]{ instance, v, joinPoint });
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
    static final void dismissAndInvoke(MainModuleProviderImpl$2 instance, View v, JoinPoint joinPoint) {
        instance.dialog.dismiss();
        // A null callback still lets the click close the dialog. Dismissal always comes first, so
        // the callback runs after the dialog has closed.
        if (null != instance.callback){
            instance.callback.invoke();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
