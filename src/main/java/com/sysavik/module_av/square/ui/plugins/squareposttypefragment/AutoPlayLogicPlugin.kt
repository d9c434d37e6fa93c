package com.sysavik.module_av.square.ui.plugins.squareposttypefragment

import androidx.recyclerview.widget.RecyclerView
import com.sysavik.module_av.square.ui.fragment.SquarePostTypeFragment
import com.sysavik.module_av.square.ui.util.VideoScrollHelper
import com.sysavik.showme.av.R

/**
 * The post list's auto-play plugin (the list's only plugin): when the page shows, the first fully
 * visible post video starts (VideoScrollHelper); when it is hidden, the videos on screen pause.
 */
class AutoPlayLogicPlugin(fragment: SquarePostTypeFragment) : BaseSquarePostTypeFragmentPlugin(fragment) {
    private fun list(): RecyclerView? = fragment.view?.findViewById(R.id.recyclerView)

    override fun onPageVisible() {
        VideoScrollHelper.playMostVisibleVideo(list())
    }

    override fun onPageVisibilityChanged(hidden: Boolean) {
        if (hidden) VideoScrollHelper.pauseAllVideos(list()) else VideoScrollHelper.playMostVisibleVideo(list())
    }
}
