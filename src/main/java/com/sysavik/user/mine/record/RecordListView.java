/*
 * A list view contract that adds a callback receiving a whole history response together with its
 * requested page.
 */
package com.sysavik.user.mine.record;

import com.sysavik.lib_common.bean.LiveCodeHistoryResponse;
import com.sysavik.lib_common.bean.LiveCodeItem;

import list.ItemListView;

public interface RecordListView extends ItemListView<LiveCodeItem> {
    void onHistoryLoaded(int page, LiveCodeHistoryResponse response);
}
