/*
 * Builds a title bar by inflating a fixed layout into this RelativeLayout and exposing its title
 * text, back button and three icon slots. The views are looked up once in init, and every later
 * setter reaches them through a safe call. A view missing from the layout therefore makes its
 * setters do nothing instead of throwing.
 */
package com.sysavik.lib_common.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.setVisibleOrGone

class TitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    var title: TextView? = null
    var back: ImageView? = null
    var icon1: ImageView? = null
    var icon2: ImageView? = null
    var icon3: ImageView? = null

    init {
        // Passing this as the root attaches the inflated children directly to this view, so the
        // lookups below search this view's own tree.
        val inflater = LayoutInflater.from(context).inflate(R.layout.view_title_view, this)
        title = inflater.findViewById(R.id.tv_title)
        back = inflater.findViewById(R.id.img_back)
        icon1 = inflater.findViewById(R.id.icon_fun1)
        icon2 = inflater.findViewById(R.id.icon_fun2)
        icon3 = inflater.findViewById(R.id.icon_fun3)
    }

    /**
     * Applies one flag to all three icons, each through setVisibleOrGone.
     */
    fun setIconsEnabled(enable: Boolean) {
        setIcon1Enabled(enable)
        setIcon2Enabled(enable)
        setIcon3Enabled(enable)
    }

    fun setIcon1Enabled(enable: Boolean) {
        icon1?.setVisibleOrGone(enable)
    }

    fun setIcon2Enabled(enable: Boolean) {
        icon2?.setVisibleOrGone(enable)
    }

    fun setIcon3Enabled(enable: Boolean) {
        icon3?.setVisibleOrGone(enable)
    }

    fun setIcon1OnClickListener(l: OnClickListener?) {
        icon1?.setOnClickListener(l)
    }

    fun setIcon2OnClickListener(l: OnClickListener?) {
        icon2?.setOnClickListener(l)
    }

    fun setIcon3OnClickListener(l: OnClickListener?) {
        icon3?.setOnClickListener(l)
    }

    fun setOnBackClickListener(l: OnClickListener?) {
        back?.setOnClickListener(l)
    }

    fun setOnTitleClickListener(l: OnClickListener?) {
        title?.setOnClickListener(l)
    }

    fun setTitle(text: String?) {
        // Null or empty input clears the title instead of leaving the old text in place.
        if (!TextUtils.isEmpty(text)) {
            title?.text = text
        } else {
            title?.text = ""
        }
    }
}
