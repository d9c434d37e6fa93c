/*
 * Click listener for one cell in the two-column live grid. onClick builds an AspectJ join point
 * and passes it to SingleClickAspect2's around advice. onClickAdvice looks up all live holders
 * stored for the group's name, sends the banner and component traces, and opens the live room list
 * at this cell's position. A position of -1 or past the end of the list sends nothing and opens
 * nothing.
 */
package com.sysavik.module_main.home.recommend.adapter.holder;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_showme.service.ShowMeNavigator;

import java.util.ArrayList;

import org.aspectj.runtime.reflect.Factory;
import live.LiveGroup;
import live.LiveShowHolder;
import recommend.RecommendDataManager;

import org.aspectj.lang.JoinPoint;

class RecommendDoubleLiveHolder$1 implements View.OnClickListener {
    /**
     * Taken from the first item's live info index when the cell is bound, and used as an index
     * into the group's stored live holders.
     */
    final int position;
    final RecommendDoubleLiveHolder holder;
    final LiveGroup group;

    RecommendDoubleLiveHolder$1(RecommendDoubleLiveHolder holder, LiveGroup group, int position) {
        this.holder = holder;
        this.group = group;
        this.position = position;
    }

    @Override
    @SingleClick2(value = 1000)
    public void onClick(View v) {
        try {
            JoinPoint ajc$tjp_0 = Factory.makeJP(joinPoint, this ,this ,v);
            SingleClickAspect2.aspectOf().aroundJoinPoint(new RecommendDoubleLiveClickInvoker(new Object[] {this, v, ajc$tjp_0 }).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("RecommendDoubleLiveHolder.java", RecommendDoubleLiveHolder$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.module_main.home.recommend.adapter.holder.RecommendDoubleLiveHolder$1", "android.view.View", "v", "", "void"), 32);
    }

    static final void onClickAdvice(RecommendDoubleLiveHolder$1 ajc$this, View v, org.aspectj.lang.JoinPoint ajc$tjp_0) {
        ArrayList<LiveShowHolder> mLiveShow = RecommendDataManager.getInstance().getLiveHolders(ajc$this.group.getName());
        // Example: with 4 holders, position 2 traces and then opens the list of 4 shows at index
        // 2; position 4 or -1 does nothing.
        if (ajc$this.position != -1 && ajc$this.position < mLiveShow.size()) {
            ajc$this.holder.traceBannerView(ajc$this.group, "直播间", ajc$this.position);
            ajc$this.holder.traceComponentView(ajc$this.group, ajc$this.position);
            // Each holder's show is added in stored order, so the position still points at the
            // clicked show.
            ArrayList<LiveShowEntity> liveInfoList = new ArrayList<>();
            for (LiveShowHolder liveShowHolder : mLiveShow) {
                liveInfoList.add(liveShowHolder.getLiveShow());
            }
            ShowMeNavigator.getInstance().openLiveRoomList(liveInfoList, ajc$this.position);
        }
    }

    // rethrows checked exceptions from the around advice without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
