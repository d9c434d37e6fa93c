/*
 * Handles a dialog click that opens the phone-binding flow: it calls
 * BindPhoneActivity.launchBindPhone with the key "fragment_input_phone_num" and then dismisses the
 * dialog. As with the other listeners here, onClick builds a join point and an invoker holding
 * this listener, the view and the join point, and passes them to SingleClickAspect, so the body
 * runs only if the advice proceeds.
 */
package com.sysavik.user.center.account_management;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.user.center.account_management.phone.BindPhoneActivity;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

class AccountManagementActivityClosure9 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final AccountManagementActivity this$0;
    /**
     * Dialog that holds the clicked button; it is dismissed after the launch call.
     */
    final MessageDialog val$dialog;

    static {
        ajc$preClinit();
    }

    AccountManagementActivityClosure9(AccountManagementActivity activity, MessageDialog messageDialog) {
        this.this$0 = activity;
        this.val$dialog = messageDialog;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AccountManagementActivity.java", AccountManagementActivityClosure9.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.user.center.account_management.AccountManagementActivityClosure9", "android.view.View", "v", "", "void"), 327);
    }

    static final void onClick_aroundBody0(AccountManagementActivityClosure9 ajc$this, View v, JoinPoint joinPoint) {
        // Launch is requested before dismiss, so the dialog stays open until the launch call
        // returns.
        BindPhoneActivity.launchBindPhone("fragment_input_phone_num");
        ajc$this.val$dialog.dismiss();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AccountManagementClick9Invoker invoker = new AccountManagementClick9Invoker(new Object[]{this, v, joinPoint});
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
