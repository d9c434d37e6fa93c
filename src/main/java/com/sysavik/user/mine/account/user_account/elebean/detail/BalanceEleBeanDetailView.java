/*
 * Item list view type for bean detail records, implemented by the list fragment.
 */
package com.sysavik.user.mine.account.user_account.elebean.detail;

import com.sysavik.lib_common.bean.BalanceEleBeanDetail;

import list.ItemListView;

public interface BalanceEleBeanDetailView extends ItemListView<BalanceEleBeanDetail> {

}
