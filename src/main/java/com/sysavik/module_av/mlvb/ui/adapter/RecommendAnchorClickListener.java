/*
 * Handles taps on a recommended-anchor item by posting an event bus message. A user who is live
 * yields a RoomClick event carrying a labeled option, and any other user yields a
 * UserHomePageClick event carrying the entity. onClick does not run this directly. It builds a
 * join point, packs it with the listener and view into a ClickJoinPoint closure, and hands that to
 * the debounce aspect's around advice, which can then reach handleClick through the closure.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import android.view.View;

import com.sysavik.lib_common.aop.debounce.Debounce;
import com.sysavik.lib_common.aop.debounce.DebounceAspect;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;

import org.aspectj.runtime.reflect.Factory;

import rxbus.EventBus;

import org.aspectj.lang.JoinPoint;

class RecommendAnchorClickListener implements View.OnClickListener {
    final RoomRecommendAnchorAdapter adapter;
    final SimpleUserEntity entity;

    RecommendAnchorClickListener(RoomRecommendAnchorAdapter adapter, SimpleUserEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    /**
     * Static description of the onClick execution join point. It is built once in the static
     * initializer and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RoomRecommendAnchorAdapter.java", RecommendAnchorClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.module_av.mlvb.ui.adapter.RecommendAnchorClickListener", "android.view.View", "v", "", "void"), 67);
    }

    /**
     * This method is static, so the closure passes the listener in explicitly. Only the entity is
     * read; v and joinPoint are not used.
     */
    static final void handleClick(RecommendAnchorClickListener recommendAnchorClickListener, View v, JoinPoint joinPoint) {
        // 直播中跳转直播间，否则跳转个人主页
        if (recommendAnchorClickListener.entity.isOnLiveShow()) {
            CommonInteraction.LabeledOption option = new CommonInteraction.LabeledOption(recommendAnchorClickListener.entity.getUserId(),
                    recommendAnchorClickListener.entity.getAvatar(), Boolean.FALSE, "点击头像", "直播间推荐主播");
            EventBus.getInstance().post(new CommonInteraction("RoomClick")
                    .setData(option));
        } else {
            EventBus.getInstance().post(new CommonInteraction("UserHomePageClick")
                    .setData(recommendAnchorClickListener.entity));
        }
    }

    @Debounce(1000)
    @Override
    public void onClick(View v) {
        try {
            // Each click gets a fresh join point, with this listener as both this and target and
            // the clicked view as the argument.
            JoinPoint makeJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            DebounceAspect aspect = DebounceAspect.aspectOf();
            // The order listener, view, join point must match the indexes 0, 1 and 2 that
            // ClickJoinPoint.run casts and reads.
            Object[] objArr = new Object[]{this, v, makeJoinPoint};
            aspect.aroundJoinPoint(new ClickJoinPoint(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked throwables from the aspect without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
