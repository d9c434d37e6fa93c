/*
 * Reads its showcase settings from the fragment arguments, binds the list and registers one holder
 * per row data class. It then observes its view model's list state and asks the view model for the
 * page. Each load stores the region on the view model and runs loadShowcaseItems in a lifecycle
 * coroutine. The observer hides the loading view and either fills the list or shows the network
 * error. Taps on single, double, triple and live rows reach openItem, which opens live rooms as
 * one swipeable list built from the rows currently shown.
 */
package com.sysavik.module_main.home

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.event.TabRefreshEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.HomeTabChildItem
import com.sysavik.lib_common.bean.response.home.Item
import com.sysavik.lib_common.bean.request.RequestState
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.recycleview.absorbtop.AbsorbTopRecycleViewAdapter
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_main.R
import com.sysavik.module_main.databinding.MainHomeChildBinding
import com.sysavik.module_main.home.holder.BannerHolder
import com.sysavik.module_main.home.holder.CountryHolder
import com.sysavik.module_main.home.holder.DoubleLineHolder
import com.sysavik.module_main.home.holder.ListTitleHolder
import com.sysavik.module_main.home.holder.LiveLineHolder
import com.sysavik.module_main.home.holder.MoreButtonHolder
import com.sysavik.module_main.home.holder.NoMoreHolder
import com.sysavik.module_main.home.holder.SingleLineHolder
import com.sysavik.module_main.home.holder.SubWindowTitleHolder
import com.sysavik.module_main.home.holder.TripleLineHolder
import com.sysavik.module_main.home.holder.VideoLineHolder
import kotlinx.coroutines.launch
import net.telrira.lib.getLifecycleScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One showcase page of the home (or of the region and aggregate screens): the arguments name the
 * showcase, its region, first page and page type; its own HomeFragmentVM loads the rows, which are
 * shown with the home list holders. A TabRefreshEvent for this showcase loads it again.
 */
@Route(path = "/home/child")
class HomeChildFragment : EmptyPresenterBaseFragment() {

    private var binding: MainHomeChildBinding? = null
    private var viewModel: HomeFragmentVM? = null
    private var adapter: AbsorbTopRecycleViewAdapter? = null
    /**
     * Missing arguments or missing keys leave these strings empty and the ints at 0, because
     * getInt defaults to 0.
     */
    private var showcaseId = ""
    private var showcaseName = ""
    private var region = ""
    private var frontPage = 0
    private var pageType = 0

    override fun getLayoutId(): Int = R.layout.main_home_child

    override fun useCustomLayout(): Boolean = true

    override fun needsEventBus(): Boolean = true

    override fun initWithBundle(savedInstanceState: Bundle?) {
        arguments?.let {
            showcaseId = it.getString("showcase_id") ?: ""
            showcaseName = it.getString("showcase_name") ?: ""
            region = it.getString("region") ?: ""
            frontPage = it.getInt("front_page")
            pageType = it.getInt("page_type")
        }
        // Scoped to this fragment, so each showcase page has its own HomeFragmentVM and its own
        // list state.
        viewModel = ViewModelProvider(this)[HomeFragmentVM::class.java]
        val b = MainHomeChildBinding.bind(rootView).also { binding = it }
        // the list view makes its own adapter and layout manager
        adapter = b.rvHomeChild.adapter.apply {
            registerItemType(ListTitleHolder::class.java, ListTitleHolder.ListTitleData::class.java, Any::class.java)
            registerItemType(SingleLineHolder::class.java, SingleLineHolder.SingleLineData::class.java, Any::class.java, { SingleLineHolder().apply { setOnItemClick(::openItem) } })
            registerItemType(DoubleLineHolder::class.java, DoubleLineHolder.DoubleLineData::class.java, Any::class.java, { DoubleLineHolder().apply { setOnItemClickListener(::openItem) } })
            registerItemType(TripleLineHolder::class.java, TripleLineHolder.TripleLineData::class.java, Any::class.java, { TripleLineHolder().apply { setItemClickListener(::openItem) } })
            registerItemType(BannerHolder::class.java, BannerHolder.BannerData::class.java, Any::class.java)
            registerItemType(CountryHolder::class.java, CountryHolder.CountryData::class.java, Any::class.java)
            // SubWindowTitleHolder is the one type registered with its own state class,
            // ScrollState, instead of Any.
            registerItemType(SubWindowTitleHolder::class.java, SubWindowTitleHolder.SubWindowTitleData::class.java, SubWindowTitleHolder.ScrollState::class.java)
            registerItemType(LiveLineHolder::class.java, LiveLineHolder.LiveLineViewData::class.java, Any::class.java, { LiveLineHolder().apply { setOnItemClickListener(::openItem) } })
            registerItemType(VideoLineHolder::class.java, VideoLineHolder.VideoLineData::class.java, Any::class.java)
            registerItemType(MoreButtonHolder::class.java, MoreButtonHolder.MoreButtonViewData::class.java, Any::class.java)
            registerItemType(NoMoreHolder::class.java, NoMoreHolder.NoMoreViewData::class.java, Any::class.java)
        }
        // The retry button on the empty view reruns the same showcase request.
        b.emptyView.setReconnectOnClickListener { loadPage() }
    }

    override fun loadData() {
        super.loadData()
        // Observes with the view's lifecycle, so a recreated view does not keep a stale observer.
        // Only SUCCESS and NETWORK_ERROR change the content; any other state just stops and hides
        // the loading view.
        viewModel?.getListLiveData()?.observe(viewLifecycleOwner) { state ->
            binding?.v3Loading?.stopLoading()
            binding?.v3Loading?.setGone()
            if (state.state === RequestState.State.SUCCESS) {
                // A null data object or a null list is treated as empty, so showData receives 0.
                val list = state.data?.list.orEmpty()
                adapter?.setItems(list)
                binding?.emptyView?.showData(list.size)
            } else if (state.state === RequestState.State.NETWORK_ERROR) {
                binding?.emptyView?.showNetworkError()
            }
        }
        // The first load starts after the observer is attached.
        loadPage()
    }

    private fun loadPage() {
        // Before initWithBundle has created the view model, nothing is loaded.
        val vm = viewModel ?: return
        vm.selectShowcase(region)
        // The coroutine is tied to this fragment's lifecycle. The rows it returns are not used
        // here; the observer above shows what the view model publishes.
        lifecycle.getLifecycleScope().launch {
            vm.loadShowcaseItems(showcaseId, showcaseName, pageType, frontPage)
        }
    }

    /** A tapped card: a room opens among the page's rooms (as the follow page opens them), other items as the banner routes them. */
    private fun openItem(item: Item?, position: Int) {
        item ?: return
        if (item.action != "live" || item.liveShowEntity == null) return ShowMeNavigator.getInstance().routeHomeItem(item, "home_fragment")
        // Collects every live item that has a room entity from all HomeTabChildItem rows in the
        // adapter, flattened in list order, so the room list matches the on-screen order.
        val rooms = adapter?.copyItems().orEmpty().filterIsInstance<HomeTabChildItem>().flatMap { it.getAllItem() }
            .filter { it.action == "live" && it.liveShowEntity != null }
        // The start index is found by identity. For example, with rows holding A (live), B (not
        // live) and C (live), tapping C gives rooms [A, C] and index 1.
        ShowMeNavigator.getInstance().openLiveRoomListWithConfig(ArrayList(rooms.map { it.liveShowEntity!! }),
            rooms.indexOfFirst { it === item }, LiveRoomEntryAction(showcaseName, item))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TabRefreshEvent) {
        // Events for other showcases are ignored; for this one the page reloads with the same
        // arguments.
        if (event.tabId == showcaseId) loadPage()
    }
}
