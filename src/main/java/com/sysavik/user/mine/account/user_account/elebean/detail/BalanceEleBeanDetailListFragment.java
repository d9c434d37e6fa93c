/*
 * Shows one refreshable list of bean details for a single show type. newInstance stores the type
 * in the fragment arguments, and it is read back when the base class asks for the adapter and the
 * presenter, so both work on the same type.
 */
package com.sysavik.user.mine.account.user_account.elebean.detail;

import android.os.Bundle;

import com.sysavik.lib_common.bean.BalanceEleBeanDetail;
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshFragment;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.user.R;

public class BalanceEleBeanDetailListFragment extends BaseListRefreshFragment<BalanceEleBeanDetail, BalanceEleBeanDetailAdapter, BalanceEleBeanDetailPresenter>
        implements BalanceEleBeanDetailView {


    @Override
    protected void onStatusViewReady(MultiStatusView statusView) {
        super.onStatusViewReady(statusView);
        // Status 2 gets the no-bill placeholder image and the empty-detail text, applied after the
        // base setup.
        statusView.setStatusContent(2, R.drawable.v3img_placeholder_nobill, R.string.elebean_no_detail, 0);
    }

    public static BalanceEleBeanDetailListFragment newInstance(int showType) {
        BalanceEleBeanDetailListFragment fragment = new BalanceEleBeanDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("show_type", showType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BalanceEleBeanDetailAdapter createAdapter() {
        // Needs the arguments written by newInstance; a fragment created without them has no
        // show_type to read.
        return new BalanceEleBeanDetailAdapter(getArguments().getInt("show_type"));
    }


    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        // The background is colored after the base setup has run.
        getRootView().setBackgroundColor(getResources().getColor(com.sysavik.lib_showme.R.color.c161823));
    }

    @Override
    public BalanceEleBeanDetailPresenter createPresenter() {
        return new BalanceEleBeanDetailPresenter(getArguments().getInt("show_type"));
    }
}
