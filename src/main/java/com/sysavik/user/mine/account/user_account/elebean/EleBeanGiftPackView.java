/*
 * Item list view type for gift pack entries, used by their presenter.
 */
package com.sysavik.user.mine.account.user_account.elebean;

import com.sysavik.lib_common.bean.response.EleBeanGiftPackResponseInfo;

import list.ItemListView;

public interface EleBeanGiftPackView extends ItemListView<EleBeanGiftPackResponseInfo> {
}
