/*
 * Handles taps on the live floating window card by opening the live room for anchorId through the
 * home fragment; a null response or anchorId does nothing.
 */
package com.sysavik.module_main.home

import androidx.cardview.widget.CardView
import com.sysavik.lib_common.bean.response.HomeLivingFloatingWindowResponseInfo

internal class FloatingWindowClickHandler(
    private val livingFloatingWindowRes: HomeLivingFloatingWindowResponseInfo?,
    private val homeFragment: HomeFragmentNew
) : (CardView) -> Unit {
    override fun invoke(view: CardView) {
        livingFloatingWindowRes?.anchorId?.let {
            homeFragment.showLiveRoom(it)
        }
    }
}
