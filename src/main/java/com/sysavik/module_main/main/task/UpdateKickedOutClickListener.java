/*
 * Confirm-button listener for UpdatePageTask's kicked-out dialog. onClick builds an AspectJ join
 * point and hands a ClickInvocation2 holding this listener, the view and the join point to
 * SingleClickAspect2's around advice, which reaches handleClick through ClickInvocation2.run.
 * handleClick makes the profile flag visible, flushes pending routes, navigates to the login
 * screen, dismisses the dialog, unlocks the flag store and nulls outer.kickoutDialog.
 */
package com.sysavik.module_main.main.task;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_showme.service.profile.ProfileFlagStore;

import org.aspectj.runtime.reflect.Factory;
import router.RouterHolder;
import org.aspectj.lang.JoinPoint;
import route.queue.RouterDispatcher;

 class UpdateKickedOutClickListener implements View.OnClickListener {
    final UpdatePageTask outer;

    UpdateKickedOutClickListener(UpdatePageTask outer) {
        this.outer = outer;
    }

    @Override
    @SingleClick2
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            SingleClickAspect2 aspect2 = SingleClickAspect2.aspectOf();
            // Element order must match the casts in ClickInvocation2.run: listener, view, join
            // point.
            Object[] args = {this, v, joinPoint};
            aspect2.aroundJoinPoint(new ClickInvocation2(args).linkClosureAndJoinPoint(69648));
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
        Factory factory = new Factory("UpdatePageTask.java", UpdateKickedOutClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.module_main.main.task.UpdateKickedOutClickListener", "android.view.View", "v", "", "void"), 74);
    }

    static final void handleClick(UpdateKickedOutClickListener clickListener, View v, JoinPoint joinPoint) {
        ProfileFlagStore.getInstance().setVisible(true);
        // 恢复queue
        RouterDispatcher.getInstance().flushPending();
        // Login navigation is requested before the dialog is dismissed. The field is nulled only
        // after dismiss, because dismiss reads it.
        RouterHolder.getInstance().build("/login/activity").navigation();
        clickListener.outer.kickoutDialog.dismiss();
        ProfileFlagStore.getInstance().setLocked(false);
        clickListener.outer.kickoutDialog = null;
    }
}
