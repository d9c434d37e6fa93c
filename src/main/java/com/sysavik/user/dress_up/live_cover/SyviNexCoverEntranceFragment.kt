/*
 * Hosts the entrance skin grid, a two-column RecyclerView whose adapter shares skinList. initView
 * creates the view model and the adapter. initData observes the entrance list from LiveCoverVM and
 * starts a load; because of the safe calls, it does nothing if viewModel is still null. Each new
 * list replaces skinList, clears the selection and schedules a redraw. Bus events redraw after a
 * pick, reload after a cover is set, and clear the selection when a reset is requested.
 * Registration on the bus lasts from initView to onDestroyView.
 */
package com.sysavik.user.dress_up.live_cover

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.view.baseview.BaseFragmentX
import com.sysavik.lib_common.view.widget.EmptyView
import com.sysavik.user.R
import event.ResetEntranceSelectionEvent
import syvinex.event.SelectSyviNexCoverEvent
import syvinex.event.SetCoverSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SyviNexCoverEntranceFragment : BaseFragmentX() {

    private var viewModel: LiveCoverVM? = null
    private val skinList = ArrayList<SkinInfo>()

    /**
     * Posting to the RecyclerView defers notifyDataSetChanged to a later message, outside the
     * current event or layout pass.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun scheduleAdapterRefresh() {
        requireView().findViewById<RecyclerView>(R.id.rv_list).post {
            refreshAdapterNow()
        }
    }

    private fun refreshAdapterNow() {
        // The posted runnable may run after the view is destroyed, so null view or adapter makes
        // this a no-op.
        val rvList = view?.findViewById<RecyclerView>(R.id.rv_list)
        rvList?.adapter?.notifyDataSetChanged()
    }

    /**
     * The adapter holds skinList itself, so refilling it in place and notifying is enough. An
     * empty list gives size 0 to the empty view.
     */
    private fun onSkinListChanged(list: List<SkinInfo>) {
        skinList.clear()
        skinList.addAll(list)
        // Called directly with null to clear the selection on every reload, so a pick never
        // outlives a list refresh.
        resetState(null)
        scheduleAdapterRefresh()
        requireView().findViewById<EmptyView>(R.id.empty_view).showData(skinList.size)
    }

    override fun initData() {
        viewModel?.getEntranceLiveData()?.observe(this) { list ->
            onSkinListChanged(list)
        }
        viewModel?.loadEntranceSkins()
    }

    override fun getLayoutId() = R.layout.user_activity_dress_up_child_list

    override fun initView() {
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(LiveCoverVM::class.java)
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter =
            SyviNexCoverEntranceAdapter(skinList)
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            GridLayoutManager(context, 2)
        val emptyView = requireView().findViewById<EmptyView>(R.id.empty_view)
        val emptyTips = this.getString(R.string.dress_up_live_entrance_empty_tips)
        emptyView.setTipsText(emptyTips)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSyviNex(event: SelectSyviNexCoverEvent) {
        // The adapter has already updated its own selection before posting, so only a redraw is
        // needed here.
        scheduleAdapterRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetFansMedalSuccess(event: SetCoverSuccessEvent) {
        // The reload reaches onSkinListChanged, which also clears the selection.
        viewModel?.loadEntranceSkins()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetState(event: ResetEntranceSelectionEvent?) {
        val adapter =
            view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter as? SyviNexCoverEntranceAdapter
        if (adapter != null) {
            adapter.setSelectedSkin(null)
            scheduleAdapterRefresh()
        }
    }
}
