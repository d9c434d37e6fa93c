/*
 * Shows a two-column grid of medal skins from the view model's medal LiveData and keeps the grid's
 * selection in step with event-bus messages. It registers on the bus in initView and unregisters
 * in onDestroyView. The observer refills the list the adapter shares, clears the selection and
 * redraws. A SelectSyviNexProfileEvent redraws so the adapter's new selection shows. A
 * SetProfileMedalSuccessEvent reloads the medals, and a ClearMedalSelectionEvent empties the
 * selection.
 */
package com.sysavik.user.dress_up.information

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.view.baseview.BaseFragmentX
import com.sysavik.user.R
import events.ClearMedalSelectionEvent
import syvinex.event.SelectSyviNexProfileEvent
import syvinex.event.SetProfileMedalSuccessEvent
import kotlinx.android.synthetic.main.user_activity_dress_up_child_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SyviNexProfileMedalFragment : BaseFragmentX() {

    private var viewModel: InformationViewModel? = null
    /**
     * Shared by reference with the adapter, so it is changed in place, never reassigned.
     */
    private val skins = mutableListOf<SkinInfo>()
    override fun getLayoutId(): Int {
        return R.layout.user_activity_dress_up_child_list
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(InformationViewModel::class.java)
        rv_list.adapter = SyviNexProfileMedalAdapter(skins)
        rv_list.layoutManager = GridLayoutManager(context, 2)
        empty_view.setTipsText(getString(R.string.dress_up_card_medal_empty_tips))
    }

    override fun initData() {
        viewModel?.medalLiveData?.observe(this) {
            skins.clear()
            skins.addAll(it)
            // Clears the selection first so no highlight carries over to the new list.
            resetState(null)
            notifyListChanged()
            empty_view.showData(skins.size)
        }
        viewModel?.loadMedalSkins()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyListChanged() {
        // The redraw runs later on the RecyclerView's queue, and the safe call inside covers the
        // view reference being gone by then.
        rv_list.post {
            rv_list?.adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSyviNex(event: SelectSyviNexProfileEvent) {
        // Needed because the medal adapter does not redraw itself after a tap changes its
        // selection.
        notifyListChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetFansMedalSuccess(event: SetProfileMedalSuccessEvent) {
        viewModel?.loadMedalSkins()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetState(event: ClearMedalSelectionEvent?) {
        val listAdapter = rv_list?.adapter
        // The reset is skipped when the adapter is not yet set.
        if (listAdapter is SyviNexProfileMedalAdapter) {
            listAdapter.setSelectedSkin(null)
            notifyListChanged()
        }
    }
}
