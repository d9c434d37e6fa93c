/*
 * View contract for the live-show list; it adds nothing to ItemListView.
 */
package com.sysavik.lib_showme.view.fragment.instance.live;

import com.sysavik.lib_common.bean.LiveShowEntity;

import list.ItemListView;

public interface GeneralLiveView extends ItemListView<LiveShowEntity> {
}
