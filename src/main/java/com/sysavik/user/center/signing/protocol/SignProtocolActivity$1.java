/*
 * Click listener for the confirm-apply button. onClick builds a join point from the static part
 * prepared once at class load, packs the listener, view and join point into a
 * SignProtocolClickJoinPoint, and hands it to SingleClickAspect2, which decides whether trace
 * runs. trace either submits the association application at once or first asks the presenter to
 * check the phone binding.
 */
package com.sysavik.user.center.signing.protocol;

import android.content.Intent;
import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.bean.AssociationApplyReq;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

class SignProtocolActivity$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;
    final SignProtocolActivity activity;

    static {
        initStaticParts();
    }

    SignProtocolActivity$1(SignProtocolActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs from the static initializer, so onClickStaticPart is already set when the first onClick
     * passes it to Factory.makeJP.
     */
    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("SignProtocolActivity.java", SignProtocolActivity$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.sysavik.user.center.signing.protocol.SignProtocolActivity$1",
                "android.view.View", "v", "", "void"), 81);
    }

    /**
     * Takes the direct path only when UserProfileCache reports a phone number. It builds the same
     * request as requestAssociationApply from the intent extras, with 0 for any missing extra, so
     * the keys must match the ones SignProtocolActivity.start writes.
     */
    static final void trace(SignProtocolActivity$1 listener, View view, JoinPoint joinPoint) {
        if (UserProfileCache.getInstance().hasPhoneNum()) {
            Intent intent = listener.activity.getIntent();
            listener.activity.getPresenter().applyAssociation2(new AssociationApplyReq(intent.getIntExtra("target_id", 0), intent.getIntExtra("firstLiveType", 0), intent.getIntExtra("secondLiveType", 0)));
        } else {
            // With no cached phone, the presenter queries the binding and then calls back either
            // requestAssociationApply or onNoMobileBound.
            listener.activity.getPresenter().checkBindingStatus();
        }
    }

    @Override
    @SingleClick2
    public void onClick(View view) {
        try {
            // The click body runs through the single-click aspect
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new SignProtocolClickJoinPoint(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable unchanged; the unchecked generic cast lets checked exceptions
     * leave onClick without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
