/*
 * Extends the list view with a callback that takes the page number and the full withdrawals
 * response.
 */
package com.sysavik.user.mine.account.withdrawals;

import com.sysavik.lib_common.bean.CashInfo;
import com.sysavik.lib_common.bean.CashResponse;

import list.ItemListView;

public interface WithdrawalsView extends ItemListView<CashInfo> {
    void showCashPage(int page,CashResponse response);
}
