/*
 * Typed view contract for VideoInfo lists that adds nothing to ItemListView.
 */
package com.sysavik.lib_showme.view.fragment.instance.shortvideo;

import com.sysavik.lib_common.bean.VideoInfo;

import list.ItemListView;

public interface ShortVideoView extends ItemListView<VideoInfo> {

}
