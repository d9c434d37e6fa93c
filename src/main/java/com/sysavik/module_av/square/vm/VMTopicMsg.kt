/*
 * Loads paged square notifications of one of three types (comment, praise, reward) from
 * MsgSquareDB and posts each page to msgLiveData. getDataList turns the current page into a row
 * offset, marks that type read when on page 1, builds rich text for comment entries, then
 * publishes. deleteItem and clearData change the database, reset page to 1 and reload through
 * getDataList. Nothing here increments page, so callers set it before asking for later pages.
 */
package com.sysavik.module_av.square.vm

import android.app.Activity
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.square.database.MsgSquareBus
import com.sysavik.module_av.square.database.MsgSquareDB
import square.SquareCommentEntity
import com.sysavik.module_av.square.ui.util.SquareRichTextHelper
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope
import square.SquareNotificationEntity
import activity.ActivityStack

class VMTopicMsg : ObservableViewModel() {
    var page = 1
    private val pageSize = 20

    val msgLiveData by lazy { SafeLiveData<List<SquareNotificationEntity>>() }

    /**
     * 已读所有消息 标记
     */
    private suspend fun readAll(type: String) {
        when (type) {
            "type_msg_comment" -> MsgSquareDB.readAllComment()
            "type_msg_praise" -> MsgSquareDB.readAllPraise()
            "type_msg_reward" -> MsgSquareDB.readAllReward()
        }
        // This runs for every type string, including ones that match no branch above.
        MsgSquareBus.markAllRead()
    }

    /**
     * 获取消息列表
     */
    fun getDataList(type: String) {
        getViewModelScope().launch {
            if (page == 1) {
                readAll(type)
            }
            // With pageSize 20, page 3 gives offset (3 - 1) * 20 = 40.
            val startIndex = (page - 1) * pageSize
            // the first parameter keeps its default value
            val resultList = when (type) {
                "type_msg_comment" -> MsgSquareDB.loadCommentList(offset = startIndex)
                "type_msg_praise" -> MsgSquareDB.loadPraiseList(offset = startIndex)
                "type_msg_reward" -> MsgSquareDB.loadRewardList(offset = startIndex)
                else -> emptyList()
            }
            // An unknown type yields an empty list, which is still posted, so observers see an
            // empty page.
            combinedRichText(type, resultList)
        }
    }

    fun deleteItem(type: String, id: Int) {
        getViewModelScope().launch {
            when (type) {
                "type_msg_comment" -> MsgSquareDB.deleteCommentItem(id)
                "type_msg_reward" -> MsgSquareDB.deleteRewardItem(id)
                "type_msg_praise" -> MsgSquareDB.deletePraiseItem(id)
            }
            // Resetting page makes the reload start from the first page, which also marks that
            // type read again.
            page = 1
            getDataList(type)
        }
    }

    fun clearData(type: String) {
        getViewModelScope().launch {
            when (type) {
                "type_msg_comment" -> MsgSquareDB.clearCommentList()
                "type_msg_reward" -> MsgSquareDB.clearRewardList()
                "type_msg_praise" -> MsgSquareDB.clearPraiseList()
            }
            page = 1
            getDataList(type)
        }
    }

    private suspend fun combinedRichText(
        type: String,
        resultList: List<SquareNotificationEntity>
    ) {

        when (type) {
            "type_msg_comment" -> {
                // Comment rich text is built against the activity on top of the stack, and the
                // cast relies on comment lists holding SquareCommentEntity items.
                val topActivity: Activity = ActivityStack.getInstance().topActivity
                SquareRichTextHelper.combinedMsgCommentRichText(
                    topActivity,
                    resultList as List<SquareCommentEntity>
                )
            }
            else -> {}
        }

        // postValue allows publishing from a coroutine that may not be on the main thread.
        msgLiveData.postValue(resultList)
    }
}
