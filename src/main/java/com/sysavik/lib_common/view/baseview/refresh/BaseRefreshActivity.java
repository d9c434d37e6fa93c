/*
 * Puts an activity's content layout inside a SmartRefreshLayout, with the subclass acting as the
 * OnRefreshListener. initViews2 finds the refresh layout in layout_base_refresh, turns load-more
 * off and adds the inflated getContentLayoutId view. Every showStatus call also ends a running
 * refresh.
 */
package com.sysavik.lib_common.view.baseview.refresh;

import android.view.LayoutInflater;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;

public abstract class BaseRefreshActivity<P extends BasePresenter> extends BaseActivity<P> implements OnRefreshListener {

    private SmartRefreshLayout refreshLayout;

    @Override
    public void showStatus(int status) {
        super.showStatus(status);
        // Any status change ends the pull animation, so subclasses need not finish it themselves;
        // refreshLayout must already be set by initViews2.
        refreshLayout.finishRefresh();
    }

    @Override
    protected void initViews2() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.layout_refresh);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Width and height of -1 are MATCH_PARENT, so the content fills the refresh layout.
        refreshLayout.addView(LayoutInflater.from(this).inflate(getContentLayoutId(),null),-1,-1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_base_refresh;
    }

    public abstract int getContentLayoutId();

}
