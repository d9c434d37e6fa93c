/*
 * Connects the six view fields of UserEarningsActivity to the views under a given root. The
 * constructor finds each view by id and casts it to the field's type. unbind clears the fields so
 * the activity stops holding its views. Each binding is meant to be made once and undone once.
 */
package com.sysavik.user.mine.account.user_earnings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.user.R;

import butterknife.internal.Utils;

public class UserEarningsActivity_ViewBinding implements Unbinder {
    private UserEarningsActivity target;

    @UiThread
    public UserEarningsActivity_ViewBinding(UserEarningsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type. The quoted field name is used in that error.
        target.mTvStarTotal = Utils.findRequiredViewAsType(source, R.id.tv_star_total, "field 'mTvStarTotal'", TextView.class);
        target.mTvStarWithdrawals = Utils.findRequiredViewAsType(source, R.id.tv_star_withdrawals, "field 'mTvStarWithdrawals'", TextView.class);
        target.mTvStarBalance = Utils.findRequiredViewAsType(source, R.id.tv_star_balance, "field 'mTvStarBalance'", TextView.class);
        target.mLayoutToday = Utils.findRequiredViewAsType(source, R.id.layout_today, "field 'mLayoutToday'", ItemLayout.class);
        target.mLayoutMonth = Utils.findRequiredViewAsType(source, R.id.layout_month, "field 'mLayoutMonth'", ItemLayout.class);
        target.mLayoutTotal = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'mLayoutTotal'", ItemLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserEarningsActivity target = this.target;
        // A second unbind throws rather than passing silently, because target was set to null the
        // first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStarTotal = null;
        target.mTvStarWithdrawals = null;
        target.mTvStarBalance = null;
        target.mLayoutToday = null;
        target.mLayoutMonth = null;
        target.mLayoutTotal = null;
    }
}
