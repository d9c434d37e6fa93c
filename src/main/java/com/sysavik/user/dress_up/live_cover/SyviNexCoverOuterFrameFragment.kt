/*
 * Shows the outer-frame skins from LiveCoverVM in a two-column grid and keeps the adapter's
 * selection in step with EventBus events. Every LiveData emission replaces skinList in place,
 * clears the selection and refreshes the grid and the empty view. A selection event only redraws,
 * a successful cover change reloads the data, and a reset event clears the selection.
 */
package com.sysavik.user.dress_up.live_cover

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.view.baseview.BaseFragmentX
import com.sysavik.lib_common.view.widget.EmptyView
import com.sysavik.user.R
import event.ResetOuterFrameSelectionEvent
import syvinex.event.SelectSyviNexCoverEvent
import syvinex.event.SetCoverSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SyviNexCoverOuterFrameFragment : BaseFragmentX() {

    /**
     * Caches views by id for the lifetime of the fragment's view. The cache is cleared
     * in onDestroyView.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private var viewModel: LiveCoverVM? = null

    /**
     * The adapter holds this same list object, so it must be changed in place and never
     * reassigned.
     */
    private val skinList = mutableListOf<SkinInfo>()

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshList() {
        // post defers notifyDataSetChanged to a later pass of the main loop, for example until the
        // click that posted the event has finished.
        findViewCached<RecyclerView>(R.id.rv_list)!!.post {
            updateAdapter()
        }
    }

    private fun updateAdapter() {
        findViewCached<RecyclerView>(R.id.rv_list)?.adapter?.notifyDataSetChanged()
    }

    private fun onListChanged(result: List<SkinInfo>) {
        skinList.clear()
        skinList.addAll(result)
        // The old selection may not exist in the new list, so it is dropped before the redraw.
        resetState(null)
        refreshList()
        findViewCached<EmptyView>(R.id.empty_view)!!.showData(skinList.size)
    }

    override fun initData() {
        viewModel?.getOuterFrameLiveData()?.observe(this) {
            onListChanged(result = it)
        }
        viewModel?.loadOuterFrameSkins()
    }

    override fun getLayoutId() = R.layout.user_activity_dress_up_child_list

    override fun initView() {
        // Registration here is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this)[LiveCoverVM::class.java]
        findViewCached<RecyclerView>(R.id.rv_list)!!.adapter =
            SyviNexCoverOuterFrameAdapter(skinList)
        findViewCached<RecyclerView>(R.id.rv_list)!!.layoutManager = GridLayoutManager(context, 2)
        findViewCached<EmptyView>(R.id.empty_view)!!.setTipsText(
            getString(R.string.dress_up_live_outerframe_empty_tips)
        )
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // A recreated view has new View objects, so stale cached ones must not survive.
        viewCache.clear()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSyviNex(event: SelectSyviNexCoverEvent) {
        refreshList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetFansMedalSuccess(event: SetCoverSuccessEvent) {
        viewModel?.loadOuterFrameSkins()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetState(event: ResetOuterFrameSelectionEvent?) {
        (findViewCached<RecyclerView>(R.id.rv_list)?.adapter as? SyviNexCoverOuterFrameAdapter)?.apply {
            this.setSelectedSkin(selectedSkin = null)
            this@SyviNexCoverOuterFrameFragment.refreshList()
        }
    }

    // Looks a view up in the fragment's root once and keeps it by id
    fun <T : View> findViewCached(id: Int): T? {
        // A missing view returns null and is not cached, so a later call tries the lookup again.
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

}
