/*
 * Binds Response to a list of RoomForbiddenSelectionResData, giving that payload a concrete type
 * that @Keep preserves.
 */
package com.sysavik.lib_common.bean

import androidx.annotation.Keep
import com.sysavik.lib_common.http.Response

@Keep
class RoomForbiddenSelectionRes :Response<List<RoomForbiddenSelectionResData>>()
