/*
 * Models a game-group message as a msgType string plus a payload whose type is a GameGroupSubData
 * subclass. Gson serializes it through IMGameGroupDataTypeAdapter rather than its default
 * reflection.
 */
package com.sysavik.lib_showme.im.event.imgamenotifaction.data

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.JsonAdapter
import com.sysavik.lib_showme.im.event.typeadapter.IMGameGroupDataTypeAdapter

@JsonAdapter(IMGameGroupDataTypeAdapter::class)
@StabilityInferred(parameters = 0)
open class GameGroupData(var msgType: String, var data: GameGroupSubData?) {

    /**
     * These are the msgType values declared for this message.
     */
    companion object MsgType {
        const val AnchorResultMsg = "AnchorResultMsg"
        const val AnchorAllMsg = "AnchorAllMsg"
        const val AnchorUnlockTaskGiftMsg = "AnchorUnlockTaskGiftMsg"
        const val AnchorSpecGiftMsg = "AnchorSpecGiftMsg"
    }

}
