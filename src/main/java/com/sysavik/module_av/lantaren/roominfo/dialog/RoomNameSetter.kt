/*
 * Writes each received string into the shared room-name state, replacing its previous value.
 */
package com.sysavik.module_av.lantaren.roominfo.dialog

import androidx.compose.runtime.MutableState

internal class RoomNameSetter(private val roomName: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        roomName.value = it
    }
}
