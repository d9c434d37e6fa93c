/*
 * Item click listener for the live-room grid. onItemClick builds an AspectJ join point from the
 * adapter, view and boxed position and gives SingleClickAspect2 a LiveClickClosure. When that
 * closure runs, openLiveViewer hands the live adapter's data, the position, a fixed label and the
 * fragment's entryPoint to ShowMeNavigator. The join-point description is made once in the static
 * initializer.
 */
package com.sysavik.lib_showme.view.fragment.abstractf;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_showme.service.ShowMeNavigator;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;

import java.util.ArrayList;

class AbstractMultiListFragment$3 implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Shared by all instances; assigned in the static block before any click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final AbstractMultiListFragment fragment;

    static {
        createJoinPoints();
    }

    AbstractMultiListFragment$3(AbstractMultiListFragment fragment) {
        this.fragment = fragment;
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("AbstractMultiListFragment.java", AbstractMultiListFragment$3.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.sysavik.lib_showme.view.fragment.abstractf.AbstractMultiListFragment$3", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 158);
    }

    // Click body, run by the aspect through LiveClickClosure
    static final void openLiveViewer(AbstractMultiListFragment$3 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint jp) {
        // Unlike the video listener, this passes the adapter's own list, cast to ArrayList, and
        // does not copy it. entryPoint is null until bindSquarePosts has run.
        ShowMeNavigator.getInstance()
                .openLiveRoomListWithTracking(
                        (ArrayList) listener.fragment.liveAdapter.getData(),
                        position, "点击直播间封面", listener.fragment.entryPoint);
    }

    @SingleClick2(1000)
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
            // The closure reads this array by index as listener, adapter, view, position, join
            // point; the position is boxed through Conversions.
            Object[] args = {this, adapter, view, Conversions.intObject(position), jp};
            aspect.aroundJoinPoint(new LiveClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice threw, checked or not, without declaring it;
            // sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
