/*
 * Room entity for the ChatSession table, one row per conversation summary: the peer, the unread
 * count, and the date, text, type and id of the latest message. The unique index on peerUid allows
 * at most one session per peer, and unReadCount has its own index. copy, equals and hashCode all
 * cover the same eight fields, so a copy equals its source until one of those fields changes.
 */
package app.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "ChatSession", indices = [
        Index("peerUid", unique = true),
        Index("unReadCount")
    ]
)
class ChatSession {
    /**
     * JvmField exposes each property to Java as a plain public field, with no getter or setter.
     */
    @JvmField
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var sessionId: Int = 0

    @JvmField
    @ColumnInfo(name = "peerUid")
    var peerUid: String? = null

    @JvmField
    @ColumnInfo(name = "unReadCount")
    var unReadCount: Int = 0

    @JvmField
    @ColumnInfo(name = "lastDate")
    var lastDate: Long = 0

    @JvmField
    @ColumnInfo(name = "lastMsg")
    var lastMsg: String = ""

    @JvmField
    @ColumnInfo(name = "lastMsgType")
    var lastMsgType: Int = 0

    @JvmField
    @ColumnInfo(name = "lastMsgId")
    var lastMsgId: String = ""

    @JvmField
    @ColumnInfo(name = "sessionType")
    var sessionType: Int = 0

    /**
     * Copies field by field. Every field is a primitive or an immutable String, so the copy shares
     * no mutable state with this object.
     */
    fun copy(): ChatSession {
        val session = ChatSession()
        session.sessionId = sessionId
        session.peerUid = peerUid
        session.unReadCount = unReadCount
        session.lastDate = lastDate
        session.lastMsg = lastMsg
        session.lastMsgType = lastMsgType
        session.lastMsgId = lastMsgId
        session.sessionType = sessionType
        return session
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ChatSession
        if (sessionId != other.sessionId) return false
        if (peerUid != other.peerUid) return false
        if (unReadCount != other.unReadCount) return false
        if (lastDate != other.lastDate) return false
        if (lastMsg != other.lastMsg) return false
        if (lastMsgType != other.lastMsgType) return false
        if (lastMsgId != other.lastMsgId) return false
        return sessionType == other.sessionType
    }

    /**
     * Folds the fields with the usual 31 multiplier, in the same order as equals. lastDate is a
     * Long, so its hashCode mixes both 32-bit halves of the value.
     */
    override fun hashCode(): Int {
        var result = sessionId
        result = 31 * result + (peerUid?.hashCode() ?: 0)
        result = 31 * result + unReadCount
        result = 31 * result + lastDate.hashCode()
        result = 31 * result + lastMsg.hashCode()
        result = 31 * result + lastMsgType
        result = 31 * result + lastMsgId.hashCode()
        result = 31 * result + sessionType
        return result
    }

    override fun toString(): String {
        return "ChatSession(id=$sessionId, peerUid=$peerUid, unReadCount=$unReadCount, lastDate=$lastDate, lastMsg='$lastMsg', lastMsgType=$lastMsgType, lastMsgId='$lastMsgId')"
    }
}
