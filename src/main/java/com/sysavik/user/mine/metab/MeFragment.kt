/*
 * Hosts a Compose page built from MePageViewModel and requests all of its data only while two
 * flags are both true: this tab is selected, per the bus, and the fragment is resumed.
 * onItemRangeChanged sets the tab flag and onResume/onPause set the resumed flag, and each change
 * that could make both true calls loadIfReady. The fragment registers with BusRegistry when
 * constructed and again in onCreateView, and unregisters in onDestroyView. viewModel stays null
 * until onCreateView, so a load attempted earlier does nothing.
 */
package com.sysavik.user.mine.metab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.compose.composeScreenFit
import com.sysavik.user.mine.metab.view.MePage
import com.sysavik.user.mine.metab.viewmodel.MePageViewModel
import listener.ItemRangeListener

/**
 * ARouter registers this fragment under this path so it can be looked up by path.
 */
@Route(path = "/me/fragmentv2")
class MeFragment : Fragment(), ItemRangeListener {

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private var viewModel: MePageViewModel? = null

    init {
        BusRegistry.register(this)
    }

    private var isTabSelected = false
    private var isResumed = false

    // Data is only requested while this tab is selected and the fragment is resumed.
    private fun loadIfReady() {
        if (isTabSelected && isResumed) {
            viewModel?.reqAllInfo()
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onItemRangeChanged(start: Int, end: Int) {
        // index 4 is this page's tab
        val selected = start == 4
        // Only a change in selection counts, so a repeated event with start 4 does not request
        // again.
        if (selected != isTabSelected) {
            isTabSelected = selected
            loadIfReady()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        BusRegistry.register(this)
        // The owner is the fragment, so the same view model is returned when the view is
        // recreated.
        val mePageViewModel = ViewModelProvider(this)[MePageViewModel::class.java]
        viewModel = mePageViewModel
        val mePage = MePage(mePageViewModel)

        return ComposeView(requireContext()).apply {
            setContent {
                composeScreenFit {
                    mePage.Main()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusRegistry.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // While paused, a tab selection records the flag but loads nothing; onResume performs the
        // load.
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        loadIfReady()
    }
}
