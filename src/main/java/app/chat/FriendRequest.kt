/*
 * Room entity for the friend_request table, one request per peer, holding the peer's avatar and
 * nickname, the message text and type, a status and the receive date. The unique index on peerUid
 * allows at most one row per peer, and receiveDate is indexed so requests can be ordered or
 * filtered by time.
 */
package app.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "friend_request", indices = [
        Index("peerUid", unique = true),
        Index("receiveDate")
    ]
)
class FriendRequest {
    @JvmField
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var requestId: Int = 0

    @JvmField
    @ColumnInfo(name = "servicerMsgId")
    var servicerMsgId: Long = 0

    @JvmField
    @ColumnInfo(name = "peerUid")
    var peerUid: String? = null

    @JvmField
    @ColumnInfo(name = "peerAvatar")
    var peerAvatar: String? = null

    @JvmField
    @ColumnInfo(name = "peerNickname")
    var peerNickname: String? = null

    @JvmField
    @ColumnInfo(name = "msgType")
    var msgType: Int = 0

    @JvmField
    @ColumnInfo(name = "msg")
    var msg: String? = null

    @JvmField
    @ColumnInfo(name = "status")
    var status: Int = 0

    @JvmField
    @ColumnInfo(name = "receiveDate")
    var receiveDate: Long = 0

    @JvmField
    @ColumnInfo(name = "msgId")
    var msgId: String = ""
}
