/*
 * Binds one tab in the sub-window tab strip. A tab with a cover is drawn as a background image,
 * and a tab without one is drawn as plain title text. Whether the checked or the unchecked cover
 * loads depends on the owning SubWindowTitleItemAdapter's selectedIndex. Taps report the tab's
 * position to the callback set through setOnTabClick.
 */
package com.sysavik.module_main.home.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sysavik.lib_common.bean.SubWindowTab
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.setPaddingLeft
import com.sysavik.lib_common.util.setWidth
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.lib_showme.utils.ShowmeNavUtil
import com.sysavik.module_main.R
import com.sysavik.module_main.home.adapter.SubWindowTitleItemAdapter
import kotlin.math.roundToInt

class SubWindowTabHolder : BaseRecycleHolder<SubWindowTab, Any>() {
    private var tabLayout: RelativeLayout? = null
    private var bgImage: ImageView? = null
    private var titleView: TextView? = null
    private var onTabClick: ((Int) -> Unit)? = null
    private var layoutRes = R.layout.main_item_sub_windows_tabs

    override val layoutId: Int get() = layoutRes

    override fun onItemViewCreated(itemView: View) {
        tabLayout = itemView.findViewById(R.id.tab_sub_windows)
        bgImage = itemView.findViewById<ImageView>(R.id.img_sub_win_tab_bg)
        titleView = itemView.findViewById<TextView>(R.id.tv_sub_win_tab)
    }

    override fun onBind(position: Int, data: SubWindowTab, uiData: Any) {
        // The first tab gets d_16 left padding and every later tab gets d_8.
        tabLayout?.setPaddingLeft(AppContext.instance.getContext().getResources().getDimensionPixelSize(if (position == 0) R.dimen.d_16 else R.dimen.d_8))

        if (data.cover?.checkUrl != null) {
            // 按选中图的宽高比计算背景宽度
            val size = ShowmeNavUtil.parseSizeParams(data.cover?.checkUrl)
            // The width follows the checked image's aspect ratio, scaled from d_30. For example, a
            // parsed size of 90 by 30 gives a ratio of 3 and a width of three times d_30 in
            // pixels, rounded. Without a checked URL the width is a fixed d_76.
            val ratio = size[0].toFloat() / size[1]
            bgImage?.setWidth((AppContext.instance.getContext().getResources().getDimensionPixelSize(R.dimen.d_30) * (ratio)).roundToInt())
        } else {
            bgImage?.setWidth(
                AppContext.instance.getContext().getResources().getDimensionPixelSize(R.dimen.d_76)
            )
        }
        // The title is cleared first so a recycled tab shows no stale text while the image loads;
        // the listener below then decides whether to show it.
        titleView?.text = ""
        tabLayout?.setOnClickListener {
            dispatchTabClick(position)
        }
        if (data.cover != null) {
            val cover = data.cover
            cover?.let {
                val isSelected =
                    (adpater as? SubWindowTitleItemAdapter)?.selectedIndex == position
                ImageLoadUtils.loadWithListener(
                    if (isSelected) cover.checkUrl else cover.noCheckUrl,
                    bgImage,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // When the image fails to load, the title text is shown instead.
                            // Returning false lets Glide go on to update the target as usual.
                            titleView?.setText(data.title)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A loaded image stands in for the label, so the text stays empty.
                            titleView?.setText("")
                            return false
                        }

                    })
            }

        } else {
            // A tab without a cover shows only its title and keeps the width set above.
            titleView?.text = (data.title)
        }
    }

    fun setOnTabClick(onTabClick: ((Int) -> Unit)?) {
        this.onTabClick = onTabClick
    }

    private fun dispatchTabClick(position: Int) {
        onTabClick?.invoke(position)
    }
}
