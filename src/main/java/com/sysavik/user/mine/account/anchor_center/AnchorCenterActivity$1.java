/*
 * Click listener for one banner page in the anchor center. It holds the activity and that page's
 * banner info, and passes each click through the SingleClickAspect2 around advice. The closure
 * then calls openRoute, which navigates to the banner's route with a Router, using the activity as
 * context. The static join-point part is built once at class load.
 */
package com.sysavik.user.mine.account.anchor_center;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.bean.response.AnchorCenterBannerResponseInfo;

import org.aspectj.runtime.reflect.Factory;

import net.weltevo.runtime.Router;

import org.aspectj.lang.JoinPoint;

class AnchorCenterActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;
    final AnchorCenterActivity this$0;
    final AnchorCenterBannerResponseInfo val$info;

    static {
        initJoinPoint();
    }

    AnchorCenterActivity$1(AnchorCenterActivity activity, AnchorCenterBannerResponseInfo info) {
        this$0 = activity;
        val$info = info;
    }

    /**
     * Runs from the static initializer, so clickStaticPart is ready before the first click and all
     * instances share it.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("AnchorCenterActivity.java", AnchorCenterActivity$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.sysavik.user.mine.account.anchor_center.AnchorCenterActivity$1",
                        "android.view.View", "v", "", "void"), 189);
    }

    // Opens the banner's route; invoked through the single-click aspect
    static final void openRoute(AnchorCenterActivity$1 listener, View view, JoinPoint joinPoint) {
        // A banner with an empty route does nothing when tapped.
        if (!listener.val$info.getRoute().isEmpty()) {
            new Router(listener.val$info.getRoute(), listener.this$0).navigate();
        }
    }

    @Override
    @SingleClick2
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
            // AnchorCenterActivityClickClosure1 is given the listener, the view and the join point
            // in this order.
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new AnchorCenterActivityClickClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows the Throwable as is, without wrapping. T is inferred unchecked at the call site, so
     * checked exceptions pass through too.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
