/*
 * Listens for whole-row clicks in the fans intimate list and sends each one through
 * SingleClickAspect2. onItemClick builds a JoinPoint from the static part made once at class load
 * and captures its arguments in an IntimateItemClickJoinPoint. It then passes that closure to the
 * aspect's around advice. If the advice proceeds, invokeItemClickHandler opens the clicked
 * member's profile through the enclosing fragment. Unlike the contribution listener, it does not
 * filter by view id, and it reads the item from the adapter argument.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.intimate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;

import org.aspectj.runtime.internal.Conversions;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class RankingFansIntimateListFragment$1 implements BaseQuickAdapter.OnItemClickListener {

  /**
   * Shared by all instances and assigned once in the static block below.
   */
  private static JoinPoint.StaticPart itemClickStaticPart;

  static {
    // Runs when the class loads, so onItemClick never meets an unset static part.
    RankingFansIntimateListFragment$1.initStaticPart();
  }

  @Override
  @SingleClick2
  public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
    try {
      // The position is boxed into the join point's argument array alongside the adapter and view.
      JoinPoint joinPoint = Factory
          .makeJP(itemClickStaticPart, this, this, new Object[]{adapter, view, Conversions.intObject(i)});
      // The aspect decides whether the click proceeds. If it does not, the closure is not run and
      // the profile does not open.
      SingleClickAspect2.aspectOf()
          .aroundJoinPoint(
              new IntimateItemClickJoinPoint(new Object[]{this, adapter, view, Conversions.intObject(i), joinPoint})
                  .linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // Checked throwables from the advice propagate as-is, without being wrapped.
      throw sneakyThrow(thrown);
    }
  }

  static final void invokeItemClickHandler(RankingFansIntimateListFragment$1 object, BaseQuickAdapter adapter,
      View view,
      int position, JoinPoint joinPoint) {
    // Uses the adapter passed in; the cast assumes every item is a CyvaLiaMemberDetail, and a
    // null item throws inside openUserProfile.
    object.outer.openUserProfile((CyvaLiaMemberDetail) adapter.getItem(position));
  }

  private static void initStaticPart() {
    Factory factory = new Factory(
        "RankingFansIntimateListFragment.java", RankingFansIntimateListFragment$1.class);
    // Records onItemClick as a public method execution, with parameter types and names that the
    // aspect can read from the join point.
    itemClickStaticPart =
        factory.makeSJP(
            "method-execution",
            factory.makeMethodSig(
                "1",
                "onItemClick",
                "com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.intimate.RankingFansIntimateListFragment$1",
                "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                "adapter:view:position",
                "",
                "void"),
            86);
  }

  // Rethrows any throwable from the aspect without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Used by the static handler to call the fragment's openUserProfile.
   */
  final RankingFansIntimateListFragment outer;

  RankingFansIntimateListFragment$1(
      RankingFansIntimateListFragment outer) {
    this.outer = outer;
  }
}
