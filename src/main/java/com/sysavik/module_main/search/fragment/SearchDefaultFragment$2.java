/*
 * Handles taps on the recommended live grid behind a SingleClick2 guard of 1000. The static block
 * describes onItemClick once as an AspectJ method-execution join point. Each tap wraps its
 * arguments with that description into a closure and hands it to SingleClickAspect2's around
 * advice. onItemClickBody holds the navigation itself.
 */
package com.sysavik.module_main.search.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_showme.service.ShowMeNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

/**
 * Click on a recommended live room; opens the room list at the tapped room.
 */
class SearchDefaultFragment$2 implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Static description of onItemClick, built once in the static block and reused for the join
     * point of every tap.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final SearchDefaultFragment fragment;

    static {
        Factory factory = new Factory("SearchDefaultFragment.java", SearchDefaultFragment$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.sysavik.module_main.search.fragment.SearchDefaultFragment$2", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 1);
    }

    SearchDefaultFragment$2(SearchDefaultFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Copies the adapter's current data into a new list for the room list, passes the tapped
     * position as the start index, and adds two fixed tracking labels.
     */
    static final void onItemClickBody(SearchDefaultFragment$2 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        ShowMeNavigator.getInstance().openLiveRoomListWithTracking(
                new ArrayList<>(listener.fragment.recommendAdapter.getData()), position, "点击直播间封面", "搜索");
    }

    @SingleClick2(1000)
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The position is boxed because the join point carries its arguments as objects.
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            Object[] args = {this, adapter, view, Conversions.intObject(position), jp};
            SingleClickAspect2.aspectOf().aroundJoinPoint(new SearchDefaultItemClickJoinPoint(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, including checked ones, even though onItemClick
            // declares none.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable pass the compiler. The RuntimeException
     * return type is never produced; it only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
