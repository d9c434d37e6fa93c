/*
 * Disposal hook that cancels the banner's Timer and stops further scheduled scroll runs.
 */
package com.sysavik.lib_common.view.compose.banner

import androidx.compose.runtime.DisposableEffectResult
import java.util.Timer

class BannerBannerInvokeInlinedOnDisposeClosure2x1(private val timer: Timer) : DisposableEffectResult {
	override fun dispose() {
		timer.cancel()
	}
}
