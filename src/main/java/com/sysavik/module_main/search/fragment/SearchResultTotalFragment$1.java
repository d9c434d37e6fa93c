/*
 * Click listener that posts TabSwitchEvent(1) on the default EventBus only by way of the
 * SingleClickAspect's around advice. onClick builds a JoinPoint from the shared static part and
 * packs listener, view and join point into an array. It wraps that array in
 * SearchResultTabClick1JoinPoint, and when the advice proceeds, that closure calls onClickBody.
 */
package com.sysavik.module_main.search.fragment;

import android.view.View;

import org.aspectj.runtime.reflect.Factory;
import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import app.event.TabSwitchEvent;
import org.greenrobot.eventbus.EventBus;
import org.aspectj.lang.JoinPoint;

// Click listener whose onClick runs through the single-click aspect.
class SearchResultTotalFragment$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;
    final SearchResultTotalFragment this$0;

    static {
        initStaticPart();
    }

    SearchResultTotalFragment$1(SearchResultTotalFragment fragment) {
        this$0 = fragment;
    }

    private static void initStaticPart() {
        Factory factory;
        // Built once when the class loads, so every click reuses the same method-execution
        // signature for onClick.
        clickStaticPart = (factory = new Factory("SearchResultTotalFragment.java", SearchResultTotalFragment$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.sysavik.module_main.search.fragment.SearchResultTotalFragment$1",
                "android.view.View", "v", "", "void"), 135);
    }

    static final void onClickBody(SearchResultTotalFragment$1 listener, View view, JoinPoint joinPoint) {
        EventBus.getDefault().post(new TabSwitchEvent(1));
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in SearchResultTabClick1JoinPoint.run: listener,
            // view, join point.
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new SearchResultTabClick1JoinPoint(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unwrapped, checked ones included, because onClick can declare none;
     * the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
