/*
 * Click listener for one row of the payment-method list. It keeps the adapter and that row's
 * holder. Each click goes through the SingleClickAspect2 around advice, and its closure calls
 * selectItem, which marks the row selected and redraws the list. The join-point static part is
 * built once when the class loads, before any click can use it.
 */
package com.sysavik.user.mine.account.adpter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.aop.click.SingleClickAspect2;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class RechargePayAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;
    final RechargePayAdapter this$0;
    final BaseViewHolder val$holder;

    static {
        initJoinPoint();
    }

    RechargePayAdapter$1(RechargePayAdapter adapter, BaseViewHolder holder) {
        this$0 = adapter;
        val$holder = holder;
    }

    /**
     * Runs from the static initializer, so clickStaticPart is set before any instance exists and
     * all instances share it.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("RechargePayAdapter.java", RechargePayAdapter$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.sysavik.user.mine.account.adpter.RechargePayAdapter$1",
                        "android.view.View", "v", "", "void"), 70);
    }

    // Selects the clicked item; invoked through the single-click aspect
    static final void selectItem(RechargePayAdapter$1 listener, View view, JoinPoint joinPoint) {
        // Reads the holder's position at click time, not at bind time, so the right row is chosen
        // after inserts or moves. A holder that is no longer bound gives RecyclerView.NO_POSITION
        // (-1), which leaves no row marked.
        listener.this$0.currentSelect = listener.val$holder.getAdapterPosition();
        // Rebinds every row, so convert can move the check mark from the old row to the new one.
        listener.this$0.notifyDataSetChanged();
    }

    @Override
    @SingleClick2
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect2 aspect = SingleClickAspect2.aspectOf();
            // The order matters: RechargePayClickInvoker reads index 0 as this listener, index 1
            // as the view and index 2 as the join point.
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new RechargePayClickInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws the caught Throwable unchanged, checked or not. T is inferred as an unchecked type at
     * the call site, so no wrapping or throws clause is needed, and the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
