/*
 * Shows a static explanation of the gift wall. Three text blocks are rendered from HTML string
 * resources beneath a back toolbar that is offset by the status bar height.
 */
package com.sysavik.user.person.giftwall

import android.os.Bundle
import android.text.Html
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.user.R
import router.RouterHolder

/**
 * This path must match the one built in open.
 */
@Route(path = "/gift_wall/desc/activity")
class GiftWallDescActivity : EmptyPresenterBaseActivity() {

    override fun getLayoutId(): Int =R.layout.user_activity_gift_wall_desc

    override fun isToolBarVisible() = false

    /**
     * Pushes the toolbar below the status bar, as the gift wall screen does; if the parent does
     * not use margin params, no margin is set.
     */
    override fun initWithBundle(savedInstanceState: Bundle?) {
        (findViewById<ConstraintLayout>(R.id.cl_back_toolbar).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            ScreenUtil.getStatusBarHeight()

        // Each string comes from lib_showme resources through the application context and is
        // parsed as HTML, so its markup is shown as styled text instead of raw tags.
        findViewById<TextView>(R.id.tv_gift_card).text = Html.fromHtml(AppContext.applicationContext.resources.getString(com.sysavik.lib_showme.R.string.tv_gift_wall_declaration_v2_one))
        findViewById<TextView>(R.id.tv_skin_card).text = Html.fromHtml(AppContext.applicationContext.resources.getString(com.sysavik.lib_showme.R.string.tv_gift_wall_declaration_v2_two))
        findViewById<TextView>(R.id.tv_other).text = Html.fromHtml(AppContext.applicationContext.resources.getString(com.sysavik.lib_showme.R.string.tv_gift_wall_declaration_v2_three))

        // The back button only closes this screen and returns to whatever opened it.
        findViewById<FrameLayout>(R.id.fl_back).clickWithTrigger {
            finish()
        }
    }



    companion object {
        /**
         * Takes no extras because the screen's content is the same for every user.
         */
        fun open() {
            RouterHolder.getInstance().build("/gift_wall/desc/activity")
                .navigation()
        }
    }
}
