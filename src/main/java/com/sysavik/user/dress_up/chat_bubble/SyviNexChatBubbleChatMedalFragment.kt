/*
 * Shows the user's chat medal skins in a two-column grid, fed by the medalSkins LiveData of a
 * fragment-scoped ChatBubbleVM. initView creates the view model, registers with EventBus and
 * attaches an adapter over the shared skins list. initData then starts observing and requests the
 * first load. Events posted elsewhere redraw the grid, switch the adapter's selection mode with
 * both selections cleared, or reload the medals after one is set. The registration in initView is
 * balanced by the unregister in onDestroyView.
 */
package com.sysavik.user.dress_up.chat_bubble

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.view.baseview.BaseFragmentX
import com.sysavik.user.R
import syvinex.event.SelectChatMedalPositionEvent
import syvinex.event.SelectSyviNexChatBubbleEvent
import syvinex.event.SetChatMedalSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.android.synthetic.main.user_activity_dress_up_child_list.*
import org.greenrobot.eventbus.ThreadMode

class SyviNexChatBubbleChatMedalFragment : BaseFragmentX() {
    /**
     * Refilled in place by the medalSkins observer, and this same list object is the one passed to
     * the adapter in initView.
     */
    private val skins = mutableListOf<SkinInfo>()
    private var viewModel: ChatBubbleVM? = null

    override fun getLayoutId(): Int = R.layout.user_activity_dress_up_child_list

    override fun initView() {
        // Passing the fragment makes the view model scoped to this fragment.
        viewModel = ViewModelProvider(this)[ChatBubbleVM::class.java]
        // Subscriptions last from here until onDestroyView unregisters them.
        EventBus.getDefault().register(this)
        rv_list.adapter = SyviNexChatBubbleChatMedalAdapter(skins)
        rv_list.layoutManager = GridLayoutManager(context, 2)
        empty_view.setTipsText(getString(R.string.dress_up_chat_chat_medal_empty_tips))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Each new list replaces the old contents and clears both the primary and the secondary
        // selection, so no choice carries over from the previous list.
        viewModel?.medalSkins?.observe(this) {
            skins.clear()
            skins.addAll(it)
            (rv_list?.adapter as? SyviNexChatBubbleChatMedalAdapter)?.setSelectedPrimarySkin(null)
            (rv_list?.adapter as? SyviNexChatBubbleChatMedalAdapter)?.setSelectedSecondarySkin(null)
            refreshList()
            empty_view.showData(skins.size)
        }
        // Called after the observer is attached, so the first result reaches it.
        viewModel?.loadProfileMedals()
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
    fun onSelectMedalPosition(event: SelectChatMedalPositionEvent) {
        (rv_list?.adapter as? SyviNexChatBubbleChatMedalAdapter)?.apply {
            // The selection mode follows the position carried by the event, and both selections
            // are cleared so a skin chosen for one position is not kept for the other.
            setSelectionMode(event.position)
            setSelectedPrimarySkin(null)
            setSelectedSecondarySkin(null)
            refreshList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetChatMedalSuccess(event: SetChatMedalSuccessEvent) {
        // After a successful set the medals are reloaded, and the observer then clears the
        // selections and redraws.
        viewModel?.loadProfileMedals()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshList() {
        // The notify runs on a later main-thread pass, and the inner safe call skips it if rv_list
        // is null by then.
        rv_list.post { rv_list?.adapter?.notifyDataSetChanged() }
    }
}
