package com.sysavik.lib_common.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.request.transition.Transition
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout

/**
 * Title bar of the home screen: a scrollable row of tabs ([tab]) followed by two icons (search and
 * ranking). Each tab may bring its own indicator drawable (setTabsDrawable), drawn under the selected tab.
 */
class TitleTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val tab = DslTabLayout(context)
    private val icon1 = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_search) }
    private val icon2 = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_sort_by_size) }
    private var tabsDrawable: List<TabDrawable> = emptyList()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(tab)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(icon1)
        addView(icon2)
    }

    fun removeAllTabs() = tab.removeAllViews()

    fun addTab(tabView: View) = tab.addView(tabView)

    fun setIcon1OnClickListener(listener: View.OnClickListener) = icon1.setOnClickListener(listener)

    fun setIcon2OnClickListener(listener: View.OnClickListener) = icon2.setOnClickListener(listener)

    /** One entry per tab; an entry with a url gets its indicator from that url once it has loaded. */
    fun setTabsDrawable(list: List<TabDrawable>) {
        tabsDrawable = list
        list.filter { !it.url.isNullOrEmpty() }.forEach { item ->
            ImageLoadUtils.loadIntoTarget(context, item.url, object : DrawableTarget() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    super.onResourceReady(resource, transition)
                    item.drawable = resource
                    refreshTabs()
                }
            })
        }
        refreshTabs()
    }

    /** Shows the indicator of the selected tab. */
    fun refreshTabs() {
        tab.tabIndicator.setIndicatorDrawable(tabsDrawable.getOrNull(tab.currentItemIndex)?.drawable)
    }
}
