/*
 * Item click listener for the streamer avatar grid. onItemClick builds an AspectJ join point from
 * the adapter, view and boxed position and gives SingleClickAspect2 an AvatarClickClosure. When
 * that closure runs, trackAvatarClick opens the live show list with the fragment's streamer data,
 * the clicked position, a fixed label and the fragment's entryPoint. The join-point description is
 * made once in the static initializer.
 */
package com.sysavik.lib_showme.view.fragment.abstractf;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_showme.utils.ShowmeNavUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;

class AbstractMultiListFragment$1 implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Shared by all instances; assigned in the static block before any click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final AbstractMultiListFragment fragment;

    static {
        createJoinPoints();
    }

    AbstractMultiListFragment$1(AbstractMultiListFragment fragment) {
        this.fragment = fragment;
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("AbstractMultiListFragment.java", AbstractMultiListFragment$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.sysavik.lib_showme.view.fragment.abstractf.AbstractMultiListFragment$1", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 126);
    }

    // Click body, run by the aspect through AvatarClickClosure
    static final void trackAvatarClick(AbstractMultiListFragment$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint jp) {
        // The position indexes streamerAdapter's data, which bindStreamers caps at five items.
        // entryPoint is whatever bindSquarePosts last stored and is null until that has run.
        ShowmeNavUtil.openLiveShowList(listener.fragment.streamerAdapter.getData(), position, "点击头像", listener.fragment.entryPoint);
    }

    @SingleClick2(1000)
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
            // AvatarClickClosure reads this array by index as listener, adapter, view, position,
            // join point. The position is boxed here and unboxed there with Conversions.intValue.
            Object[] args = {this, adapter, view, Conversions.intObject(position), jp};
            aspect.aroundJoinPoint(new AvatarClickClosure(args).linkClosureAndJoinPoint(69648));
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
