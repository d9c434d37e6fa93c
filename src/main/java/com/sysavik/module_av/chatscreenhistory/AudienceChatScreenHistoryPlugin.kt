/*
 * Fetches a live room's chat history for the audience and shows it in the room's chat list.
 * onEnterRoom must run first: it gets the activity's AudienceVM and starts observing its
 * messageLiveData. Only then can onShowEntityLoaded ask the view model for the anchor's history.
 * Each batch that arrives is checked against the current room, converted to MessageItem objects on
 * the IO thread and passed on the main thread to chatController. The shared LiveData is then reset
 * to null.
 */
package com.sysavik.module_av.chatscreenhistory

import androidx.lifecycle.ViewModelProvider
import app.im.comment.MessageItem
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.bean.HistoryMessage
import com.sysavik.module_av.mlvb.ui.activity.AudienceVM
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 观众请求聊天室IM历史记录
 */
class AudienceChatScreenHistoryPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity) {

    /**
     * Set in onEnterRoom. While it is null, onShowEntityLoaded requests nothing.
     */
    private var viewModel: AudienceVM? = null

    /**
     * Holds the last batch that was accepted. Once set, only batches for the same anchor get
     * through, until onExitRoom clears it.
     */
    private var lastHistoryMsg: HistoryMessage? = null

    override fun onEnterRoom() {
        viewModel =
            ViewModelProvider(activity3).get(AudienceVM::class.java)
        viewModel?.messageLiveData?.observe(this) {
            onHistoryChanged(it)
        }
    }

    /**
     * 收到历史记录
     */
    private fun onHistoryChanged(historyMsg: HistoryMessage?) {
        // The reset at the end of this method sends null back through the observer, so this return
        // stops the method from handling its own reset.
        if (historyMsg == null) return
        val curRoomId = (activity3 as LiveRoomAudienceActivity).currentRoomId
        if (curRoomId == historyMsg.anchorId) {
            // If the last accepted batch came from anchor A and the current room is B, nothing
            // more is shown until lastHistoryMsg is cleared.
            if (lastHistoryMsg == null || curRoomId == lastHistoryMsg?.anchorId) {
                // An empty history is neither shown nor remembered.
                if (historyMsg.history.isNotEmpty()) {
                    lastHistoryMsg = historyMsg
                    // 投递给直播间聊天界面显示
                    deliverHistory(historyMsg)
                }
            }
        }
        // 清空已处理的历史记录
        viewModel?.messageLiveData?.setValue(null)
    }

    /**
     * 通知给聊天界面展示
     */
    private fun deliverHistory(historyMsg: HistoryMessage) {
        scope.launch(Dispatchers.IO) {
            val dataList: MutableList<Any> = ArrayList()

            for (s in historyMsg.history) {
                // The provider can expand one history string into several items. If it is missing
                // or returns null, the raw string becomes a single MessageItem.
                val userGroups = (activity3 as LiveRoomAudienceActivity).userGroupProvider?.invoke(s)
                if (userGroups != null) {
                    dataList.addAll(userGroups.map { MessageItem(it) })
                } else {
                    dataList.add(MessageItem(s))
                }
            }

            // chatController is only touched on the main thread.
            withContext(Dispatchers.Main) {
                (activity3 as LiveRoomAudienceActivity).chatController.addMessages(dataList)
            }
        }
    }

    /**
     * 请求聊天室历史记录
     *
     * @param showEntity 直播对象信息
     */
    override fun onShowEntityLoaded(showEntity: LiveShowEntity) {
        // The same user id is later compared with historyMsg.anchorId to accept the reply.
        val anchorId = showEntity.user.userId
        viewModel?.getHistoryMessage(anchorId)
    }

    override fun onExitRoom() {
        // Clearing this lets the next room's history through the anchor check.
        lastHistoryMsg = null
    }
}
