/*
 * Lists balance records for one show type, read from the show_type argument that newInstance
 * stores. The base list fragment builds the adapter and the presenter through createAdapter and
 * createPresenter. Both read that same argument, so the row labels and the query agree.
 */
package com.sysavik.user.mine.account.detail;

import android.os.Bundle;

import com.sysavik.lib_common.bean.BalanceDetail;
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshFragment;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.user.R;

public class BalanceDetailListFragment extends BaseListRefreshFragment<BalanceDetail, BalanceDetailAdapter, BalanceDetailPresenter> implements BalanceDetailView {
    public static BalanceDetailListFragment newInstance(String showType) {
        BalanceDetailListFragment balanceDetailListFragment = new BalanceDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("show_type", showType);
        balanceDetailListFragment.setArguments(bundle);
        return balanceDetailListFragment;
    }

    @Override
    protected void onStatusViewReady(MultiStatusView multiStatusView) {
        super.onStatusViewReady(multiStatusView);
        // Sets the placeholder image and text used for status 2 of the status view.
        multiStatusView.setStatusContent(2, R.drawable.v3img_placeholder_nobill, R.string.elebean_no_detail, 0);
    }

    @Override
    protected BalanceDetailAdapter createAdapter() {
        return new BalanceDetailAdapter(getArguments().getString("show_type"));
    }

    @Override
    public BalanceDetailPresenter createPresenter() {
        return new BalanceDetailPresenter(getArguments().getString("show_type"));
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        // Uses the same c161823 color as the activity's toolbar background.
        getRootView().setBackgroundColor(getResources().getColor(com.sysavik.lib_showme.R.color.c161823));
    }
}
