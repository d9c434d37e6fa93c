/*
 * Typed view contract for SimpleUserEntity lists that adds nothing to ItemListView.
 */
package com.sysavik.lib_showme.view.fragment.instance.streamer;

import com.sysavik.lib_common.bean.SimpleUserEntity;

import list.ItemListView;

public interface StreamerDetailView extends ItemListView<SimpleUserEntity> {

}
