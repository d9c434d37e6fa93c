/*
 * Shows a gift-panel info card for a gift that needs the user level given by enableValue. The
 * constructor inflates the layout, fills the marquee tip with the level message and makes the
 * whole card clickable. The card reports a fixed top-centred size to its FrameLayout host. A tap
 * by a logged-in user opens the user level page in a half-type web route on the top activity.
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
import com.sysavik.lib_showme.service.profile.UserProfileCache
import net.weltevo.runtime.Router
import activity.ActivityStack

class GiftPrivilegeUserLevelGiftView(
    context: Context,
    forwardUrl: String,
    enableValue: Int
) : ConstraintLayout(context),
    GiftInfo {

    init {
        initView(context, forwardUrl, enableValue)
        // The listener is on the card itself, so a tap anywhere on it opens the page.
        setOnClickListener { openUserLevelPage(it) }
    }

    private fun openUserLevelPage(v: View?) {
        if (LoginChecker.isLoggedIn()) {

            val activity = ActivityStack.getInstance().getTopActivity()

            Router("showme://web", activity)
                .withParams(
                    mapOf(
                        "type" to "half",
                        "url" to UserProfileCache.getInstance().userLevelPageUrl
                    )
                ).navigate()
        }
    }

    private fun onScrollEnd() {}

    private fun initView(context: Context, forwardUrl: String, enableValue: Int) {
        LayoutInflater
            .from(context)
            .inflate(R.layout.av_liveroom_view_gift_info_privilege_gift_user_level, this)

        setBackgroundResource(R.drawable.av_room_spec_gift_privilege_gift)

        // The safe call skips this step if tip2 is missing. The text is the
        // privilege_gift_user_level_reaches resource with enableValue filled in, rendered as HTML.
        findViewById<MarqueeTextView>(R.id.tip2)?.run {
            text = Html.fromHtml(
                AppContext.applicationContext.resources
                    .getString(R.string.privilege_gift_user_level_reaches, enableValue)
            )
        }

        // Sets the marquee's value text, speed 3 and start position 0, and registers onScrollEnd
        // as its callback.
        findViewById<MarqueeTextView>(R.id.tip2).apply {
            valueText = context.getString(R.string.privilege_gift_user_level_reaches, enableValue.toString())
            speed = 3
            setScrollLocation(0)
            setMarqueeCallBack { onScrollEnd() }
        }
    }

    /**
     * Width and height come from the d_365 and d_56 dimensions in pixels, placed at the top centre
     * of the parent.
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
