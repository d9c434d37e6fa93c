/*
 * Mutable, all-nullable room id, operator and block type; @Keep stops the shrinker from removing
 * or renaming the class.
 */
package com.sysavik.lib_common.bean

import androidx.annotation.Keep

@Keep
data class RoomForbiddenSelectionReq(
    var blockType: String? = null,
    var operator: String? = null,
    var roomId: String? = null,
)
