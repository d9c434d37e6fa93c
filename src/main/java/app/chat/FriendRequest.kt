package app.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique peerUid index keeps at most one request per peer; receiveDate is indexed for
 * ordering.
 */
@Entity(
    tableName = "friend_request", indices = [
        Index("peerUid", unique = true),
        Index("receiveDate")
    ]
)
class FriendRequest {
    @PrimaryKey(autoGenerate = true)
    var requestId: Int = 0

    @ColumnInfo(name = "servicerMsgId")
    var servicerMsgId: Long = 0

    @ColumnInfo(name = "peerUid")
    var peerUid: String? = null

    @ColumnInfo(name = "peerAvatar")
    var peerAvatar: String? = null

    @ColumnInfo(name = "peerNickname")
    var peerNickname: String? = null

    @ColumnInfo(name = "msgType")
    var msgType: Int = 0

    @ColumnInfo(name = "msg")
    var msg: String? = null

    @ColumnInfo(name = "status")
    var status: Int = 0

    @ColumnInfo(name = "receiveDate")
    var receiveDate: Long = 0

    @ColumnInfo(name = "msgId")
    var msgId: String = ""
}
