/*
 * Click listener for HomePendantView that routes each click through SingleClickAspect2's around
 * advice. onClick builds a join point and a ClickAdviceClosure holding the listener, view and join
 * point; handleClick, reached through that closure, opens the "/web/activity" route with the
 * pendant's url. Whether a given click gets through is up to the aspect.
 */
package com.sysavik.module_main.home;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import router.RouterHolder;

class HomePendantView$1 implements View.OnClickListener
{
    /**
     * Built once in the static initializer and shared by every join point this class creates.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    final HomePendantView pendantView;

    static {
        initJoinPoint();
    }

    HomePendantView$1(final HomePendantView homePendantView) {
        this.pendantView = homePendantView;
    }

    static final void handleClick(final HomePendantView$1 listener, final View view, final JoinPoint joinPoint) {
        // Reads url at click time, so the next click uses whatever url the pendant then holds.
        RouterHolder.getInstance().build("/web/activity").withString("url", listener.pendantView.url).navigation();
    }

    private static void initJoinPoint() {
        final Factory factory = new Factory("HomePendantView.java", HomePendantView$1.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.module_main.home.HomePendantView$1", "android.view.View", "v", "", "void"), 58);
    }

    @SingleClick2
    @Override
    public void onClick(final View view) {
        try {
            final JoinPoint linkClosureAndJoinPoint = Factory.makeJP(HomePendantView$1.joinPointStaticPart, this, this, view);
            // The state order listener, view, join point is the order ClickAdviceClosure.run
            // unpacks.
            SingleClickAspect2.aspectOf().aroundJoinPoint(new ClickAdviceClosure(new Object[] { this, view, linkClosureAndJoinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the advice, checked or not, is rethrown as is rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // 不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
