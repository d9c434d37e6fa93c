/*
 * Listens for clicks on child views inside the fans contribution rows and sends each click through
 * SingleClickAspect2 rather than handling it directly. A click builds a JoinPoint from the shared
 * static part and packs its arguments into a ContributionItemClickJoinPoint. It then hands that
 * closure to the aspect's around advice. When the advice proceeds, the closure calls
 * invokeItemClickHandler, which acts only on the user-info child view. The handler looks up the
 * row's item in the fragment's adapter2 and opens that user's profile through the fragment.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.contribution;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;
import com.sysavik.lib_showme.R;

import org.aspectj.runtime.internal.Conversions;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class RankingFansContributionListFragment$1 implements BaseQuickAdapter.OnItemChildClickListener {

  /**
   * Built once by the static initializer and shared by every listener instance, because it
   * describes the method and not a particular call.
   */
  private static JoinPoint.StaticPart itemClickStaticPart;

  static {
    // Runs at class load, so the static part is set before the first click reaches makeJP.
    RankingFansContributionListFragment$1.initStaticPart();
  }

  @Override
  @SingleClick2
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    try {
      // The join point carries the call's own arguments, with the int position boxed so it fits
      // the Object array.
      JoinPoint joinPoint = Factory
          .makeJP(itemClickStaticPart, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
      // Control passes to the aspect here. The handler below runs only if the advice proceeds into
      // the closure, so a click the aspect swallows has no effect.
      SingleClickAspect2.aspectOf()
          .aroundJoinPoint(
              new ContributionItemClickJoinPoint(new Object[]{this, adapter, view, Conversions.intObject(position), joinPoint})
                  .linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // The caught Throwable is rethrown unchanged, so checked exceptions from the advice pass out
      // of a method that declares none.
      throw sneakyThrow(thrown);
    }
  }

  static final void invokeItemClickHandler(RankingFansContributionListFragment$1 object, BaseQuickAdapter adapter,
      View view,
      int position, JoinPoint joinPoint) {
    // Only the user-info child view of a row reacts. Clicks on any other child view fall through
    // and do nothing.
    if (view.getId() == R.id.lly_user_msg) {
      // The item is read from the fragment's adapter2 at the clicked position, not from the
      // adapter argument, and is handed to the fragment to route.
      object.outer.openUserProfile(object.outer.adapter2.getItem(position));
    }
  }

  private static void initStaticPart() {
    Factory factory = new Factory(
        "RankingFansContributionListFragment.java", RankingFansContributionListFragment$1.class);
    // Describes onItemChildClick as a public method execution with its parameter types and names,
    // so the aspect can inspect the signature of the call it wraps.
    itemClickStaticPart =
        factory.makeSJP(
            "method-execution",
            factory.makeMethodSig(
                "1",
                "onItemChildClick",
                "com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.contribution.RankingFansContributionListFragment$1",
                "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                "adapter:view:position",
                "",
                "void"),
            88);
  }

  // Rethrows any throwable from the aspect without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Gives the static handler access to the fragment's adapter and profile routing.
   */
  final RankingFansContributionListFragment outer;

  RankingFansContributionListFragment$1(
      RankingFansContributionListFragment outer) {
    this.outer = outer;
  }
}
