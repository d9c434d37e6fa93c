/*
 * Shows a gift-panel info card for a privilege gift that needs the level given by enableValue. The
 * constructor inflates the layout into the view itself, fills the marquee tip with the level
 * message and makes the whole card clickable. getGiftInfoLayoutParams gives a FrameLayout host a
 * fixed size and top-centred placement. A tap does nothing when the user is logged out; otherwise
 * it routes the top activity to the fans-club page.
 */
package com.sysavik.lib_showme.gift.giftinfo

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.aspect.LoginChecker
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.widget.MarqueeTextView
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.R
import net.weltevo.runtime.Router
import activity.ActivityStack

class GiftPrivilegeGiftView(context: Context, forwardUrl: String, enableValue: Int) :
    ConstraintLayout(context),
    GiftInfo {

    init {
        initView(context, forwardUrl, enableValue)
        // The listener is on the card itself, so a tap anywhere on it counts.
        setOnClickListener { openCyvaLiaPage(it) }
    }

    private fun openCyvaLiaPage(v: View) {
        if (LoginChecker.isLoggedIn()) {

            val activity = ActivityStack.getInstance().getTopActivity()

            // The route string is fixed, and the panel origin is passed as the fromtype query
            // value.
            Router("showme://live_fans_club?fromtype=礼物面板", activity).navigate()
        }
    }

    private fun onScrollEnd() {}

    private fun initView(context: Context, forwardUrl: String, enableValue: Int) {
        LayoutInflater
            .from(context)
            .inflate(R.layout.av_liveroom_view_gift_info_privilege_gift, this)

        setBackgroundResource(R.drawable.av_room_spec_gift_privilege_gift)

        // The safe call skips this step if the layout has no tip2. Otherwise the text is the
        // privilege_gift_level string resource with enableValue filled in, rendered as HTML.
        findViewById<MarqueeTextView>(R.id.tip2)?.run {
            text = Html.fromHtml(
                AppContext.applicationContext.resources.getString(R.string.privilege_gift_level, enableValue)
            )
        }

        // Sets the marquee's value text, speed 3 and start position 0, and registers onScrollEnd
        // as its callback.
        findViewById<MarqueeTextView>(R.id.tip2).apply {
            valueText = context.getString(R.string.privilege_gift_level, enableValue.toString())
            speed = 3
            setScrollLocation(0)
            setMarqueeCallBack { onScrollEnd() }
        }
    }

    /**
     * Width and height come from the d_365 and d_56 dimension resources in pixels. The gravity
     * pins the card to the top centre of its FrameLayout parent.
     */
    override fun getGiftInfoLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            ScreenUtils.getDimenPx(R.dimen.d_365),
            ScreenUtils.getDimenPx(R.dimen.d_56)
        ).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
    }

    override fun setGiftTag(tag: String?) {}
}
