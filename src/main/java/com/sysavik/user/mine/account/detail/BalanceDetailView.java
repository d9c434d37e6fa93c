/*
 * Marks the list view that BalanceDetailPresenter feeds with balance records.
 */
package com.sysavik.user.mine.account.detail;

import com.sysavik.lib_common.bean.BalanceDetail;

import list.ItemListView;

public interface BalanceDetailView extends ItemListView<BalanceDetail> {
}
