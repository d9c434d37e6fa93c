/*
 * Layout settings applied to the wrapper: size, gravity, background resource, and margins in left,
 * top, right, bottom order.
 */
package jalnolix

import android.view.ViewGroup
import androidx.annotation.DrawableRes

data class WrapperConfig
(
	val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
	val height: Int = ViewGroup.LayoutParams.MATCH_PARENT,
	val gravity: Int = 0,
	@DrawableRes val background: Int = android.R.color.transparent,
	val margins: List<Int> = emptyList(),
)
