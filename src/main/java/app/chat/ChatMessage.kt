package app.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "msgchat", indices = [
        /**
         * 对于经常需要一起查询的多个字段，可以创建复合索引。
         * Room 会将复合索引作为单个索引存储在数据库中。在创建复合索引时，您需要指定多个字段名称，字段顺序很重要。
         */
        Index(value = ["peerUid", "msgReceiveDate"]),
        Index(value = ["msgId"], unique = true),
    ]
)
open class ChatMessage {
    /**
     * Left at 0, Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var localId: Int = 0

    @ColumnInfo(name = "servicerMsgId")
    var servicerMsgId: Long = 0

    @ColumnInfo(name = "peerUid")
    var peerUid: String? = null

    @ColumnInfo(name = "msgType")
    var msgType: Int = 0

    @ColumnInfo(name = "msg")
    var msg: String? = null

    @ColumnInfo(name = "msgSendDate")
    var msgSendDate: Long = 0

    @ColumnInfo(name = "msgReceiveDate")
    var msgReceiveDate: Long = 0

    @ColumnInfo(name = "isSendByMe")
    var isSendByMe: Boolean = false

    @ColumnInfo(name = "sendStatus")
    var sendStatus: Int = 0

    /**
     * Nullable, unlike the other Int columns, so a row can carry no failure code.
     */
    @ColumnInfo(name = "sendFailCode")
    var sendFailCode: Int? = null

    @ColumnInfo(name = "msgId")
    var msgId: String = ""
}
