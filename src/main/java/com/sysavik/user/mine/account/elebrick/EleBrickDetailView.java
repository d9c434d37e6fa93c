/*
 * Declares an item list view for EleBrickDetailResponseInfoList records, with no extra methods.
 */
package com.sysavik.user.mine.account.elebrick;

import com.sysavik.lib_common.bean.response.EleBrickDetailResponseInfoList;

import list.ItemListView;

public interface EleBrickDetailView extends ItemListView<EleBrickDetailResponseInfoList> {
}
