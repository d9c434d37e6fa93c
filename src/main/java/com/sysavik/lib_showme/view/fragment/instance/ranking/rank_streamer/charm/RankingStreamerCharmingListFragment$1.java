/*
 * Item click listener for the charm ranking adapter that routes each click through
 * SingleClickAspect2 before opening the tapped user's profile. A static join-point description is
 * built once at class load. Each click packs its arguments into an ItemClickInvoker, and the
 * aspect's around advice may call back into onItemClick_aroundBody0. That method reads the row
 * from the adapter and calls openUserCenter on the owning fragment.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.charm;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.bean.CyvaLiaCharmingListRes;
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.charm.adapter.RankingStreamerCharmAdapter;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class RankingStreamerCharmingListFragment$1 implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Describes the signature of onItemClick for the join points. It is set once by ajc$preClinit
     * in the static initializer, before any click can arrive.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * This is kept so the click body can fetch the clicked row by its position.
     */
    final RankingStreamerCharmAdapter val$adapter;
    final RankingStreamerCharmingListFragment this$0;

    static {
        ajc$preClinit();
    }


    RankingStreamerCharmingListFragment$1(RankingStreamerCharmingListFragment rankingStreamerCharmingListFragment, RankingStreamerCharmAdapter rankingStreamerCharmAdapter) {
        this.this$0 = rankingStreamerCharmingListFragment;
        this.val$adapter = rankingStreamerCharmAdapter;
    }

    private static void ajc$preClinit() {
        Factory jfsc = new Factory("RankingStreamerCharmingListFragment.java", RankingStreamerCharmingListFragment$1.class);
        ajc$tjp_0 = jfsc.makeSJP("method-execution", jfsc.makeMethodSig("1", "onItemClick", "com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.charm.RankingStreamerCharmingListFragment$1", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 76);
    }

    @Override
    @SingleClick2
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
            // The element order here must match the indices that ItemClickInvoker.run reads. The
            // position is boxed to fit the Object array.
            Object[] objArr = new Object[]{this, adapter, view, Conversions.intObject(position), joinPoint};
            // the aspect decides whether the original click body runs
            aspect.aroundJoinPoint(new ItemClickInvoker(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Anything thrown by the aspect or the body is rethrown unchanged, checked exceptions
            // included, without wrapping.
            throw rethrow$(th);
        }
    }

    static final void onItemClick_aroundBody0(RankingStreamerCharmingListFragment$1 rankingStreamerCharmingListFragment$1, BaseQuickAdapter baseQuickAdapter, View view, int i, JoinPoint joinPoint) {
        RankingStreamerCharmingListFragment rankingStreamerCharmingListFragment = rankingStreamerCharmingListFragment$1.this$0;
        // The user id, live flag and avatar come from the row at the clicked position. They are
        // passed with the same two label strings that the fragment's podium binders and
        // showRankingItem use.
        String userId = ((CyvaLiaCharmingListRes.CyvaLiaCharmingInfo) rankingStreamerCharmingListFragment$1.val$adapter.getItem(i)).getUserId();
        boolean isOnLiveShow = ((CyvaLiaCharmingListRes.CyvaLiaCharmingInfo) rankingStreamerCharmingListFragment$1.val$adapter.getItem(i)).isOnLiveShow();
        String avatar = ((CyvaLiaCharmingListRes.CyvaLiaCharmingInfo) rankingStreamerCharmingListFragment$1.val$adapter.getItem(i)).getAvatar();
        rankingStreamerCharmingListFragment.openUserCenter(userId, isOnLiveShow, avatar, "点击头像", "魅力榜");
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        // The unchecked cast to T lets a checked Throwable escape a method that declares none. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) th;
    }
}
