/*
 * Loads the user's fan medals into a vertical list from the fansMedals LiveData of a
 * fragment-scoped ChatBubbleVM. initView creates the view model, registers with EventBus and
 * attaches an adapter over the shared fans list, and initData observes the LiveData and requests
 * the first load. Each new list clears the selection. Selection events redraw the rows, a
 * successful medal set reloads them, and ResetFansSelectionEvent clears the selection. The
 * registration is undone in onDestroyView.
 */
package com.sysavik.user.dress_up.chat_bubble

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail
import com.sysavik.lib_common.view.baseview.BaseFragmentX
import com.sysavik.user.R
import syvinex.event.ResetFansSelectionEvent
import syvinex.event.SelectSyviNexChatBubbleEvent
import syvinex.event.SetFansMedalSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.android.synthetic.main.user_activity_dress_up_child_list.*
import org.greenrobot.eventbus.ThreadMode

class SyviNexChatBubbleFansFragment : BaseFragmentX() {
    private val fans = mutableListOf<CyvaLiaMemberDetail>()
    private var viewModel: ChatBubbleVM? = null

    override fun getLayoutId(): Int = R.layout.user_activity_dress_up_child_list

    override fun initView() {
        viewModel = ViewModelProvider(this)[ChatBubbleVM::class.java]
        EventBus.getDefault().register(this)
        rv_list.adapter = SyviNexChatBubbleFansAdapter(fans)
        rv_list.layoutManager = LinearLayoutManager(context)
        empty_view.setTipsText(getString(R.string.dress_up_chat_fans_medal_empty_tips))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        viewModel?.fansMedals?.observe(this) {
            fans.clear()
            // A null result leaves the list empty, so fans.size passes 0 to the empty view.
            it?.let { it1 -> fans.addAll(it1) }
            // Called directly with a null event to drop any selection from the previous list; the
            // redraw it posts runs after the immediate notify below.
            resetState(null)
            rv_list?.adapter?.notifyDataSetChanged()
            empty_view.showData(fans.size)
        }
        viewModel?.getFansMedal()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSyviNex(event: SelectSyviNexChatBubbleEvent) {
        refreshList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetFansMedalSuccess(event: SetFansMedalSuccessEvent) {
        // After a successful set the medals are reloaded, and the observer then clears the
        // selection.
        viewModel?.getFansMedal()
    }

    /**
     * The event parameter is nullable so initData can reuse this method, while EventBus still
     * delivers ResetFansSelectionEvent to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetState(event: ResetFansSelectionEvent?) {
        (rv_list?.adapter as? SyviNexChatBubbleFansAdapter)?.apply {
            // Clears the selection without posting an event, so other subscribers are not told.
            setSelected(null)
            refreshList()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshList() {
        // The notify runs on a later main-thread pass, and the inner safe call skips it if rv_list
        // is null by then.
        rv_list.post { rv_list?.adapter?.notifyDataSetChanged() }
    }
}
