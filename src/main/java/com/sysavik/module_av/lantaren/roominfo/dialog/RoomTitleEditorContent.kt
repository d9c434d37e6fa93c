/*
 * Wraps caller-supplied content in a start-padded, centre-start aligned box and shows a grey
 * room-title hint behind it whenever the shared title state holds an empty string.
 */
package com.sysavik.module_av.lantaren.roominfo.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysavik.lib_showme.R

internal class RoomTitleEditorContent(
    private val roomTitle: MutableState<String>,
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(content: @Composable () -> Unit) {
        // Because roomTitle.value is read here during composition, any change to the title
        // recomposes this box and toggles the hint.
        Box(modifier = Modifier.padding(start = 16.dp), contentAlignment = Alignment.CenterStart) {
            // Hint text is shown behind the field while it is empty
            if (roomTitle.value.isEmpty()) {
                Text(
                    text = LocalContext.current.getString(R.string.lantaren_roominfo_enter_room_title),
                    color = Color(0xFFB2B2B2),
                    fontSize = 14.sp
                )
            }
            // Placed after the hint so the Box stacks the content above it.
            content()
        }
    }
}
