/*
 * Defines the columns that each square notification table inherits: read state, event time, sender
 * profile and target content. Each @Entity subclass gets these columns, but this base class
 * carries no @Entity itself.
 */
package square

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/**
 * Square 系统通知基类。若扩展其它类型，请继承该类。
 */
open class SquareNotificationEntity {

    /**
     * With autoGenerate, a value of 0 lets Room assign the id on insert, so the mappers never set
     * it.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0

    @ColumnInfo(name = "hasRead")
    var hasRead: Boolean = false

    @ColumnInfo(name = "eventTime")
    var eventTime: Long = 0

    @ColumnInfo(name = "userId")
    var userId: String? = null
    @ColumnInfo(name = "nickname")
    var nickname: String? = null
    @ColumnInfo(name = "level")
    var level: Int = 0
    @ColumnInfo(name = "avatar")
    var avatar: String? = null

    @ColumnInfo(name = "contentId")
    var contentId: String? = null
    @ColumnInfo(name = "contentUserId")
    var contentUserId: String? = null
    @ColumnInfo(name = "content")
    var content: String? = null
    @ColumnInfo(name = "img")
    var img: String? = null
    @ColumnInfo(name = "duration")
    var duration: Long? = 0L
    @ColumnInfo(name = "type")
    var type: Int? = 0
}
