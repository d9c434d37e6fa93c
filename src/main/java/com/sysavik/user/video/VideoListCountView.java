/*
 * Extends the item list view with callbacks that deliver one loaded page of productions or likes
 * along with its total.
 */
package com.sysavik.user.video;

import com.sysavik.lib_common.bean.IVideoItemMedia;

import list.ItemListView;

import paging.PageResult;

public interface VideoListCountView extends ItemListView<IVideoItemMedia> {
    void onProductionLoaded(int page, PageResult<IVideoItemMedia> result);

    void onLikeLoaded(int page, PageResult<IVideoItemMedia> result);


}
