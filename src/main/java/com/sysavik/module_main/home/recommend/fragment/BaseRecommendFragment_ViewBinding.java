/*
 * Assigns the fragment's refresh layout and recycler view from the inflated view on construction,
 * and clears both fields on unbind.
 */
package com.sysavik.module_main.home.recommend.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.module_main.R;

import butterknife.internal.Utils;

public class BaseRecommendFragment_ViewBinding implements Unbinder {
    private BaseRecommendFragment target;

    @UiThread
    public BaseRecommendFragment_ViewBinding(BaseRecommendFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or has the wrong type. The quoted
        // field name appears in that error message.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseRecommendFragment target = this.target;
        // A second unbind throws, because the first clears target before nulling the fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
