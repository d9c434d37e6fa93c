package com.sysavik.module_av.square.ui.plugins.postdetailactivity

import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.module_av.square.ui.activity.PostDetailActivity
import com.sysavik.module_av.square.ui.util.VideoScrollHelper
import com.sysavik.showme.av.R

/**
 * The post page's auto-play plugin (the page's only plugin): the post's video starts once the post
 * is laid out, again whenever scrolling stops with it fully visible and when the page resumes; it
 * pauses when the page pauses (VideoScrollHelper).
 */
class AutoPlayLogicPlugin(activity: PostDetailActivity) : BasePostDetailActivityPlugin(activity) {
    private fun list(): RecyclerView? = activity.findViewById(R.id.recyclerView)

    override fun onPostDetailSetup() {
        val list = list() ?: return
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) VideoScrollHelper.playMostVisibleVideo(recyclerView)
            }
        })
        list.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // The post itself is the first item: play it once the list has laid it out.
                if (positionStart == 0) list.doOnNextLayout { VideoScrollHelper.playMostVisibleVideo(list) }
            }
        })
    }

    override fun onPluginResume() {
        VideoScrollHelper.playMostVisibleVideo(list())
    }

    override fun onPluginPause() {
        VideoScrollHelper.pauseAllVideos(list())
    }
}
