/*
 * Shows the user's earnings summary. On setup it asks the presenter to fetch the reception detail,
 * with the request tied to this screen's lifecycle. The presenter then calls showReceptionDetail,
 * which formats six numbers into three text views and three item rows. The toolbar's right text
 * opens the withdrawals record screen.
 */
package com.sysavik.user.mine.account.user_earnings;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.sysavik.lib_common.bean.ReceptionDetail;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.user.R;
import com.sysavik.user.R2;
import com.sysavik.user.mine.account.withdrawals.WithdrawalsActivity;

public class UserEarningsActivity extends BaseActivity<UserEarningsPresenter> implements UserEarningsView{

    /**
     * The top three figures are filled only by showReceptionDetail, so they keep their layout
     * defaults until a request succeeds.
     */
    @BindView(R2.id.tv_star_total)
    TextView mTvStarTotal;
    @BindView(R2.id.tv_star_withdrawals)
    TextView mTvStarWithdrawals;
    @BindView(R2.id.tv_star_balance)
    TextView mTvStarBalance;

    @BindView(R2.id.layout_today)
    ItemLayout mLayoutToday;
    @BindView(R2.id.layout_month)
    ItemLayout mLayoutMonth;
    @BindView(R2.id.layout_total)
    ItemLayout mLayoutTotal;




    @Override
    protected UserEarningsPresenter createPresenter() {
        return new UserEarningsPresenter();
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // bindToLifecycle passes this activity's lifecycle transformer, so the subscription ends
        // with the activity instead of outliving it.
        getPresenter().loadReceptionDetail(bindToLifecycle());
    }

    @Override
    protected void setupToolBar(ToolBarView toolBarView) {
        super.setupToolBar(toolBarView);
        toolBarView.setTitleText(getString(R.string.my_earnings));
        toolBarView.setRightText(getString(R.string.withdrawals_record));
        toolBarView.getTvRight().setTextColor(getResources().getColor(R.color.c60ffffff));
        toolBarView.setRightTextSize(2, 13.0F);
        // Opens the withdrawals record list on top of this screen.
        toolBarView.setOnRightClickListener(view -> WithdrawalsActivity.launch(UserEarningsActivity.this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_user_earnings;
    }

    @Override
    public void showReceptionDetail(ReceptionDetail detail) {

        // Every field of detail is read here, so detail must not be null. Each value goes through
        // NumberFormatUtils.formatNumber. The withdrawals text view shows the frozen receptions
        // figure.
        mTvStarTotal.setText(NumberFormatUtils.formatNumber(detail.getTotalReceptions()));
        mTvStarBalance.setText( NumberFormatUtils.formatNumber(detail.getBalance()));
        mTvStarWithdrawals.setText(NumberFormatUtils.formatNumber(detail.getFrozonReceptions()));
        mLayoutToday.setValue(NumberFormatUtils.formatNumber(detail.getTotalToday()));
        mLayoutMonth.setValue(NumberFormatUtils.formatNumber(detail.getTotalMonth()));
        mLayoutTotal.setValue(NumberFormatUtils.formatNumber(detail.getTotal()));

    }
}
