/*
 * Confirm-button listener of the clear-cache dialog. Its onClick packs the click into a
 * ClearCacheClickInvoker and hands it to SingleClickAspect. The real work is in
 * onClearCacheConfirmed, which runs only when that closure's run is called. It clears the cache,
 * reloads the shown size, shows a success toast and dismisses the dialog.
 */
package com.sysavik.user.setting;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_common.util.CacheUtils;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.user.R;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import ui.toast.ToastUtils2;

class SettingActivity$1$1 implements View.OnClickListener {
    /**
     * Built once in the static block and paired with each click's listener and view in
     * Factory.makeJP.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
        final SettingActivity$1 parent;
    final MessageDialog  dialog;
    
    SettingActivity$1$1(SettingActivity$1 _parent, MessageDialog _dialog) {
        super();
        this.parent = _parent;
        this.dialog = _dialog;
    }
    
    /**
     * loadCacheSize only starts a background thread, so the row's new size may appear after the
     * toast and the dismiss have already happened.
     */
    static final void onClearCacheConfirmed(final SettingActivity$1$1 listener, View v, final JoinPoint joinPoint) {
        CacheUtils.clearCache(listener.parent.settingActivity);
        listener.parent.settingActivity.loadCacheSize();
        ToastUtils2.show(listener.parent.settingActivity.getResources().getString((R.string.toast_clear_cache_success)));
        listener.dialog.dismiss();
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("SettingActivity.java", SettingActivity$1$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.user.setting.SettingActivity$1$1", "android.view.View", "v", "", "void"), 140);
    }
    
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // The state order (this, view, join point) must match the casts in
            // ClearCacheClickInvoker.run.
            ClearCacheClickInvoker invoker = new ClearCacheClickInvoker(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)});
            SingleClickAspect.aspectOf().aroundJoinPoint(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable unchanged, so checked throwables leave onClick without wrapping.
     * The RuntimeException return type only lets throw rethrow(...) compile; the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }

    static {
        // Runs at class load, so clickJoinPoint is set before any onClick can use it.
        initJoinPoints();
    }
}
