/*
 * Handles the confirm button of the clear-messages dialog. onClick wraps the click in an AspectJ
 * join point and passes SingleClickAspect a ConfirmClickClosure, whose run calls performConfirm.
 * performConfirm clears the toolbar's right text, calls the activity's onConfirmed hook and then
 * dismisses the dialog. The join-point description is built once in the static initializer, before
 * any click.
 */
package com.sysavik.lib_showme.view.activity.abstract_msg;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AbstractMsgActivity$2 implements View.OnClickListener {
    /**
     * Shared by all instances and assigned only by createJoinPoints from the static block, so it
     * is set before onClick can run.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final AbstractMsgActivity activity;
    final MessageDialog dialog;

    static {
        createJoinPoints();
    }

    AbstractMsgActivity$2(AbstractMsgActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("AbstractMsgActivity.java", AbstractMsgActivity$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.lib_showme.view.activity.abstract_msg.AbstractMsgActivity$2", "android.view.View", "v", "", "void"), 78);
    }

    // Click body, run by the aspect through ConfirmClickClosure
    static final void performConfirm(AbstractMsgActivity$2 listener, View v, JoinPoint jp) {
        listener.activity.getToolBarView().setRightText("");
        listener.activity.onConfirmed();
        listener.dialog.dismiss();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // ConfirmClickClosure reads this array by index as listener, view, join point, so the
            // order here must match it.
            Object[] args = {this, v, jp};
            // The listener's own body is not called here; it runs only if the aspect runs the
            // closure.
            aspect.aroundJoinPoint(new ConfirmClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice threw, checked or not, without declaring it;
            // sneakyThrow never returns, and its return type only lets this line use throw.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
