/*
 * Handles taps on a single-live recommend card. onClick does not run the click body itself: it
 * builds a join point, wraps the listener, view and join point in a
 * RecommendSingleLiveClickInvoker and hands that to SingleClickAspect2's around advice. The
 * invoker's run calls onClick_aroundBody0, which records two trace events and opens the live room
 * list at the card's position. The static part of the join point is built once when the class
 * loads and is shared by every click.
 */
package com.sysavik.module_main.home.recommend.adapter.holder;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_showme.service.ShowMeNavigator;

import org.aspectj.runtime.reflect.Factory;
import live.LiveGroup;
import live.LiveShowHolder;
import org.aspectj.lang.JoinPoint;
import recommend.RecommendDataManager;

import java.util.ArrayList;

class RecommendSingleLiveHolder$1 implements View.OnClickListener {
    /**
     * Shared by all instances. The static initializer sets it once, and onClick reads it on every
     * tap.
     */
    private static JoinPoint.StaticPart joinPoints;

    static {
        initJoinPoints();
    }

    final RecommendSingleLiveHolder holder;
    final LiveGroup liveGroup;
    final int childPosition;

    RecommendSingleLiveHolder$1(RecommendSingleLiveHolder holder, LiveGroup liveGroup, int childPosition) {
        this.holder = holder;
        this.liveGroup = liveGroup;
        this.childPosition = childPosition;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendSingleLiveHolder.java", RecommendSingleLiveHolder$1.class);
        joinPoints = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.module_main.home.recommend.adapter.holder.RecommendSingleLiveHolder$1", "android.view.View", "v", "", "void"), 32);
    }

    /**
     * Loads the group's live holders fresh on each tap, so the check below compares against the
     * current list, not the one present when the card was bound.
     */
    static final void onClick_aroundBody0(RecommendSingleLiveHolder$1 ajc$this, View view, JoinPoint joinPoint) {
        ArrayList<LiveShowHolder> items = RecommendDataManager.getInstance().getLiveHolders(ajc$this.liveGroup.getName());
        int childPosition = ajc$this.childPosition;
        // The tap proceeds only when the position is not -1 and falls inside the list. For
        // example, with 3 holders, position 2 opens the list and position 3 does nothing.
        if (childPosition != -1 && childPosition < items.size()) {
            // 直播间追加埋点
            ajc$this.holder.traceBannerView(ajc$this.liveGroup, "直播间", ajc$this.childPosition);
            ajc$this.holder.traceComponentView(ajc$this.liveGroup, ajc$this.childPosition);
            // 跳直播间
            ArrayList<LiveShowEntity> showItems = new ArrayList<>();
            // Passes every show in the group, with the tapped index, so the room list opens on the
            // tapped item within the whole group.
            for (LiveShowHolder item : items) {
                showItems.add(item.getLiveShow());
            }
            ShowMeNavigator.getInstance().openLiveRoomList(showItems, ajc$this.childPosition);
        }
    }

    @Override
    @SingleClick2(1000)
    public void onClick(View v) {
        try {
            // Passes this as both the executing object and the target, and v as the single
            // argument.
            JoinPoint joinPoint = Factory.makeJP(joinPoints, this, this, v);
            SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
            // The element order must match the indexes 0, 1 and 2 that
            // RecommendSingleLiveClickInvoker.run casts back.
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new RecommendSingleLiveClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable from the advice, checked ones included, leave
     * onClick even though onClick declares none. The return type lets the caller write it as a
     * throw statement.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
