/*
 * Confirm listener for the bind-phone dialog. Its click goes to SingleClickAspect2 inside a
 * BindPhoneClickJoinPoint closure that carries the listener, the view and a join point built from
 * the static part prepared at class load. When the aspect lets it run, trace opens the
 * phone-binding screen and closes the dialog.
 */
package com.sysavik.user.center.signing.protocol;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.user.center.account_management.phone.BindPhoneActivity;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

class SignProtocolActivity$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;
    final SignProtocolActivity activity;
    final MessageDialog dialog;

    static {
        initStaticParts();
    }

    SignProtocolActivity$2(SignProtocolActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Runs from the static initializer, so the static part exists before any click needs it in
     * Factory.makeJP.
     */
    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("SignProtocolActivity.java", SignProtocolActivity$2.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.sysavik.user.center.signing.protocol.SignProtocolActivity$2",
                "android.view.View", "v", "", "void"), 152);
    }

    /**
     * Launches BindPhoneActivity on the phone-number input fragment first, then dismisses the
     * dialog captured at construction, which is the dialog this listener belongs to.
     */
    static final void trace(SignProtocolActivity$2 listener, View view, JoinPoint joinPoint) {
        BindPhoneActivity.launchBindPhone("fragment_input_phone_num");
        listener.dialog.dismiss();
    }

    @Override
    @SingleClick2
    public void onClick(View view) {
        try {
            // The click body runs through the single-click aspect
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new BindPhoneClickJoinPoint(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the caught Throwable as it is; the generic cast lets checked exceptions propagate
     * without wrapping and without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
