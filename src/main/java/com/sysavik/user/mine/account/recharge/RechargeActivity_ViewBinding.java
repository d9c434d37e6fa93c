/*
 * Looks up the four views in the source view by id, casts each to its type and assigns it to the
 * activity's fields. ButterKnife's Utils throws with the field name if a view is missing or has
 * the wrong type. unbind clears the fields and forgets the target.
 */
package com.sysavik.user.mine.account.recharge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

import butterknife.internal.Utils;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
        this.target = target;

        target.mTvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'mTvPayAmount'", TextView.class);
        target.mRvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'mRvPay'", RecyclerView.class);
        target.mBgvPay = Utils.findRequiredViewAsType(source, R.id.bgv_pay, "field 'mBgvPay'", BackgroundView.class);
        target.mTvPayConfirm = Utils.findRequiredViewAsType(source, R.id.tv_pay_confirm, "field 'mTvPayConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of clearing
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mTvPayAmount = null;
            target.mRvPay = null;
            target.mBgvPay = null;
            target.mTvPayConfirm = null;
        }
    }
}
