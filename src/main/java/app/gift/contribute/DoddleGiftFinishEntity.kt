/*
 * Pairs a success flag with a doddle gift contribution body; the body is private, so outside code
 * reads only success.
 */
package app.gift.contribute

import com.sysavik.lib_common.bean.DoddleGiftContributeBody

data class DoddleGiftFinishEntity(
    val success: Boolean,
    private val body: DoddleGiftContributeBody,
) {
    override fun toString(): String {
        return "SendDoddleGiftFinishEntity(isSuccess=$success, body=$body)"
    }
}
