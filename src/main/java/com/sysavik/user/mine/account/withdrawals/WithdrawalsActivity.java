/*
 * Lists the user's withdrawal records under a header that shows the total amount cashed. The base
 * list screen drives loading through WithdrawalsPresenter, which returns a CashResponse to
 * showCashPage. That call reveals the header with the total and hands the records for the given
 * page to updateItems. Tapping a row opens that record's detail screen. The header is built in
 * initWithBundle after the base setup and stays hidden until the first response arrives.
 */
package com.sysavik.user.mine.account.withdrawals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.bean.CashInfo;
import com.sysavik.lib_common.bean.CashResponse;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.view.baseview.refresh.BaseListRefreshActivity;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.user.R;
import com.sysavik.user.mine.account.withdrawals.detail.WithdrawalsDetailActivity;

public class WithdrawalsActivity extends BaseListRefreshActivity<CashInfo,WithdrawalsAdapter,WithdrawalsPresenter> implements WithdrawalsView {

    View headView;
    TextView tvPresentationOfTotal;
    /**
     * This is the same adapter that createAdapter returns. initHeader and the click listener both
     * read it, so createAdapter must run before initHeader.
     */
    WithdrawalsAdapter adapter;
    public static void launch(Context context){
        Intent intent = new Intent(context,WithdrawalsActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected WithdrawalsAdapter createAdapter() {
        adapter = new WithdrawalsAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer field is named in full because the listener's own parameter is also
                // called adapter.
                WithdrawalsDetailActivity.start(WithdrawalsActivity.this,WithdrawalsActivity.this.adapter.getItem(position));

            }
        });
        return adapter;
    }

    @Override
    protected WithdrawalsPresenter createPresenter() {
        return new WithdrawalsPresenter();
    }

    private void initHeader() {
        // The header is inflated with no parent, then attached as an adapter header rather than
        // placed in the activity layout.
        headView = LayoutInflater.from(this).inflate(R.layout.user_item_withdrawals_head, null);
        tvPresentationOfTotal = headView.findViewById(R.id.tv_presentation_of_total);
        addHeader(headView);
        headView.setVisibility(View.GONE);
    }

    protected void addHeader(View header) {
        adapter.addHeaderView(header);
    }
    private void showTotalCashed(double num){
        headView.setVisibility(View.VISIBLE);
        tvPresentationOfTotal.setText(NumberFormatUtils.formatNumber(num));
    }

    @Override
    public void showCashPage(int page,CashResponse response) {
        // Each page response overwrites the total, so the header always shows the value from the
        // latest response.
        showTotalCashed(response.getTotalCashedReceptions());
        updateItems(page, response.getCashings());
    }

    @Override
    protected void onStatusViewReady(MultiStatusView statusView) {
        super.onStatusViewReady(statusView);
        statusView.setBackgroundColor(getResources().getColor(R.color.c161823));
        statusView.setStatusContent(2, R.drawable.ph_empty, R.string.no_record_of_withdrawals, 0);
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        getToolBarView().setTitleText(getString(R.string.withdrawals_record));
        getToolBarView().setBackgroundColor(getResources().getColor(R.color.c161823));
        initHeader();
    }
}
