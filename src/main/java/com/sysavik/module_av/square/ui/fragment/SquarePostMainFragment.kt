/*
 * Hosts a two-page ViewPager2 tied to a DslTabLayout, where page 0 is a
 * SquarePostRegionListFragment of type 1 and page 1 one of type 2. Setup happens in
 * initWithBundle: the tab row is pushed below the status bar, the pager is linked to the tabs, the
 * adapter is set, and only then are the plugins told to enter. Hidden-state changes are passed
 * down to the pages, and each OpenEvent from the EventBus is answered by posting a TypeEvent with
 * the type of the page now showing.
 */
package com.sysavik.module_av.square.ui.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.event.OpenEvent
import app.event.TypeEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.functionplugin.BaseFragmentPluginManager
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.widget.disableOverScroll
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout
import com.sysavik.lib_common.view.widget.tablayout.ViewPager2Delegate
import com.sysavik.module_av.square.guide.QuarePostGuidePlugin
import com.sysavik.module_av.square.ui.plugins.BaseSquarePostMainFragmentPlugin
import com.sysavik.module_av.square.ui.plugins.QuarePostEnterPlugin
import com.sysavik.showme.av.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/square/post/fragment")
class SquarePostMainFragment : EmptyPresenterBaseFragment() {

    /**
     * Both plugins are built with this fragment before any view exists; they are only entered at
     * the end of initWithBundle.
     */
    private val pluginManager: BaseFragmentPluginManager<SquarePostMainFragment, BaseSquarePostMainFragmentPlugin> =
        BaseFragmentPluginManager(
            this,
            *arrayOf(
                QuarePostEnterPlugin(this),
                QuarePostGuidePlugin(this)
            )
        )

    override fun getLayoutId() = R.layout.av_fragment_square_post_main

    override fun needsEventBus() = true

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // FragmentManager calls onHiddenChanged only on the fragment being shown or hidden, so it
        // is forwarded to each added child, which here includes the pager pages.
        childFragmentManager.fragments.forEach {
            if (it.isAdded) {
                it.onHiddenChanged(hidden)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainReselectTabEvent(event: OpenEvent) {
        // Uses the same position-to-type mapping as createFragment: position 1 gives 2, position 0
        // gives 1.
        val type =
            if (requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem == 1) 2 else 1
        EventBus.getDefault().post(TypeEvent(type))
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        (requireView().findViewById<DslTabLayout>(R.id.tab).layoutParams as? ViewGroup.MarginLayoutParams)
            ?.apply {
                // Adds the status bar height as top margin so the tabs start below the status bar.
                topMargin = ScreenUtil.getStatusBarHeight()
            }

        requireView().findViewById<ViewPager2>(R.id.viewPager).disableOverScroll()

        ViewPager2Delegate.install(
            requireView().findViewById<ViewPager2>(R.id.viewPager),
            requireView().findViewById<DslTabLayout>(R.id.tab),
            true
        )
        // FragmentStateAdapter(this) makes the pages children of this fragment, which is why they
        // show up in childFragmentManager for the hidden-state forwarding.
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount() = 2
                override fun createFragment(position: Int): Fragment {
                    return if (position == 1)
                        SquarePostRegionListFragment.newInstance(2)
                    else
                        SquarePostRegionListFragment.newInstance(1)
                }
            }
        pluginManager.forEachPlugin {
            it.onEnter()
        }
    }

}
