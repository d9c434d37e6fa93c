/*
 * Click handler for the send bar: when the current gift is not in the suit gift cache it raises
 * the combo count by one, and in both cases it then triggers the send click.
 */
package com.sysavik.lib_showme.newgift.sendbar

import android.widget.RelativeLayout

import com.sysavik.lib_showme.service.suitgift.SuitGiftCache

import java.util.concurrent.atomic.AtomicReference

class GiftCountUpdater (
    private val currentGiftId: AtomicReference<Long?>,
    private val barView: GiftSendBarV2View
): Function1<RelativeLayout, Unit> {
    override fun invoke(it: RelativeLayout) {
        // currentGiftId must hold a value here, because get()!! throws on null.
        if (SuitGiftCache.getInstance().findItemByGiftId(currentGiftId.get()!!) != null) {
            // 套装礼物
            barView.getComboCount()
        } else {
            // 单礼物
            barView.setComboCount(barView.getComboCount() + 1)
        }
        barView.onSendClick()
    }
}
