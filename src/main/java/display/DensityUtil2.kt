/*
 * Converts dp to pixels using the system-wide display density.
 */
package display

import android.content.res.Resources

object DensityUtil2 {
    fun dpToPx(dpValue: Float): Float {
        val scale: Float = Resources.getSystem().displayMetrics.density
        // 10dp at density 2.75 gives 28.0, so a later truncation rounds.
        return dpValue * scale + 0.5f // 四舍五入
    }
}
