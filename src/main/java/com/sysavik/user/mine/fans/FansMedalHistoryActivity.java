/*
 * Refreshing list of the user's fan medal change records. FansMedalHistoryPresenter loads
 * ItemsBean entries and FansMedalHistoryAdapter draws them; the code here only styles the toolbar
 * and the empty state.
 */
package com.sysavik.user.mine.fans;

import com.sysavik.lib_common.bean.FansMedalHistory;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshActivity;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.user.R;

public class FansMedalHistoryActivity extends BaseListRefreshActivity<FansMedalHistory.ItemsBean, FansMedalHistoryAdapter, FansMedalHistoryPresenter> {

    @Override
    protected FansMedalHistoryAdapter createAdapter() {
        return new FansMedalHistoryAdapter();
    }

    @Override
    protected FansMedalHistoryPresenter createPresenter() {
        return new FansMedalHistoryPresenter();
    }

    @Override
    protected void onStatusViewReady(MultiStatusView statusView) {
        super.onStatusViewReady(statusView);
        // lly_layout is looked up by id here, so the layout this base activity inflates must
        // contain it.
        findViewById(R.id.lly_layout).setBackgroundColor(ScreenUtils.getColor(R.color.c161823));
        // Status 2 shows the no-change-records text.
        statusView.setStatusContent(2, 0,
                R.string.fans_medal_change_null,0);
    }

    @Override
    protected void setupToolBar(ToolBarView toolBar) {
        super.setupToolBar(toolBar);
        toolBar.setDividerVisible(false);
        toolBar.setTitleText(getString(R.string.fans_medal_change_record));
        toolBar.setTitleSize(1, 16f);
    }
}
