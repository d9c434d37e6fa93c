/*
 * List view contract whose items are LucklyEleEarningsResponseList entries. It adds nothing to
 * ItemListView.
 */
package com.sysavik.user.mine.account.user_earnings.lucklyearnings;

import com.sysavik.lib_common.bean.response.LucklyEleEarningsResponseList;

import list.ItemListView;

public interface LucklyEarningsView extends ItemListView<LucklyEleEarningsResponseList> {

}
