/*
 * Sizes and tints an overlay that has a top delete bar and a move area below it, driven from
 * outside through setShowStatus and setDeleteAreaColor. The base-class lifecycle hooks are left
 * empty, so nothing runs on init, on show or on setVisible. The controller comes from
 * createController and wraps this view.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.sysavik.lib_common.util.StatusBarUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.module_av.mlvb.base.FloatViewBaseView
import com.sysavik.showme.av.R
import floatcontrol.FloatStickerDeleteController

class FloatViewStickerDeleteView :
    FloatViewBaseView<FloatStickerDeleteController> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_float_sticker_delete
    }

    override fun createController(): FloatStickerDeleteController {
        // A new controller wrapping this view is built each time the base class asks for one; none
        // is kept in a field.
        return FloatStickerDeleteController(this)
    }

    override fun onInit(context: Context) {
    }

    override fun onShow() {
    }

    override fun setVisible(force: Boolean) {
    }

    fun setDeleteAreaColor(isDeleteArea: Boolean) {
        if (isDeleteArea) {
            // Each call replaces the whole background with a drawable from one of two color
            // resources, chosen by isDeleteArea.
            findViewById<LinearLayout>(R.id.ll_delete)
                .background = resources.getDrawable(R.color.c80690025, null)
        } else {
            findViewById<LinearLayout>(R.id.ll_delete)
                .background = resources.getDrawable(R.color.c50000000, null)
        }
    }

    fun setShowStatus(isShow: Boolean) {
        if (isShow) {
            // The cast below requires the context to be an Activity; any other Context throws
            // ClassCastException.
            context?.let {
                // Delete bar covers the status bar; the move area takes the remaining screen height
                val statusBarHeight = StatusBarUtils.getStatusBarHeight(it as Activity?)
                val height = statusBarHeight + ScreenUtils.getDimensionPixelSize(R.dimen.d_81)
                val deleteTopParams = findViewById<LinearLayout>(R.id.ll_delete).layoutParams
                deleteTopParams.height = height
                findViewById<LinearLayout>(R.id.ll_delete).layoutParams = deleteTopParams

                val deleteParams = findViewById<TextView>(R.id.tv_move_area).layoutParams
                // For example, with a screen height of 2400, a status bar of 80, d_81 = 243, a
                // navigation bar of 126 and d_60 = 180, the delete bar gets 323 and the move area
                // 2400 - 323 - 306 = 1771 px, which leaves the bottom strip uncovered.
                deleteParams.height = ScreenUtils.getScreenHeight() - height -
                        (ScreenUtils.getNavigationBarHeight() + ScreenUtils.getDimensionPixelSize(R.dimen.d_60))
                findViewById<TextView>(R.id.tv_move_area).layoutParams = deleteParams
                findViewById<LinearLayout>(R.id.rl_container).visibility = VISIBLE
            }
        } else {
            // Hiding only collapses the container. The heights set above stay in place and are
            // recomputed on the next show.
            findViewById<LinearLayout>(R.id.rl_container).visibility = GONE
        }
    }
}
