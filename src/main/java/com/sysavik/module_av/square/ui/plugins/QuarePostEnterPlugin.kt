/*
 * Adds a floating entry button over the square main fragment and hides it while a recycler view
 * scrolls. onEnter observes the create-topic white list and saves each value to preferences. It
 * builds the compose overlay on the first true value. attachScrollListener is marked to run on the
 * main thread and toggles the shared visibleState. Scrolls before the overlay exists change
 * nothing.
 */
package com.sysavik.module_av.square.ui.plugins

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.compose.setContentScreenFit
import com.sysavik.module_av.avModuleService
import com.sysavik.module_av.square.ui.fragment.SquarePostMainFragment
import com.sysavik.showme.av.R
import event.TagDetailHost

class QuarePostEnterPlugin(fragment: SquarePostMainFragment) : BaseSquarePostMainFragmentPlugin(fragment), TagDetailHost {

    /**
     * This stays null until the overlay is built, and it doubles as the guard that keeps the
     * overlay from being added twice.
     */
    private var visibleState: MutableState<Boolean>? = null

    override fun onEnter() {
        //监听白名单
        avModuleService.get().createTopicWhiteList()?.observe(fragment.viewLifecycleOwner) { open ->
            PrefUtils.put("create_topic_white_list", open)
            // A later false value neither removes nor hides an overlay that is already built.
            if (open) {
                //加载入口
                if (visibleState == null) {
                    val stateVisible = mutableStateOf(true)
                    visibleState = stateVisible
                    val container = fragment.rootView.findViewById<FrameLayout>(R.id.guide_level_container)
                    val compose = ComposeView(fragment.requireContext()).apply {
                        setContentScreenFit {
                            AnimatedVisibility(visible = stateVisible.value, content = QuarePostEnterSingletons.content)
                        }
                    }
                    container.addView(compose, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                }
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun attachScrollListener(fragment: Fragment) {
        fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The button shows only when scrolling is idle. Dragging or settling hides it,
                    // and AnimatedVisibility animates the change.
                    visibleState?.value = newState == RecyclerView.SCROLL_STATE_IDLE
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                }
            })
        }
    }
}
