/*
 * Handles the confirm click of a dialog that unbinds one connection type. The body asks the
 * presenter to unbind the type captured at construction, limited to the activity's lifecycle, and
 * then dismisses the dialog. onClick routes the call through SingleClickAspect with an invoker
 * carrying this listener, the view and the join point, so the body runs only when the advice
 * proceeds.
 */
package com.sysavik.user.center.account_management;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_common.view.dialog.MessageDialog;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

class AccountManagementActivityClosure8 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final AccountManagementActivity this$0;
    final MessageDialog val$dialog;
    /**
     * Connection type passed unchanged to the presenter's unbindConnection.
     */
    final String val$type;

    static {
        ajc$preClinit();
    }

    AccountManagementActivityClosure8(AccountManagementActivity activity, String type, MessageDialog messageDialog) {
        this.this$0 = activity;
        this.val$type = type;
        this.val$dialog = messageDialog;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AccountManagementActivity.java", AccountManagementActivityClosure8.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.user.center.account_management.AccountManagementActivityClosure8", "android.view.View", "v", "", "void"), 310);
    }

    /**
     * The dialog is dismissed right after the request starts, without waiting for the response; a
     * successful reply reaches the view through onUnbindSuccess.
     */
    static final void onClick_aroundBody0(AccountManagementActivityClosure8 ajc$this, View v, JoinPoint joinPoint) {
        ((AccountManagementPresenter) ajc$this.this$0.getPresenter()).unbindConnection(ajc$this.val$type, ajc$this.this$0.bindToLifecycle());
        ajc$this.val$dialog.dismiss();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AccountManagementClick8Invoker invoker = new AccountManagementClick8Invoker(new Object[]{this, v, joinPoint});
            SingleClickAspect.aspectOf().aroundJoinPoint(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
