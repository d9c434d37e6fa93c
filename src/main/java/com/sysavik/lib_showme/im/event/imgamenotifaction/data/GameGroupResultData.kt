/*
 * Holds one hall-of-fame entry from a game group notification and turns its rank type into a
 * localized label.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.data

import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.ResourceUtils

/**
 * 游戏名人堂
 */
data class GameGroupResultData(
    val anchorId: String?,
    val avatar: String?,
    val rank: String?,
    val rankType: String?,
    val version: Long?
) : GameGroupSubData(){
    /**
     * Only the exact strings FIRST, SECOND and THIRD get a label; a null or any other value,
     * including a lowercase one, gives an empty string.
     */
    fun getRankTypeDesc(): String {
        return when(rankType){
            "FIRST" -> ResourceUtils.getString(R.string.game_group_1)
            "SECOND" -> ResourceUtils.getString(R.string.game_group_2)
            "THIRD" -> ResourceUtils.getString(R.string.game_group_3)
            else -> ""
        }
    }
}
