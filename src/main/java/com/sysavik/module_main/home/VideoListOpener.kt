/*
 * Opens the video list page with the given items wrapped in a VideoListJumpBean. A null list opens
 * nothing.
 */
package com.sysavik.module_main.home

import com.sysavik.lib_common.bean.response.home.Item
import com.sysavik.lib_common.bean.response.home.VideoListJumpBean
import router.RouterHolder

internal object VideoListOpener : (List<Item>?) -> Unit {
    override fun invoke(list: List<Item>?) {
        list?.let {
            // Copying into an ArrayList gives the bean its own list of the items.
            val items = ArrayList<Item>().apply {
                addAll(list)
            }
            RouterHolder.getInstance()
                .build("/home/video_list")
                .withSerializable("videoList", VideoListJumpBean(items))
                .navigation()
        }
    }
}
