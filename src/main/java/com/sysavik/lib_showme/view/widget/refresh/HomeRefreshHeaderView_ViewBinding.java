/*
 * Binds the header's loading view and tip text from the source view by id, failing if either is
 * missing or has the wrong type; unbind clears both fields.
 */
package com.sysavik.lib_showme.view.widget.refresh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.lib_showme.R;

import butterknife.internal.Utils;

public class HomeRefreshHeaderView_ViewBinding implements Unbinder {
    private HomeRefreshHeaderView target;

    @UiThread
    public HomeRefreshHeaderView_ViewBinding(HomeRefreshHeaderView target, View source) {
        this.target = target;

        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", V3LoadingView.class);
        target.mTvRefreshHeaderTip = Utils.findRequiredViewAsType(source, R.id.tv_refresh_header_tip, "field 'mTvRefreshHeaderTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeRefreshHeaderView target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer holds a reference to the header.
        this.target = null;

        target.mLoadingView = null;
        target.mTvRefreshHeaderTip = null;
    }
}
