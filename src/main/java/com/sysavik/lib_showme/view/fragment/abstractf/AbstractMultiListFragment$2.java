/*
 * Item click listener for the short-video grid. onItemClick builds an AspectJ join point from the
 * adapter, view and boxed position and gives SingleClickAspect2 a VideoClickClosure. When run,
 * that closure calls openVideoViewer, which copies the fragment's video data into a new ArrayList
 * and asks ShowMeNavigator to play it from the clicked position. The join-point description is
 * made once in the static initializer.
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

class AbstractMultiListFragment$2 implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Shared by all instances; assigned in the static block before any click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final AbstractMultiListFragment fragment;

    static {
        createJoinPoints();
    }

    AbstractMultiListFragment$2(AbstractMultiListFragment fragment) {
        this.fragment = fragment;
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("AbstractMultiListFragment.java", AbstractMultiListFragment$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.sysavik.lib_showme.view.fragment.abstractf.AbstractMultiListFragment$2", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 143);
    }

    // Click body, run by the aspect through VideoClickClosure
    static final void openVideoViewer(AbstractMultiListFragment$2 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint jp) {
        ArrayList list = new ArrayList<>();
        // The copy keeps the adapter's order, so the clicked position points at the same video in
        // the list handed to the navigator.
        list.addAll(listener.fragment.videoAdapter.getData());
        // getSourceName is the fragment's abstract hook, so the label depends on the concrete
        // subclass.
        ShowMeNavigator.getInstance().playVideos(list, position, listener.fragment.getSourceName());
    }

    @SingleClick2(1000)
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
            // VideoClickClosure reads this array by index as listener, adapter, view, position,
            // join point, so the order must stay as it is.
            Object[] args = {this, adapter, view, Conversions.intObject(position), jp};
            aspect.aroundJoinPoint(new VideoClickClosure(args).linkClosureAndJoinPoint(69648));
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
