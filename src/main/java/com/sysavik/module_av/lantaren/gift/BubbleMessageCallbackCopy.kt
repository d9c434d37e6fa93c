/*
 * Same forwarding as BubbleMessageCallback: each bubble message goes unchanged to the plugin's
 * showBubbleMessage.
 */
package com.sysavik.module_av.lantaren.gift

import com.sysavik.lib_showme.im.process.dto.BubbleBeanDTO

internal class BubbleMessageCallbackCopy(
    private val plugin: AudienceLantaRenGiftPlugin,
) : (BubbleBeanDTO) -> Unit {
    override fun invoke(msg: BubbleBeanDTO) {
        plugin.showBubbleMessage(msg)
    }
}
