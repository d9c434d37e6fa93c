/*
 * Loads an anchor's history messages and publishes the kept ones through messageLiveData as one
 * HistoryMessage. Each raw JSON string is parsed by MessageCache and kept only if it is in the
 * RoomInteraction or CyvaLia group. Gift and props batches are split into elements, and each
 * element is checked again. Other messages are kept only when the handler registered for their
 * subtype returns true from shouldPlaySound. The handler map is filled once in init, and
 * currentAnchorId skips repeat requests and drops stale results.
 */
package com.sysavik.module_av.mlvb.ui.activity

import jaltanix.MessageCache
import jaltanix.MessageFilter
import android.text.TextUtils
import com.sysavik.lib_common.http.ext.parseData
import com.sysavik.lib_common.livedata.NoDropLiveData
import com.sysavik.lib_showme.im.event.imnotification.type.CyvaLiaNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.module_av.mlvb.bean.HistoryMessage
import im.handler.NotificationHandler
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope
import com.sysavik.lib_common.util.ListUtils
import log.Logger
import app.video.ApiClient
import java.util.concurrent.ConcurrentHashMap

class AudienceVM : ObservableViewModel() {
    /**
     * Gets one value per successful load, posted on the main thread, even when no message was
     * kept.
     */
    val messageLiveData = NoDropLiveData<HistoryMessage>()

    @Volatile
    private var currentAnchorId: String = ""

    /**
     * Subtypes whose handler is null are never put in, so their messages are dropped in
     * processMessage.
     */
    private val handlers = ConcurrentHashMap<String, NotificationHandler>()

    /**
     * Handlers are keyed by subtype name in one shared map. CyvaLia is registered after
     * RoomInteraction, so a name found in both enums keeps the CyvaLia handler.
     */
    init {
        // 按子类型注册对应的通知处理器
        RoomInteractionNotificationSubType.values().forEach { subType ->
            subType.handler?.also { handler ->
                handlers[subType.name] = handler
            }
        }
        CyvaLiaNotificationSubType.values().forEach { subType ->
            subType.handler?.also { handler ->
                handlers[subType.name] = handler
            }
        }
    }

    /**
     * Appends accepted JSON strings to historyMessageList in input order; null input adds nothing,
     * and isNeedFilter sends messages through MessageFilter.
     */
    private fun processMessage(
        messageJson: String?,
        isNeedFilter: Boolean,
        historyMessageList: MutableList<String>,
    ) {
        if (messageJson != null) {
            val messageItem = MessageCache.parseMessageType(messageJson)

            if (messageItem.isEmpty()) {
                Logger.log("AudienceVM", "AudienceVM->processMessage: emptyType${messageJson}")
                return
            }

            // Only the RoomInteraction and CyvaLia groups are kept.
            if (messageItem.groupType != PushNotificationGroupType.RoomInteraction.name && messageItem.groupType != PushNotificationGroupType.CyvaLia.name) {
                return
            }
            if (isNeedFilter && MessageFilter.instance.isFiltered(messageItem, messageJson)) {
                return
            }

            if (TextUtils.equals(
                    messageItem.subType,
                    RoomInteractionNotificationSubType.Gift_Batch.name
                ) || TextUtils.equals(
                    messageItem.subType,
                    RoomInteractionNotificationSubType.Props_Batch.name
                )
            ) {
                // Each element goes through processMessage again with the same flag, so it faces
                // the group, filter and handler checks itself, and a nested batch is split again.
                val splitBatch = MessageCache.getElements(messageJson)
                if (splitBatch == null || ListUtils.isEmpty(splitBatch)) return
                for (message in splitBatch) {
                    processMessage(message, isNeedFilter, historyMessageList)
                }
            } else {
                // 1.按子类型查找处理器
                val notificationHandler = handlers[messageItem.subType]
                // 2.由处理器判断是否需要保留
                if (notificationHandler == null || !notificationHandler.shouldPlaySound(
                        messageJson
                    )
                ) {
                    // A missing handler and a handler returning false both drop the message.
                    return
                }
                // 3.加入结果列表
                historyMessageList.add(messageJson)
            }
        }
    }

    /**
     * 加载直播间历史消息
     *
     * @param anchorId 主播 ID
     */
    fun getHistoryMessage(anchorId: String) {
        // Example: calls for A and then B before A's response arrives set currentAnchorId to B, so
        // A's result fails the check below and is dropped.
        getViewModelScope(this).launch {
            // 防止重复请求同一主播
            if (currentAnchorId == anchorId) return@launch
            currentAnchorId = anchorId

            val data = try {
                ApiClient.getCoroutinesService().getHistoryMessage(anchorId).parseData()
            } catch (e: Exception) {
                Logger.log("AudienceVM", "AudienceVM->getHistoryMessage: ${e.message}")
                // Any exception from the request or from parseData is logged and handled the same
                // as a null result.
                null
            }
            if (data == null) {
                // Clear the ID so a later call for this anchor can request again.
                if (currentAnchorId == anchorId) currentAnchorId = ""
                return@launch
            }

            data.let { historyMessages ->
                // 在主播切换回调时也进行安全判断
                if (currentAnchorId != anchorId) {
                    return@launch
                }
                val processedMessages = mutableListOf<String>()
                for (historyMessage in historyMessages) {
                    // Passing false skips MessageFilter for history; only the group and handler
                    // checks apply.
                    processMessage(historyMessage.content, false, processedMessages)
                }
                messageLiveData.postOnMainThread(HistoryMessage(anchorId, processedMessages))
            }

        }
    }
}
