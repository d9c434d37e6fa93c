/*
 * Confirm listener of the revert dialog on the signing detail screen. onClick wraps the listener,
 * the view and a join point built from the static part prepared at class load into an
 * OnClickInvoker, and hands it to SingleClickAspect's around advice. trace holds the click body:
 * it asks the presenter to revert the application and closes the dialog.
 */
package com.sysavik.user.center.signing.signing_detail;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_common.bean.AssociationRevertReq;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

class SigningDetailActivity$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;
    final SigningDetailActivity activity;
    final MessageDialog dialog;

    static {
        initStaticParts();
    }

    SigningDetailActivity$1(SigningDetailActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Runs from the static initializer, so onClickStaticPart is set before onClick first uses it.
     */
    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("SigningDetailActivity.java", SigningDetailActivity$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.sysavik.user.center.signing.signing_detail.SigningDetailActivity$1",
                "android.view.View", "v", "", "void"), 290);
    }

    /**
     * Reads applyId and version from the activity's package-private detailsResponse. The dialog is
     * shown only for a PENDING status, which is read from that same response, so the response is
     * loaded by then.
     */
    static final void trace(SigningDetailActivity$1 listener, View view, JoinPoint joinPoint) {
        listener.activity.getPresenter().revertAssociation(new AssociationRevertReq(listener.activity.detailsResponse.getDetail().getApplyId(), listener.activity.detailsResponse.getDetail().getVersion()));
        listener.dialog.dismiss();
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // The click body runs through the single-click aspect
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new OnClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the caught Throwable unchanged; the generic cast lets checked exceptions pass out
     * of onClick without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
