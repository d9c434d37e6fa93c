package app.event2

import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.communicate.msgchat.http.data.LoadOfflineMsgsData

/**
 * 离线消息相关的事件
 */
@StabilityInferred(parameters = 0)
data class OfflineMsgsEvent(val offlineMsgs: List<LoadOfflineMsgsData>)
