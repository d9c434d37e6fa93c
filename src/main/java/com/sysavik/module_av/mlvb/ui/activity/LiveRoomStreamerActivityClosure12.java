/*
 * Click listener tied to a LiveRoomStreamerActivity and a MessageDialog. Each click becomes an
 * AspectJ join point handed to SingleClickAspect, which may run onClickBody through
 * StreamerOnClickInvoker; the body calls the activity's wifiConfirmListener with false and
 * dismisses the dialog.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_common.view.dialog.MessageDialog;

import org.aspectj.runtime.reflect.Factory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.aspectj.lang.JoinPoint;

class LiveRoomStreamerActivityClosure12 implements View.OnClickListener {

    final LiveRoomStreamerActivity activity;

    final MessageDialog dialog;

    /**
     * Static description of the onClick execution join point, built once at class load and reused
     * for every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initJoinPoints();
    }

    LiveRoomStreamerActivityClosure12(LiveRoomStreamerActivity liveRoomStreamerActivity, MessageDialog messageDialog) {
        this.activity = liveRoomStreamerActivity;
        this.dialog = messageDialog;
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("LiveRoomStreamerActivity.java", LiveRoomStreamerActivityClosure12.class);
        onClickStaticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity$12", "android.view.View", "v", "", "void"), 1354);
    }

    // Click body, run once the single-click aspect lets the click through.
    static final void onClickBody(LiveRoomStreamerActivityClosure12 closure, View view, JoinPoint joinPoint) {
        // The listener is read at click time, so one set after construction is used; a null
        // listener is skipped but the dialog is still dismissed.
        Function1<Boolean, Unit> function1 = closure.activity.wifiConfirmListener;
        if (function1 != null) {
            function1.invoke(false);
        }
        closure.dialog.dismiss();
    }

    @Override // android.view.View.OnClickListener
    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order must match the indices StreamerOnClickInvoker.run reads: listener, view, join
            // point.
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new StreamerOnClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so whatever the aspect throws goes out
            // unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
