/*
 * Click listener for one row's content area in StreamerDetailAdapter. Each click goes through
 * SingleClickAspect2's around advice, which may run the real body via StreamerDetailClickInvoker.
 * The body passes the row's user to the adapter's onClickAvatar callback. The static join-point
 * description is built once when the class loads.
 */
package com.sysavik.lib_showme.view.fragment.instance.adapter;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.bean.SimpleUserEntity;

import org.aspectj.runtime.reflect.Factory;

import kotlin.jvm.functions.Function1;

import org.aspectj.lang.JoinPoint;

class StreamerDetailAdapter$1 implements View.OnClickListener {

    @Override
    @SingleClick2()
    public void onClick(View view) {
        try {
            // Builds a join point for this click from the static part that the static block
            // prepared at class load.
            JoinPoint factoryJp = Factory.makeJP(StreamerDetailAdapter$1.joinPoint, this, this, view);
            SingleClickAspect2 singleClickAspect = SingleClickAspect2.aspectOf();
            // Packed in the order StreamerDetailClickInvoker unpacks it: listener, view, join
            // point.
            Object[] objects = {this, view, factoryJp};
            singleClickAspect.aroundJoinPoint(new StreamerDetailClickInvoker(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged through rethrow$, so callers
            // see the original exception.
            throw rethrow$(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable escape without a throws clause; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClickBody(StreamerDetailAdapter$1 click, View v, JoinPoint joinPoint) {
        Function1 onClickAvatar = click.adapter.onClickAvatar;
        // With no callback set, a click does nothing.
        if (onClickAvatar != null) {
            onClickAvatar.invoke(click.entity);
        }
    }

    private static void initJoinPoint() {
        Factory fac = new Factory("StreamerDetailAdapter.java", StreamerDetailAdapter$1.class);
        // Describes the onClick(View) method signature used as the aspect's static join point.
        joinPoint = fac.makeSJP("method-execution", fac.makeMethodSig("1", "onClick", "com.sysavik.lib_showme.view.fragment.instance.adapter.StreamerDetailAdapter$1", "android.view.View", "v", "", "void"), 126);
    }

    final StreamerDetailAdapter adapter;
    final SimpleUserEntity entity;
    static {
        initJoinPoint();
    }

    StreamerDetailAdapter$1(StreamerDetailAdapter adapter, SimpleUserEntity entity) {

        this.adapter = adapter;
        this.entity = entity;
    }

    private static JoinPoint.StaticPart joinPoint;
}
