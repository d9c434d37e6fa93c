/*
 * List view contract whose items are StarEleEarningsResponseList entries. It adds nothing to
 * ItemListView.
 */
package com.sysavik.user.mine.account.user_earnings.starearnings;

import com.sysavik.lib_common.bean.response.StarEleEarningsResponseList;

import list.ItemListView;

public interface StarEarningsView extends ItemListView<StarEleEarningsResponseList> {

}
