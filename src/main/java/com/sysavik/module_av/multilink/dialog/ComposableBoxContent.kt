/*
 * Composable lambda object that draws the dialog's MainPage inside a Box aligned to the bottom
 * centre.
 */
package com.sysavik.module_av.multilink.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 底部居中承载对话框主页面
 */
class ComposableBoxContent(
    private val dialog: InviteAudienceUpMicWaitRespDialog
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // With a bare Modifier, the Box takes its content's size, and the alignment places
        // children within that size.
        androidx.compose.foundation.layout.Box(
            modifier = Modifier,
            contentAlignment = Alignment.BottomCenter,
        ) {
            dialog.MainPage()
        }
    }
}
