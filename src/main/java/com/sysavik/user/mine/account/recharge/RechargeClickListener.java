/*
 * Handles pay button presses by routing onClick through SingleClickAspect2's around advice. The
 * advice gets a ClickAroundClosure holding this listener, the view and a join point built from a
 * static part, which the class initializer creates once; doClick runs when the advice proceeds.
 * doClick ignores the press while no pay items are loaded. When nothing is selected and an SDK
 * exists, it shows a choose-pay-type toast with the app id; otherwise it calls startGooglePay on
 * the activity.
 */
package com.sysavik.user.mine.account.recharge;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.user.R;

import net.zalvevia.combine.pay.core.PaySdkManager;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;
import ui.toast.ToastUtils2;

class RechargeClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    RechargeClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    static final void doClick(RechargeClickListener listener, View v,
                                             JoinPoint joinPoint) {
        if (listener.activity.payAdapter.getData().isEmpty()){
            return;
        }
        // With no selection and no SDK, the press falls through to startGooglePay, which returns
        // at once.
        if (listener.activity.payAdapter.getCurrentSelect() == -1 && PaySdkManager.Companion.getInstance().getSdk() != null) {
            ToastUtils2.show(listener.activity.getResources().getString(R.string.please_choice_pay_type, PaySdkManager.Companion.getInstance().getSdk().getAppId()));
            return;
        }
        listener.activity.startGooglePay();
    }

    static {
        initJoinPoint();
    }

    private static JoinPoint.StaticPart clickJoinPoint;
    @Override
    @SingleClick2
    public void onClick(View view) {
        try {
            JoinPoint joinPoint =
                    Factory.makeJP(clickJoinPoint, this,
                            this, view);
            SingleClickAspect2.aspectOf().aroundJoinPoint(new ClickAroundClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoint() {
        Factory joinPointFactory =
                new Factory("RechargeActivity.java", RechargeClickListener.class);
        clickJoinPoint =
                joinPointFactory.makeSJP("method-execution",
                        joinPointFactory.makeMethodSig("1", "onClick",
                                "com.sysavik.user.mine.account.recharge.RechargeClickListener",
                                "android.view.View", "v", "", "void"),
                        103);
    }

    /**
     * Throws the throwable unchanged. The unchecked cast to T lets checked exceptions leave
     * onClick without wrapping, and the RuntimeException return type only serves the throw at the
     * call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
