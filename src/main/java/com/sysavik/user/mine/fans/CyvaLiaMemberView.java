/*
 * An item list view that can also show the total member count.
 */
package com.sysavik.user.mine.fans;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;

import list.ItemListView;

public interface CyvaLiaMemberView extends ItemListView<CyvaLiaMemberDetail> {
    void setTotal(int total);
}
