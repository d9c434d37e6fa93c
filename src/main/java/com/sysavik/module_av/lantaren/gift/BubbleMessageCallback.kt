/*
 * Passes each bubble message it receives straight to the plugin's showBubbleMessage, adding no
 * logic.
 */
package com.sysavik.module_av.lantaren.gift

import com.sysavik.lib_showme.im.process.dto.BubbleBeanDTO

internal class BubbleMessageCallback(
    private val plugin: AudienceLantaRenGiftPlugin,
) : (BubbleBeanDTO) -> Unit {
    override fun invoke(msg: BubbleBeanDTO) {
        plugin.showBubbleMessage(msg)
    }
}
