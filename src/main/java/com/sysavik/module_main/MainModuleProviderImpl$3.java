/*
 * An OBS click passes through a single around advice. onClick wraps dismissAndInvoke in a
 * ThirdClickDismissCall and passes it to LoginCheckAspect.checkLogin. If that advice proceeds, the
 * dialog is dismissed and then the callback is invoked when it is not null. Otherwise neither
 * happens.
 */
package com.sysavik.module_main;

import android.view.View;

import app.aspect.LoginCheckAspect;

import com.sysavik.lib_common.aop.login.LoginCheck;

import org.aspectj.runtime.reflect.Factory;

import livedialog.LiveEntryDialog;

import kotlin.jvm.functions.Function0;

import org.aspectj.lang.JoinPoint;

// OBS live click: passes through the login check, then dismisses the dialog.
class MainModuleProviderImpl$3 implements View.OnClickListener {
    final  MainModuleProviderImpl owner;
    final  LiveEntryDialog dialog;
    final  Function0 callback;

    MainModuleProviderImpl$3(MainModuleProviderImpl owner, LiveEntryDialog dialog, Function0 callback) {
        this.owner = owner;
        this.dialog = dialog;
        this.callback = callback;
    }
    /**
     * It is created once at class load and shared by all instances. Each click joins it with this
     * object and the view into a new join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    static { initJoinPoint(); }
    private static void initJoinPoint() {
        Factory factory = new Factory("MainModuleProviderImpl.java", MainModuleProviderImpl$3.class);
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.sysavik.module_main.MainModuleProviderImpl$3", "android.view.View", "v", "", "void"), 81);
    }
    @LoginCheck @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this,v);
            LoginCheckAspect.getInstance().checkLogin( new ThirdClickDismissCall(new Object[]{ this, v, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Whatever reaches here from checkLogin, checked or not, is rethrown unchanged, since
            // onClick in View.OnClickListener declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }
    static final void dismissAndInvoke(MainModuleProviderImpl$3 instance, View v, JoinPoint joinPoint) {
        instance.dialog.dismiss();
        if (null != instance.callback){
            instance.callback.invoke();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
