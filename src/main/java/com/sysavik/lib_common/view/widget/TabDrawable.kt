/*
 * Pairs a tab's optional image URL with a drawable that defaults to the tab indicator resource,
 * loaded on each construction that omits it.
 */
package com.sysavik.lib_common.view.widget

import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.sysavik.lib_common.util.AppContext as AppContextHolder
import com.sysavik.commonlib.R

data class TabDrawable(
    val url: String?,
    var drawable: Drawable? = AppCompatResources.getDrawable(AppContextHolder.getContext(), R.drawable.icon_home_title_tab_indicator)
)
