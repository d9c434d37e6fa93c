/*
 * Renders a small grey close label in a Box's top-end corner while the shared showClose state is
 * true; tapping it dismisses the owning dialog with no click ripple.
 */
package com.sysavik.module_av.lantaren.hello.dialog

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysavik.lib_common.util.compose.clickableNoClickEffect
import com.sysavik.showme.av.R

internal class CloseButtonContent(
    private val context: Context,
    private val scope: BoxScope,
    private val dialog: LantaRenAudioRecordDialog,
    private val showClose: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading showClose.value during composition subscribes this content, so changing the
        // state elsewhere recomposes and shows or hides the label.
        if (showClose.value) {
            Text(text = context.resources.getString(R.string.av_preview_close),
                Modifier.run {
                    // align exists only inside BoxScope, so the stored scope is entered to place
                    // the label.
                    scope.run {
                        align(Alignment.TopEnd)
                            .padding(end = 16.dp, top = 8.dp)
                            .clickableNoClickEffect(
                                onClick = remember(dialog) {
                                    { dialog.dismissAllowingStateLoss() }
                                }
                            )
                    }
                },
                color = Color(0xFF8E8E8E),
                fontSize = 12.sp
            )
        }
    }
}
