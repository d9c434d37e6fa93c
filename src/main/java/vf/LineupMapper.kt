package vf

import app.av.lineup.LineupMicAdapter.UiDate
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.QueueUpUserInfo
import com.sysavik.module_av.lantaren.http.data.LineupMicListRespDataItem

/** Rows of the voice room's mic queue, from the queue list answer and the queue-up IM notification. */
object LineupMapper {
    fun fromListItem(item: LineupMicListRespDataItem) = UiDate(item.avatar, item.level, item.nickname, item.userId)

    fun fromUserInfo(user: QueueUpUserInfo) = UiDate(user.avatar, null, user.nickname, user.userId)

    /** A user already queued joins again: the row takes the new name and avatar. */
    fun update(user: QueueUpUserInfo, row: UiDate) {
        row.avatar = user.avatar
        row.nickname = user.nickname
        row.userId = user.userId
    }
}
