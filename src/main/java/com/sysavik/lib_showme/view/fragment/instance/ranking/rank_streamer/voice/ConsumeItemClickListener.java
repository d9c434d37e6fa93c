/*
 * Wraps each list item tap in an AspectJ join point and hands it to SingleClickAspect2's around
 * advice, which decides whether the tap goes ahead. If it does, ConsumeItemClickJoinPoint.run
 * calls dispatchItemClick, which opens the profile of the tapped entry. The static join point
 * description is built once, when the class loads, and is shared by every listener.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.voice;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.voice.adapter.LantaRenRankingStreamerConsumeAdapter;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

class ConsumeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Set only by initStaticPart in the static initializer.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final LantaRenRankingStreamerConsumeListFragment fragment;
    final LantaRenRankingStreamerConsumeAdapter adapter;

    ConsumeItemClickListener(LantaRenRankingStreamerConsumeListFragment fragment, LantaRenRankingStreamerConsumeAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @SingleClick2
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        try {
            // The argument array follows the signature order adapter, view, position, with the int
            // boxed through Conversions.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, new Object[]{baseQuickAdapter, view, Conversions.intObject(i)});
            // Slot order here must match the casts in ConsumeItemClickJoinPoint.run; a swap throws
            // ClassCastException there.
            SingleClickAspect2.aspectOf().aroundJoinPoint(new ConsumeItemClickJoinPoint(new Object[]{this, baseQuickAdapter, view, Conversions.intObject(i), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns, and the throw keyword lets the compiler see that the method
            // ends here.
            throw rethrow(throwable);
        }
    }

    static final void dispatchItemClick(ConsumeItemClickListener consumeItemClickListener, BaseQuickAdapter adapter, View view, int i, JoinPoint joinPoint) {
        // It reads the entry from the listener's own adapter field, not the adapter parameter, and
        // passes the same two label strings as the header bindings.
        consumeItemClickListener.fragment.openUserCenter(consumeItemClickListener.adapter.getItem(i).getUserId(), consumeItemClickListener.adapter.getItem(i).isOnLiveShow(), consumeItemClickListener.adapter.getItem(i).getAvatar(), "点击头像", "语音房消耗榜");
    }

    // Passes any throwable on without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables pass through unchanged without
        // a throws clause.
        throw (T) thrown;
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("LantaRenRankingStreamerConsumeListFragment.java", ConsumeItemClickListener.class);
        // The method-execution signature here must match onItemClick: modifier 1 is public, with
        // three parameters, no exceptions and a void return.
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.voice.ConsumeItemClickListener", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 77);
    }
}
