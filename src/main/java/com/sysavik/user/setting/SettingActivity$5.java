/*
 * Confirm-button listener of the logout dialog. onClick sends the click through a
 * LogoutClickInvoker closure to SingleClickAspect. When the closure runs, onLogoutConfirmed
 * disables the settings rows, asks the presenter to log out and shows the loading indicator.
 */
package com.sysavik.user.setting;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

class SettingActivity$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
        final SettingActivity  settingActivity;
    
    SettingActivity$5(SettingActivity _settingActivity) {
        super();
        this.settingActivity = _settingActivity;
    }
    
    /**
     * clickEnabled stays false until SettingActivity.onLogoutFailure sets it back, so handleClick
     * ignores rows while the logout is pending. The cast needs the activity's presenter to be a
     * SettingPresenter, which createPresenter supplies.
     */
    static final void onLogoutConfirmed(final SettingActivity$5 listener, View v, final JoinPoint joinPoint) {
        listener.settingActivity.clickEnabled = false;
        ((SettingPresenter)listener.settingActivity.getPresenter()).logout();
        listener.settingActivity.showLoading(false);
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("SettingActivity.java", SettingActivity$5.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.user.setting.SettingActivity$5", "android.view.View", "v", "", "void"), 224);
    }
    
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // The state order (this, view, join point) must match the casts in
            // LogoutClickInvoker.run.
            LogoutClickInvoker invoker = new LogoutClickInvoker(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)});
            SingleClickAspect.aspectOf().aroundJoinPoint(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable unchanged, checked ones included, without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }

    static {
        initJoinPoints();
    }
}
