/*
 * Click listener for one banner page. onClick builds an AspectJ join point for the click and hands
 * it, with the listener and view, to SingleClickAspect2's around advice. onClickAdvice holds the
 * click body: it sends the banner trace, then the component trace, then routes the item's action.
 * The adapter field gives it the holder and group of the bound banner.
 */
package com.sysavik.module_main.home.recommend.adapter.holder;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_showme.service.ComponentTypeLabel;
import com.sysavik.lib_showme.service.ShowMeNavigator;

import org.aspectj.runtime.reflect.Factory;
import live.LiveListItem;

import org.aspectj.lang.JoinPoint;

class RecommendBannerHolder$1$1 implements View.OnClickListener {
    /**
     * item and position are fixed when the page is filled, so each click reports the page it was
     * created for.
     */
    final LiveListItem item;
    final int position;
    final RecommendBannerHolder$1 adapter;

    RecommendBannerHolder$1$1(RecommendBannerHolder$1 adapter, LiveListItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    @SingleClick2(value = 1000)
    public void onClick(View v) {
        try {
            JoinPoint ajc$tjp_0 = Factory.makeJP(joinPoint, this ,this ,v);
            SingleClickAspect2.aspectOf().aroundJoinPoint(new RecommendBannerClickInvoker(new Object[] {this, v, ajc$tjp_0 }).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Built once in the static initializer, before any onClick can read it through Factory.makeJP.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("RecommendBannerHolder.java", RecommendBannerHolder$1$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.module_main.home.recommend.adapter.holder.RecommendBannerHolder$1$1", "android.view.View", "v", "", "void"), 122);
    }

    /**
     * The banner trace's type label is derived from the item's action. The component trace uses
     * RecommendBannerHolder's own traceComponentView, which reads the item id at this position
     * from the group's item list. Both traces run before routeComponentAction, which gets the
     * fixed "home_fragment" and "点击banner" strings and the group's icon URL.
     */
    static final void onClickAdvice(RecommendBannerHolder$1$1 ajc$this, View v, org.aspectj.lang.JoinPoint ajc$tjp_0) {
        ajc$this.adapter.holder.traceBannerView(ajc$this.adapter.group, ComponentTypeLabel.getInstance().getTypeLabel(ajc$this.item.getAction()), ajc$this.position);
        ajc$this.adapter.holder.traceComponentView(ajc$this.adapter.group, ajc$this.position);
        ShowMeNavigator.getInstance().routeComponentAction(ajc$this.item.getAction(), "home_fragment", "点击banner", ajc$this.adapter.group.getIconUrl());
    }

    // rethrows checked exceptions from the around advice without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Never returns normally; the throw at the call site only satisfies Java's rule that the
        // catch block must end abruptly.
        throw (T) thrown;
    }
}
