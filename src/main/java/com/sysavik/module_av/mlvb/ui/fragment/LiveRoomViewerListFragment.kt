/*
 * Shows a paged list of a live room's audience, with a header that shows the popularity count. The
 * count comes first from the fragment arguments and later from bus events delivered on the main
 * thread. The list is filled by observing the view model's auditorium data: reload asks for page 1
 * and load-more advances one page. Each response is also re-posted as a progress event carrying
 * its count, and tapping a row posts a user-card dialog event with that user's id.
 */
package com.sysavik.module_av.mlvb.ui.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import app.callback.PersonsNumCallback
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.sysavik.lib_common.aop.debounce.Debounce
import com.sysavik.lib_common.bean.response.room.RoomAudienceInfo
import com.sysavik.lib_common.bean.response.room.RoomAuditoriumResponseInfo
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseFragment
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.module_av.mlvb.ui.binder.AudienceInfoBinder
import com.sysavik.module_av.mlvb.ui.interaction.ProgressInteraction
import com.sysavik.module_av.mlvb.ui.viewmodel.VMAuditorium
import com.sysavik.showme.av.R
import rxbus.EventBus
import kotlinx.android.synthetic.main.av_live_room_viewer_list.*
import net.fennerel.lib.MultipleViewTypeAdapter

class LiveRoomViewerListFragment : EmptyPresenterBaseFragment(), PersonsNumCallback {

    companion object {
        /**
         * Stores the count under the "personsNum" key, which onCreateView reads back; a null count
         * is stored as given.
         */
        fun newInstance(personsNum: String?): LiveRoomViewerListFragment {
            return LiveRoomViewerListFragment().apply {
                arguments = Bundle().apply {
                    putString("personsNum", personsNum)
                }
            }
        }
    }

    private lateinit var adapter: MultipleViewTypeAdapter

    private lateinit var vmAuditorium: VMAuditorium

    /**
     * Last page requested: reload sets it to 1 and load-more raises it before fetching, and
     * handleAuditoriumInfo reads it to choose between replacing and appending rows.
     */
    private var page = 1

    /**
     * Stays empty only when the fragment has no arguments; otherwise it takes the stored value,
     * which may be null.
     */
    private var personsNum: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.av_live_room_viewer_list
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before the view is built and unregistered in onDestroyView, so bus events
        // stop once the view is gone.
        BusRegistry.register(this)
        arguments?.let {
            personsNum = it.getString("personsNum")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        BusRegistry.unregister(this)
        super.onDestroyView()
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        tv_persons_num?.let {
            // The resource takes the count as a format argument and is parsed as HTML, so markup
            // in the resource styles the text.
            it.text = Html.fromHtml(resources.getString(R.string.top_optimize_current_popularity, personsNum))
        }

        // Order matters: setupViewModel ends by calling reload, which reads the lateinit adapter
        // that setupRecyclerView creates.
        setupBackground()
        setupRecyclerView()
        setupViewModel()
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onPersonsNumber(personsNum: String) {
        showPersonsNum(personsNum)
    }

    private fun showPersonsNum(personsNum: String) {
        tv_persons_num?.let {
            it.text = Html.fromHtml(resources.getString(R.string.top_optimize_current_popularity, personsNum))
        }
    }

    /**
     * Posts a "UserCardClick" interaction that carries only the tapped row's user id; the position
     * is not sent.
     */
    @Debounce
    private fun onItemClick(pos: Int, data: RoomAudienceInfo) {
        EventBus.getInstance()
            .post(
                CommonDialogInteraction("UserCardClick")
                    .setData(data.userId)
            )
    }

    private fun setupBackground() {
        // Looks up a layout by a shared library id inside this fragment's view and makes it
        // transparent; nothing happens if the view or layout is missing.
        view?.findViewById<LinearLayout>(com.sysavik.lib_showme.R.id.lly_layout)
            ?.setBackgroundColor(resources.getColor(com.sysavik.lib_showme.R.color.transparent))
    }

    private fun setupRecyclerView() {
        adapter = MultipleViewTypeAdapter.Builder()
            .setFragment(this)
            .addBinder(
                AudienceInfoBinder().apply {
                    // The qualified this is needed because inside apply a plain this is the
                    // binder.
                    onItemClick = { pos, data ->
                        this@LiveRoomViewerListFragment.onItemClick(pos, data)
                    }
                }
            )
            .build()
        recyclerView.layoutManager = LinearLayoutManagerWrapper(context)
        recyclerView.adapter = adapter
    }

    private fun setupViewModel() {
        vmAuditorium = ViewModelProviders.of(this)[VMAuditorium::class.java]
        vmAuditorium.getAuditoriumInfo().observe(this) {
            handleAuditoriumInfo(it)
        }
        refreshLayout.apply {
            // With pull-to-refresh off, fetches come only from reload and load-more.
            setEnableRefresh(false)
            setOnLoadMoreListener(::onLoadMore)
        }
        reload()
    }

    private fun onLoadMore(layout: RefreshLayout) {
        // Raised before the fetch, so the response is appended: after the first page, load-more
        // sets page to 2 and asks for page 2.
        page++
        vmAuditorium.fetchNewAuditorium(page)
    }

    fun reload() {
        page = 1
        // Hands changeRange the whole current range, from 0 to itemCount, and starts the page-1
        // fetch from its callback instead of directly.
        adapter.changeRange(
            0,
            adapter.itemCount,
            callback = { vmAuditorium.fetchNewAuditorium(page) }
        )
    }

    private fun handleAuditoriumInfo(info: RoomAuditoriumResponseInfo?) {
        // Every response ends the load-more state, a null one included.
        refreshLayout.finishLoadMore()
        // True only when the response has at least one row; a null response or an empty list gives
        // false, which turns off load-more.
        val flagNoLogo = !info?.list.isNullOrEmpty()
        refreshLayout.setEnableLoadMore(flagNoLogo)
        // The empty-state group shows only when neither the response nor the adapter holds any audience
        group.visibility = if (!flagNoLogo && adapter.items.isEmpty()) View.VISIBLE else View.GONE

        // A null response has already updated load-more and the empty group before returning.
        if (info == null) {
            return
        }
        val rooms: List<RoomAudienceInfo>? = info.list
        if (rooms != null) {
            // Page 1 replaces the rows; later pages are appended after the rows already shown.
            adapter.replaceItems(if (page == 1) rooms else adapter.items + rooms)
        }

        // The count is posted for every non-null response, even one whose list is null.
        val num = info.num
        val progressInteraction =
            ProgressInteraction("CurrentPersonsNum").setNum(num)
        EventBus.getInstance().post(progressInteraction)
    }
}
