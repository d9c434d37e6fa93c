/*
 * Holds the dialog and, when invoked as composable content, hands all UI to its MainPage; the
 * dialog keeps the state and this class only positions it.
 */
package com.sysavik.module_av.multilink.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// ComposeView 内容：底部居中放 MainPage。
internal class RootViewContent(private val dialog: ReceiveInviteAudienceUpMicDialog) :
    @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        Box(modifier = Modifier, contentAlignment = Alignment.BottomCenter) {
            dialog.MainPage()
        }
    }
}
