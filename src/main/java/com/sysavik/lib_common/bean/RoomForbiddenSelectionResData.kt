/*
 * Holds one room mute-duration option and renders it as text: toText picks a string resource by
 * unit and formats it with num, using the app-wide context.
 */
package com.sysavik.lib_common.bean

import androidx.annotation.Keep
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.AppContext

@Keep
data class RoomForbiddenSelectionResData(
    // 时长
    var duration: Long? = null,
    // 数量
    var num: Long? = null,
    // 单位
    // unlimited:0 second:1 minute:2 hour:3 day:4
    var unit: Int? = null,
) {
    /**
     * Returns an empty string when num is null or unit is outside 0..4; for example, num 5 with
     * unit 2 gives the minute string formatted with 5.
     */
    fun toText(): String {
        var result = ""

        num?.let {

            when (unit) {
                // Unit 0 leaves num out of the text, but num must still be non-null.
                0 -> {
                    result = AppContext.instance.getContext().resources.getString(R.string.av_room_permanent)
                }
                1 -> {
                    result = AppContext.instance.getContext().resources.getString(R.string.av_room_second_x, it)
                }
                2 -> {
                    result = AppContext.instance.getContext().resources.getString(R.string.av_room_minute_x, it)
                }
                3 -> {
                    result = AppContext.instance.getContext().resources.getString(R.string.av_room_time_x, it)
                }
                4 -> {
                    result = AppContext.instance.getContext().resources.getString(R.string.av_room_day_x, it)
                }
            }
        }

        return result
    }
}
