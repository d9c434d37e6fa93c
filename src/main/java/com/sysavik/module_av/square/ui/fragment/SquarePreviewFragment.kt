/*
 * A picture-selector preview with its own layout. It marks the window secure, adds one dot per
 * media item to the ll_point row, and highlights the dot at curPosition each time the
 * select-number style refreshes. The light flag picks white or black dots.
 */
package com.sysavik.module_av.square.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.IdRes
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.entity.LocalMedia
import com.sysavik.lib_common.util.AppContext
import com.sysavik.showme.av.R

class SquarePreviewFragment(private val light: Boolean = true) : PictureSelectorPreviewFragment() {
    override fun getResourceId(): Int {
        return R.layout.fragment_square_preview
    }

    override fun notifySelectNumberStyle(currentMedia: LocalMedia?) {
        super.notifySelectNumberStyle(currentMedia)
        // Dots exist only for two or more items, so with one item the row is empty and the loop
        // does nothing.
        val count = (getCachedView(R.id.ll_point) as LinearLayout).childCount
        for (i in 0 until count) {
            (getCachedView(R.id.ll_point) as LinearLayout).getChildAt(i)
                .isSelected = (curPosition == i)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag goes on the host activity's window, not only on this fragment's view.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onViewCreated(view, savedInstanceState)
        addPointIndicators()
    }

    private val viewCache = mutableMapOf<Int, View?>()

    private fun addPointIndicators() {
        if (mData.size <= 1) return
        for (i in mData.indices) {
            val view = View(context)
            view.setBackgroundResource(if (light) R.drawable.selector_square_preview_point_white else R.drawable.selector_square_preview_point_black)
            val size = AppContext.context.resources.getDimensionPixelSize(R.dimen.d_6)
            val params = LinearLayout.LayoutParams(size, size)
            // Only the gaps get a margin, so three dots take three sizes plus two margins of d_6.
            val marginStart = if (i == 0) 0 else AppContext.context.resources.getDimensionPixelSize(R.dimen.d_6)
            params.marginStart = marginStart

            (getCachedView(R.id.ll_point) as LinearLayout).addView(view, params)
        }

    }

    private fun getCachedView(@IdRes id: Int): View? {
        // getOrPut treats a stored null as absent, so a failed lookup is retried on the next call.
        // A found view stays cached for as long as this fragment instance lives.
        return viewCache.getOrPut(id) {
            view?.findViewById(id)
        }
    }
}
