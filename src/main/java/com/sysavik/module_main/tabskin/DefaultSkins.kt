/*
 * Supplies the built-in tab skin used when the annual skin is enabled. It has five selected and
 * five unselected drawable ids and no SVGA animation paths.
 */
package com.sysavik.module_main.tabskin

import com.sysavik.module_main.R

object DefaultSkins {
    /**
     * The two arrays are parallel: each index holds the same tab in both. They run home, follow,
     * find, news, personal, so adding a tab means adding an entry at the same position in each.
     */
    private val skinInfo = TabSkinPlugin.SkinInfo2(
        selectedIcons = intArrayOf(
            R.drawable.annual_2023_icons_home_selected,
            R.drawable.annual_2023_icons_follow_selected,
            R.drawable.annual_2023_icons_find_selected,
            R.drawable.annual_2023_icons_news_selected,
            R.drawable.annual_2023_icons_personal_selected,
        ),
        unSelectedIcons = intArrayOf(
            R.drawable.annual_2023_icons_home,
            R.drawable.annual_2023_icons_follow,
            R.drawable.annual_2023_icons_find,
            R.drawable.annual_2023_icons_news,
            R.drawable.annual_2023_icons_personal,
        ),
        svgaIcons = null,
    )

    /**
     * Returns the same SkinInfo2 instance on every call.
     */
    fun getSkinInfo(): TabSkinPlugin.SkinInfo2 = skinInfo

}
