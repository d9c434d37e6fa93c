/*
 * Hosts a two-column grid of chat bubble skins. Skins come from ChatBubbleVM's LiveData and are
 * copied into skinList, the same list instance the adapter reads. Each new load clears the
 * selection before redrawing. The fragment registers on EventBus in initView and unregisters in
 * onDestroyView. It redraws when a selection event arrives and reloads skins after a
 * SetChatBubbleSuccessEvent.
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
import event.ResetStateEvent
import syvinex.event.SelectSyviNexChatBubbleEvent
import syvinex.event.SetChatBubbleSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SyviNexChatBubbleBgFragment : BaseFragmentX() {

    /**
     * 数据模型
     */
    private var viewModel: ChatBubbleVM? = null

    /**
     * 所有聊天气泡皮肤
     */
    private val skinList = mutableListOf<SkinInfo>()

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAdapter() {
        // Posting to the RecyclerView runs the notify on a later main-loop pass, outside any
        // layout or event dispatch in progress. requireView throws if the fragment has no view at
        // call time.
        requireView().findViewById<RecyclerView>(R.id.rv_list).post { notifyAdapter() }
    }

    private fun notifyAdapter() {
        view?.findViewById<RecyclerView>(R.id.rv_list)?.let {
            it.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 获取所有聊天气泡皮肤成功
     */
    private fun onSkinsLoaded(skins: List<SkinInfo>) {
        // The list is cleared and refilled in place, not replaced, because the adapter holds this
        // exact instance.
        skinList.clear()
        skinList.addAll(skins)
        // The old selection may be absent from the new list, so it is dropped before the redraw.
        resetState(null)
        refreshAdapter()
        requireView().findViewById<EmptyView>(R.id.empty_view).showData(skinList.size)
    }

    override fun getLayoutId() = R.layout.user_activity_dress_up_child_list


    override fun initView() {
        // Events can arrive from here until onDestroyView unregisters.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(ChatBubbleVM::class.java)
        // The adapter must be set before skins arrive, or resetState finds no adapter and keeps
        // the old selection.
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = SyviNexChatBubbleBgAdapter(skinList)
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager = GridLayoutManager(context, 2);
        requireView().findViewById<EmptyView>(R.id.empty_view)
            .setTipsText(getString(R.string.dress_up_chat_chat_bubble_empty_tips))
    }

    override fun initData() {
        viewModel?.getBubbleSkins()?.observe(this, { onSkinsLoaded(it) })
        // 加载气泡数据
        viewModel?.loadProfileBubbles()
    }

    override fun onDestroyView() {
        // This pairs with the register call in initView, so a recreated view registers again
        // without a duplicate.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * 装扮点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectSyviNex(event: SelectSyviNexChatBubbleEvent) {
        // This refreshes on any SelectSyviNexChatBubbleEvent, including ones posted by other
        // adapters.
        refreshAdapter()
    }

    /**
     * 设置成功后重新加载气泡
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetFansMedalSuccess(event: SetChatBubbleSuccessEvent) {
        // The reloaded skins pass through onSkinsLoaded, which also clears the selection.
        viewModel?.loadProfileBubbles()
    }

    /**
     * 重置状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetState(event: ResetStateEvent?) {
        (view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter as? SyviNexChatBubbleBgAdapter)?.run {
            // The adapter only drops its selection here; refreshAdapter makes the cleared
            // highlight visible.
            setSelectedSkin(null)
            refreshAdapter()
        }
    }

}
