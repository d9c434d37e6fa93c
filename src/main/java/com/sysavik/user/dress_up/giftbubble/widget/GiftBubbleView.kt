/*
 * Public entry point for the gift bubble. The companion composable wraps the bubble content in the
 * screen-fit container, and the nested data class carries the skin fields that the content and
 * text factory read.
 */
package com.sysavik.user.dress_up.giftbubble.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.sysavik.lib_common.util.compose.composeScreenFit

class GiftBubbleView {

    companion object {

        // Gift bubble content, fitted to the screen
        @Composable
        fun giftBubblecView(stateHeadUrl: State<String>, stateNickName: State<String>, stateSkin: State<SkinData>) {
            // The content takes its arguments in a different order: skin first, then head URL,
            // then nickname.
            composeScreenFit(content = { GiftBubbleContent(stateSkin, stateHeadUrl, stateNickName) })
        }
    }

    /**
     * 皮肤数据类
     */
    data class SkinData(
        val bkUrl: Any?, val color1: Int, val color2: Int, val text: String?
    )
}
