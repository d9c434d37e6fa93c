/*
 * Shows the user's comment suffix skins in a two-column grid, loaded through ChatBubbleVM.
 * initView registers the fragment with EventBus and attaches an adapter backed by the fragment's
 * skins list. initData observes the view model's suffix list and starts a load. Each result
 * replaces the list, clears the selection, refreshes the grid and updates the empty view.
 * Selection events trigger a redraw, a successful set triggers a reload, and a reset event clears
 * the selection.
 */
package com.sysavik.user.dress_up.chat_bubble

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.view.baseview.BaseFragmentX
import com.sysavik.lib_common.view.widget.EmptyView
import com.sysavik.user.R
import event.ResetSyviNexStateEvent
import syvinex.event.SelectSyviNexChatBubbleEvent
import syvinex.event.SetChatBubbleSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 评论气泡后缀碎片
 */
class SyviNexChatBubbleSuffixFragment : BaseFragmentX() {

    /**
     * The adapter holds this same list, so clearing and refilling it here changes what the adapter
     * shows without creating a new adapter.
     */
    private val skins: MutableList<SkinInfo> = mutableListOf()
    private var viewModel: ChatBubbleVM? = null

    override fun getLayoutId(): Int {
        return R.layout.user_activity_dress_up_child_list
    }


    override fun initView() {
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this)[ChatBubbleVM::class.java]
        requireView().findViewById<RecyclerView>(R.id.rv_list).setAdapter(SyviNexChatBubbleSuffixAdapter(skins))
        requireView().findViewById<RecyclerView>(R.id.rv_list).setLayoutManager(GridLayoutManager(context, 2))
        requireView().findViewById<EmptyView>(R.id.empty_view)
            .setTipsText(getString(R.string.dress_up_chat_chat_suffix_empty_tips))
    }

    override fun initData() {
        viewModel?.commentSuffixSkins?.observe(this) { list ->
            onSkinsLoaded(list)
        }
        viewModel?.loadProfileCommentSuffix()
    }

    private fun onSkinsLoaded(list: List<SkinInfo>) {
        skins.clear()
        skins.addAll(list)
        // The selection is cleared on each load so that it cannot point to a skin from the
        // previous list.
        resetState(null)
        refreshSkinList()
        requireView().findViewById<EmptyView>(R.id.empty_view).showData(skins.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshSkinList() {
        // The refresh is posted to the RecyclerView's queue. The inner lookup uses view? because
        // the view may already be destroyed by the time the runnable runs.
        requireView().findViewById<RecyclerView>(R.id.rv_list).post {
            view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        // Unregistering here matches the registration in initView, so no events arrive after the
        // view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSyviNex(event: SelectSyviNexChatBubbleEvent) {
        refreshSkinList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetFansMedalSuccess(event: SetChatBubbleSuccessEvent) {
        // The reload goes back through the observer into onSkinsLoaded, which also clears any
        // selection.
        viewModel?.loadProfileCommentSuffix()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetState(event: ResetSyviNexStateEvent?) {
        val adapter = view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter
        (adapter as? SyviNexChatBubbleSuffixAdapter)?.apply {
            selectedSkin = null
            refreshSkinList()
        }
    }
}
