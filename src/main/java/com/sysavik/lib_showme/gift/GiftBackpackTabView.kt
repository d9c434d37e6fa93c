/*
 * Shows one backpack tab: a title text plus a title view colored red when selected and light gray
 * otherwise. The binding inflates its layout directly into this ConstraintLayout, so the tab needs
 * no separate parent setup.
 */
package com.sysavik.lib_showme.gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.LayoutGitBackpackTypeTabBinding

class GiftBackpackTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutGitBackpackTypeTabBinding.inflate(LayoutInflater.from(context), this)

    /**
     *  true为选中
     */
    fun setTabSelected(boolean: Boolean) {
        // No selection state is stored here, so the caller has to track which tab is selected and
        // call this for each tab.
        binding.viewTabTitleGifTypeBackpack.setColor(if (boolean) ColorUtils.getColor(R.color.red) else ColorUtils.getColor(R.color.gray_lighter))
    }

    fun setTabTitle(giftTabTitle: String) {
        binding.tvTabTitleGifTypeBackpack.text = giftTabTitle
    }
}
