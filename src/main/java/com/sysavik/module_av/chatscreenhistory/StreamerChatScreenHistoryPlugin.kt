/*
 * Does the same job for the streamer's own room. onStreamStart gets AudienceVM and observes
 * messageLiveData with the activity as lifecycle owner, and onEntityUpdated then requests history
 * by anchor user id. Accepted batches are passed as a string array to chatController.addStrings on
 * the observer's thread, and the LiveData is reset to null. Nothing here clears lastHistoryMsg.
 */
package com.sysavik.module_av.chatscreenhistory

import androidx.lifecycle.ViewModelProvider
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.mlvb.bean.HistoryMessage
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.AudienceVM
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity

/**
 * 主播请求聊天室IM历史记录
 */
class StreamerChatScreenHistoryPlugin(activity: LiveRoomStreamerActivity) :
    BaseLiveRoomStreamerActivityPlugin(activity) {

    /**
     * Set in onStreamStart. Until then, onEntityUpdated sends no request.
     */
    private var viewModel: AudienceVM? = null

    /**
     * Because nothing in this class resets it, only batches for the first accepted anchor are
     * shown after that.
     */
    private var lastHistoryMsg: HistoryMessage? = null

    override fun onStreamStart() {
        viewModel =
            ViewModelProvider(activity3).get(AudienceVM::class.java)
        viewModel?.messageLiveData?.observe(activity3) {
            onHistoryChanged(it)
        }
    }

    /**
     * 收到历史记录
     */
    private fun onHistoryChanged(historyMsg: HistoryMessage?) {
        val roomInfo = (activity3 as LiveRoomStreamerActivity).roomInfo
        // The current room id is the streamer's own user id taken from roomInfo.
        val curRoomId = roomInfo?.liveShow?.user?.userId

        // This return also swallows the null sent by the reset at the end of the method.
        if (historyMsg == null) return
        if (curRoomId == historyMsg.anchorId) {
            if (lastHistoryMsg == null || curRoomId == lastHistoryMsg?.anchorId) {
                // An empty history is skipped and does not update lastHistoryMsg.
                if (historyMsg.history.isNotEmpty()) {
                    lastHistoryMsg = historyMsg
                    // 投递给直播间聊天界面显示
                    val arr = historyMsg.history.toTypedArray()
                    (activity3 as LiveRoomStreamerActivity).chatController.addStrings(arr)
                }
            }
        }
        // 清空已处理的历史记录
        viewModel?.messageLiveData?.setValue(null)
    }

    /**
     * 请求聊天室历史记录
     *
     * @param showEntity 直播对象信息
     */
    override fun onEntityUpdated(showEntity: LiveShowEntity) {
        val anchorId = showEntity.user.userId
        viewModel?.getHistoryMessage(anchorId)
    }
}
