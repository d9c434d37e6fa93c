/*
 * Refreshing list of fan group members, backed by CyvaLiaMemberPresenter and CyvaLiaAdapter. When
 * the presenter reports a total, it is pushed up to the host activity's title.
 */
package com.sysavik.user.mine.fans;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshFragment;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.user.R;

public class CyvaLiaFragment extends BaseListRefreshFragment<CyvaLiaMemberDetail, CyvaLiaAdapter, CyvaLiaMemberPresenter> implements CyvaLiaMemberView {

    /**
     * Casts the host to CyvaLiaActivity, so this fragment must sit inside that activity.
     */
    @Override
    public void setTotal(int total) {
        ((CyvaLiaActivity) getActivity()).updateTitle(total);
    }

    @Override
    protected void onStatusViewReady(MultiStatusView statusView) {
        super.onStatusViewReady(statusView);
        // Status 2 gets the empty-people picture and the no-fan-group text, on the same dark
        // background as the activity toolbar.
        statusView.setStatusContent(2, R.drawable.ph_empty_peole,
                R.string.fans_group_null, 0);
        statusView.setBackgroundColor(ScreenUtils.getColor(R.color.c161823));
    }

    @Override
    protected CyvaLiaAdapter createAdapter() {
        return new CyvaLiaAdapter();
    }

    @Override
    protected CyvaLiaMemberPresenter createPresenter() {
        return new CyvaLiaMemberPresenter();
    }
}
