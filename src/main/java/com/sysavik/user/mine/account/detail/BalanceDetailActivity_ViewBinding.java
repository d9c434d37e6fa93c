/*
 * Binds the activity's tab layout and frame layout fields from its view hierarchy and clears them
 * again on unbind.
 */
package com.sysavik.user.mine.account.detail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.sysavik.user.R;

import butterknife.internal.Utils;

public class BalanceDetailActivity_ViewBinding implements Unbinder {
    private BalanceDetailActivity target;

    @UiThread
    public BalanceDetailActivity_ViewBinding(BalanceDetailActivity balanceDetailActivity, View view) {
        this.target = balanceDetailActivity;
        // Each lookup is required, so a layout that lacks either id fails here rather than leaving
        // a null field.
        balanceDetailActivity.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout_balance_detail, "field 'mTabLayout'", CommonTabLayout.class);
        balanceDetailActivity.mFlLayout = Utils.findRequiredViewAsType(view, R.id.fl_layout_balance_detail, "field 'mFlLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceDetailActivity balanceDetailActivity = this.target;
        if (balanceDetailActivity != null) {
            // Clearing target first means a second unbind call reaches the IllegalStateException
            // below.
            this.target = null;
            balanceDetailActivity.mTabLayout = null;
            balanceDetailActivity.mFlLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
