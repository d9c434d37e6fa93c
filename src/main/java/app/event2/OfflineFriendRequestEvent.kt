package app.event2

import androidx.compose.runtime.internal.StabilityInferred
import app.chat.FriendRequest

/**
 * 离线好友邀请
 */
@StabilityInferred(parameters = 0)
data class OfflineFriendRequestEvent(val friendRequests: List<FriendRequest>)
