/*
 * Click listener for the history rows inside one month item. onItemClick does not act directly: it
 * builds a join point and hands a closure to SingleClickAspect's around advice, which decides
 * whether to proceed. Proceeding reaches dispatchItemClick, which opens the detail page for the
 * tapped history's live code with the adapter's record type.
 */
package com.sysavik.user.mine.record.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_common.bean.LiveCodeItem;
import com.sysavik.user.mine.record.detail.LiveRecordDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class LiveRecordAdapter$1 implements BaseQuickAdapter.OnItemClickListener {
  final LiveRecordAdapter adapter;

  final LiveCodeItem item;

  /**
   * Static description of onItemClick shared by every click, built once when the class loads.
   */
  private static JoinPoint.StaticPart joinPoint;

  static {
    initJoinPoint();
  }

  LiveRecordAdapter$1(LiveRecordAdapter adapter, LiveCodeItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("LiveRecordAdapter.java", LiveRecordAdapter$1.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.sysavik.user.mine.record.adapter.LiveRecordAdapter$1", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 78);
  }

  static final void dispatchItemClick(LiveRecordAdapter$1 linker, BaseQuickAdapter adapter,
      View view, int position, JoinPoint thisJoinPoint) {
    // position indexes the item's histories, the list given to the inner adapter, not the outer
    // list.
    LiveRecordDetailActivity.launch(linker.item.getHistories().get(position).getLiveCode(),
        linker.adapter.recordType);
  }

  @SingleClick
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    try {
      JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      ProceedingJoinPoint invoker = new ItemClickInvoker(new Object[]{this, adapter, view, Conversions.intObject(position), thisJoinPoint}).linkClosureAndJoinPoint(69648);
      aspect.aroundJoinPoint(invoker);
    } catch(Throwable thrown) { throw rethrow(thrown); }
  }

  /**
   * Rethrows any Throwable from the advice unchanged, without wrapping checked exceptions.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
    throw (T) e;
  }
}
