/*
 * Cash-back draw banner for the gift panel's info area. Each of the three constructors, whether
 * used from code or from XML inflation, calls initOnce. initOnce sets the background, inflates the
 * layout into this view and fills tip2 with text parsed as HTML. It also wires the question icon
 * to post a GameWebDialog interaction on the EventBus with the rule page address. The view is
 * placed top-centred at a fixed size, and setGiftTag ignores its tag.
 */
package com.sysavik.lib_showme.gift.giftinfo

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DimenUtil
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import rxbus.EventBus

@StabilityInferred(parameters = 0)
class GiftCashBackDrawView : ConstraintLayout, GiftInfo {
    constructor(context: Context): super(context) {
        initOnce()
    }
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initOnce()
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initOnce()
    }

    /**
     * Property initializers run before each constructor body, so this is false when initOnce first
     * runs.
     */
    private var initialized = false
    private fun initOnce() {
        // The guard stops a repeat call from inflating the layout and setting listeners a second
        // time.
        if (initialized) {
            return
        }
        initialized = true

        setBackgroundResource(R.drawable.av_room_cash_back_draw_gift_intro_bk)

        val contentView = View.inflate(context, R.layout.av_liveroom_view_gift_info_cashback_draw, this)
        // The tip text comes from the application context's resources rather than this view's
        // context.
        contentView.findViewById<TextView>(R.id.tip2)?.let {
                textView -> run{
            val str = AppContext.applicationContext.resources.getString(R.string.gift_info_cash_back_draw_tip2)
            textView.text = Html.fromHtml(str)
        }

        }

        // Tapping the icon opens the rule page in the game web dialog.
        contentView.findViewById<View>(R.id.question_icon).setOnClickListener {
            view -> openRuleWebPage(view)
        }

    }

    companion object {
        /**
         * Lives in the companion, so it reads no state from the view instance.
         */
        private fun openRuleWebPage(view: View) {

            // 打开活动规则页
            EventBus.getInstance().post(
                GiftDialogInteraction("GameWebDialog")
                    .setData("https://h5.app.example/activity/product-items/ndsd_2021/cjfl/index.html")
            )
        }
    }


    override fun getGiftInfoLayoutParams(): FrameLayout.LayoutParams {
        // Same width and gravity as the blind-box banner, but with a different height resource.
        val layoutParams = FrameLayout.LayoutParams(DimenUtil.getDimensionPixelSize(R.dimen.d_365), DimenUtil.getDimensionPixelSize(R.dimen.d_62))
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        return layoutParams
    }

    /**
     * The tag is ignored, so this banner looks the same for every gift.
     */
    override fun setGiftTag(tag: String?) {

    }
}
