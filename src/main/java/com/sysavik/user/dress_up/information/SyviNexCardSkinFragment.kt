/*
 * Hosts the name-card skin grid and keeps it in step with the ViewModel and EventBus events.
 * initView registers for events, creates the ViewModel and attaches a two-column adapter to the
 * skins list. viewModel is null until then, so the calls in initData do nothing before it is set.
 * Each loaded list replaces the contents of skins, clears the selection and redraws. A selection
 * event redraws the grid, a success event reloads the list, and a clear event drops the selection.
 */
package com.sysavik.user.dress_up.information

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.view.baseview.BaseFragmentX
import com.sysavik.user.R
import events.ClearCardSelectionEvent
import syvinex.event.SelectSyviNexProfileEvent
import syvinex.event.SetProfileSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.android.synthetic.main.user_activity_dress_up_child_list.*
import org.greenrobot.eventbus.ThreadMode

class SyviNexCardSkinFragment : BaseFragmentX() {
    private var viewModel: InformationViewModel? = null
    /**
     * The adapter holds this same list instance, so updateSkins changes it in place instead of
     * reassigning it.
     */
    private val skins = mutableListOf<SkinInfo>()

    override fun initData() {
        viewModel?.nameCardLiveData?.observe(this, Observer { list -> updateSkins(list) })
        viewModel?.loadNameCardSkins()
    }

    private fun updateSkins(list: List<SkinInfo>) {
        skins.clear()
        skins.addAll(list)
        // The selection is cleared on every load, including the reload that follows
        // SetProfileSuccessEvent.
        resetState(null)
        refreshAdapter()
        empty_view.showData(skins.size)
    }


    override fun getLayoutId(): Int = R.layout.user_activity_dress_up_child_list
    override fun initView() {
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(InformationViewModel::class.java)
        rv_list.adapter = SyviNexCardSkinAdapter(skins)
        rv_list.layoutManager =
            GridLayoutManager(context, 2)
        empty_view
            .setTipsText(getString(R.string.dress_up_card_skin_empty_tips))

    }

    override fun onDestroyView() {
        // This unregisters before super, matching the register call in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSyviNex(event: SelectSyviNexProfileEvent) {
        // The adapter has already changed its selection before posting this event, so a redraw is
        // enough to move the highlight.
        refreshAdapter()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetFansMedalSuccess(event: SetProfileSuccessEvent) {
        viewModel?.loadNameCardSkins()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAdapter() {
        // The redraw is deferred to a later pass. By then the view may be gone, which is why
        // notifyAdapter reaches the adapter through ?.
        rv_list.post { notifyAdapter() }
    }


    private fun notifyAdapter() {
        rv_list?.adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetState(event: ClearCardSelectionEvent?) {
        val adapter =
            rv_list?.adapter as? SyviNexCardSkinAdapter
        if (adapter != null) {
            adapter.setSelectedSkin(null)
            refreshAdapter()
        }
    }


}
