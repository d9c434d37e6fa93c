/*
 * Puts a fragment's content layout inside a SmartRefreshLayout, with the subclass acting as the
 * OnRefreshListener. onViewCreated2 finds the refresh layout in layout_base_refresh, turns
 * load-more off and adds the inflated content view. showStatus also ends any running refresh once
 * the layout is known.
 */
package com.sysavik.lib_common.view.baseview.refresh;

import android.view.LayoutInflater;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.baseview.BaseFragment;
import com.sysavik.lib_common.view.baseview.BasePresenter;

public abstract class BaseRefreshFragment<P extends BasePresenter> extends BaseFragment<P> implements OnRefreshListener {

    private SmartRefreshLayout refreshLayout;

    @Override
    public void showStatus(int status) {
        super.showStatus(status);
        // Skipped while the layout is not yet found, so a status change before onViewCreated2 does
        // not fail.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    /**
     * Null until onViewCreated2 has run.
     */
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onViewCreated2(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.layout_refresh);
        refreshLayout.setEnableLoadMore(false);
        // The content is inflated without a parent and added at MATCH_PARENT width and height.
        refreshLayout.addView(LayoutInflater.from(view.getContext()).inflate(getContentLayoutId(),null),-1,-1);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_base_refresh;
    }

    public abstract int getContentLayoutId();

}
