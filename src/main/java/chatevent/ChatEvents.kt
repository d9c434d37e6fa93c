package chatevent

import app.chat.ChatMessage
import app.chat.FriendRequest
import com.sysavik.lib_showme.im.event.imnotification.event.chat.ResourceP2PChat

/** Receives the private-chat messages that arrive over IM. */
interface ChatListener {
    fun onReceiveP2PMsgs(msgs: List<ResourceP2PChat>)
}

/** A message of mine was saved and is being sent. */
class SendMsgEvent(val msg: ChatMessage, val customId: String?)

/** The server answered a sent message; [msg] carries the final send status. */
class MsgSentEvent(val msg: ChatMessage, val customId: String?)

/** Received messages were saved. */
class MsgsReceivedEvent(val msgs: List<ChatMessage>)

/** A send failed with a message to show to the user. */
class MsgErrorEvent(val error: String)

/** New friend requests were stored: [first] = requests not acted on, [second] = the latest one. */
class FriendRequestAddedEvent(val first: Int, val second: FriendRequest?)

/** A friend request arrived or changed. */
class FriendRequestUpdateEvent(val friendRequest: FriendRequest)

/** Contacts (relationships) were stored: a request accepted, the list reloaded from the server. */
class RelationshipsSavedEvent
