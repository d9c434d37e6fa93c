/*
 * Confirm-button listener for OverrideLoginPageTask's kicked-out dialog. onClick builds an AspectJ
 * join point and passes a ClickInvocation holding this listener, the view and the join point to
 * SingleClickAspect2's around advice, which reaches handleClick through ClickInvocation.run.
 * handleClick makes the profile flag visible, flushes pending routes, opens the logout route with
 * the dialog's context, dismisses the dialog, unlocks the flag store and nulls
 * outer.kickoutDialog, so a later showKickedOutDialog can build a new dialog.
 */
package com.sysavik.module_main.main.task;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_showme.service.profile.ProfileFlagStore;

import org.aspectj.runtime.reflect.Factory;
import net.weltevo.runtime.Router;
import org.aspectj.lang.JoinPoint;
import route.queue.RouterDispatcher;

 class OverrideKickedOutClickListener implements View.OnClickListener {
    final OverrideLoginPageTask outer;

    OverrideKickedOutClickListener(OverrideLoginPageTask outer) {
        this.outer = outer;
    }

    @Override
    @SingleClick2
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            SingleClickAspect2 aspect2 = SingleClickAspect2.aspectOf();
            // Element order must match the casts in ClickInvocation.run: listener, view, join
            // point.
            Object[] args = {this, v, joinPoint};
            aspect2.aroundJoinPoint(new ClickInvocation(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart staticPart;

    static {
        // staticPart is built when the class loads, so it exists before the first onClick.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("OverrideLoginPageTask.java", OverrideKickedOutClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.module_main.main.task.OverrideKickedOutClickListener", "android.view.View", "v", "", "void"), 53);
    }

    static final void handleClick(OverrideKickedOutClickListener clickListener, View v, JoinPoint joinPoint) {
        ProfileFlagStore.getInstance().setVisible(true);
        // 恢复queue
        RouterDispatcher.getInstance().flushPending();
        // The dialog's context is read before dismiss, and the field is nulled only at the end.
        // Nulling it earlier would make these calls throw NullPointerException.
        new Router("showme://loginout", clickListener.outer.kickoutDialog.getContext()).open();
        clickListener.outer.kickoutDialog.dismiss();
        // Unlocking lets either task's showKickedOutDialog show a dialog again.
        ProfileFlagStore.getInstance().setLocked(false);
        clickListener.outer.kickoutDialog = null;
    }
}
