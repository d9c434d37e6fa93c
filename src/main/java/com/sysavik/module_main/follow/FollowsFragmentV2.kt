/*
 * Shows a pull-to-refresh list of several item kinds whose contents and loading state come from
 * FollowsPageViewModel. Setup happens in initWithBundle: the view model, binding, adapter and
 * layout manager are created there, then listeners and observers are wired. A pull, or a bus event
 * with both indexes at 1, asks the view model to refresh. The view model's displayList is pushed
 * into the adapter. Versioned values from refreshTriggerFlow switch between the content area and
 * the loading view.
 */
package com.sysavik.module_main.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.StatusBarUtil
import androidx.lifecycle.repeatOnLifecycle
import com.sysavik.lib_common.util.sureCallInUI
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.recycleview.scrollToTop
import com.sysavik.module_main.R
import com.sysavik.module_main.databinding.MainFragmentFollowspageBinding
import com.sysavik.module_main.follow.viewbinder.ComposeItemBinder
import com.sysavik.module_main.follow.viewbinder.FollowComposeItemBinder
import com.sysavik.module_main.follow.viewbinder.LiveItemBinder
import com.sysavik.module_main.follow.viewbinder.MoreItemBinder
import com.sysavik.module_main.follow.viewbinder.RecommendItemBinder
import com.sysavik.module_main.follow.viewbinder.RecommendTitleItemBinder
import com.sysavik.module_main.follow.viewmodel.FollowsPageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.ItemRangeListener
import net.fennerel.lib.MultipleViewTypeAdapter
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper
import net.telrira.lib.getLifecycleScope

class FollowsFragmentV2: EmptyPresenterBaseFragment(), ItemRangeListener {

    private lateinit var viewModel: FollowsPageViewModel
    /**
     * Nullable because it exists only after initWithBundle binds rootView, so each use goes
     * through safe calls.
     */
    private var binding: MainFragmentFollowspageBinding? = null
    private var adapter: MultipleViewTypeAdapter? = null

    /**
     * Receives this callback from BusRegistry only while registered, that is, between onCreateView
     * and onDestroyView.
     */
    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onItemRangeChanged(index: Int, lastIndex: Int) {
        // Acts only when index and lastIndex are both 1. For example, (1, 1) scrolls to the top
        // and starts a refresh, while (1, 0) or (2, 2) does nothing.
        if(index == 1){
            if(index == lastIndex){
                binding?.recyclerView?.scrollToTop()
                binding?.refreshLayout?.autoRefresh()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.main_fragment_followspage

    override fun useCustomLayout(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Registered before the view is built so bus events can reach this fragment for the whole
        // view lifetime.
        BusRegistry.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Unregistered before super tears the view down, so no bus callback arrives for a
        // destroyed view.
        BusRegistry.unregister(this)
        super.onDestroyView()
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[FollowsPageViewModel::class.java]
        binding = MainFragmentFollowspageBinding.bind(rootView)
        // Sizes the top spacer to the status bar height. The params are assigned back so the view
        // lays out again with the new height.
        binding?.systemTitleSpace?.layoutParams?.let { layoutParams ->
            layoutParams.height = StatusBarUtil.getStatusBarHeight(context)
            binding?.systemTitleSpace?.layoutParams = layoutParams
        }

        // Build Adapter
        adapter = MultipleViewTypeAdapter.Builder()
            .setFragment(this)
            .addBinder(ComposeItemBinder())
            .addBinder(FollowComposeItemBinder())
            .addBinder(MoreItemBinder(viewModel))
            .addBinder(LiveItemBinder(viewModel))
            .addBinder(RecommendTitleItemBinder())
            .addBinder(RecommendItemBinder(viewModel, requireContext()))
            .build()

        binding?.recyclerView?.adapter = adapter
        // Set after the adapter; the scroll code at 105 needs a LinearLayoutManager, so it only
        // scrolls if this wrapper is one.
        binding?.recyclerView?.layoutManager = LinearLayoutManagerWrapper(requireContext())

        binding?.refreshLayout?.setEnableRefresh(true)
        // Only pull-down refresh is offered; there is no paging at the bottom.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener {
            // The refresh runs off the main thread. finishRefresh goes through sureCallInUI
            // because views must be touched on the main thread.
            lifecycle.getLifecycleScope().launch(Dispatchers.IO) {
                viewModel.refreshDatasSuspend()
                sureCallInUI { binding?.refreshLayout?.finishRefresh() }
            }
        }

        viewModel.displayList.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                adapter?.setList(list) {
                    // Once the list is updated, jump back to the first item.
                    val layoutManager = binding?.recyclerView?.layoutManager
                    if(layoutManager is LinearLayoutManager) {
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    }
                }
            }
        }

        lifecycle.getLifecycleScope().launch(Dispatchers.Main.immediate) {
            val observeRefreshSharedFlow = viewModel.refreshTriggerFlow
            val currentLifecycle = viewLifecycleOwner.lifecycle
            // Collects only while the view is resumed; true shows the loading view instead of the content.
            var dataV = 0L
            currentLifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeRefreshSharedFlow.collect {
                    // The version is read from the flow when each value arrives, not carried with
                    // the value itself.
                    val version = observeRefreshSharedFlow.getVersion()
                    // 版本小于等于这里的版本，则不刷新
                    if(version > dataV){
                        dataV = version
                        if(it) {
                            binding?.contentArea?.visibility = View.GONE
                            binding?.v3Loading?.visibility = View.VISIBLE
                        }else {
                            binding?.contentArea?.visibility = View.VISIBLE
                            binding?.v3Loading?.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

}
