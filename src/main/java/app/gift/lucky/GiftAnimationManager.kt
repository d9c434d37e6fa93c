/*
 * Keeps LuckyGiftState entries for a GiftListView by string key; cancelAll cancels each entry's
 * animator set, drops it, then empties the map.
 */
package app.gift.lucky

import app.gift.lucky.state.LuckyGiftState
import com.sysavik.lib_showme.gift.GiftListView

class GiftAnimationManager(private val view: GiftListView) {

    private val animators = mutableMapOf<String, LuckyGiftState>()

    fun cancelAll() {
        for ((_, state) in animators) {
            state.animatorSet?.cancel()
            state.animatorSet = null
        }
        animators.clear()
    }

    companion object
}
