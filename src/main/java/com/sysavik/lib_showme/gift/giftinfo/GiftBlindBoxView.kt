package com.sysavik.lib_showme.gift.giftinfo

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DimenUtil
import com.sysavik.lib_common.view.widget.MarqueeTextView
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import rxbus.EventBus
import net.weltevo.runtime.Router
import activity.ActivityStack
import app.aspect.LoginChecker
import kotlin.text.startsWith

@StabilityInferred(parameters = 0)
class GiftBlindBoxView(context: Context, forwardUrl:String) : ConstraintLayout(context),GiftInfo {

    private fun setupLayout(context: Context, forwardUrl: String) {
        // Passing this as root attaches the layout, and inflate then returns this view itself.
        val contentView = LayoutInflater.from(context).inflate(R.layout.av_liveroom_view_gift_info_blind_box, this)
        setBackgroundResource(R.drawable.av_room_spec_gift_blind_box)

        contentView.findViewById<MarqueeTextView>(R.id.tip2)?.let {
            textView ->
            val str = AppContext.applicationContext.resources.getString(R.string.love_22_more_opportunities, "")
            textView.text = Html.fromHtml(str)
        }
        contentView.findViewById<MarqueeTextView>(R.id.tip2).setValueText(getContext().getString(R.string.love_22_more_opportunities))
        contentView.findViewById<MarqueeTextView>(R.id.tip2).setSpeed(3) /* 速度*/
        contentView.findViewById<MarqueeTextView>(R.id.tip2).setScrollLocation(0)
        /* 播放完成回调 监听 */
        contentView.findViewById<MarqueeTextView>(R.id.tip2).setMarqueeCallBack { this@GiftBlindBoxView.onMarqueeEnd() }

    }
    private fun onMarqueeEnd() {
    }


    override fun getGiftInfoLayoutParams(): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(DimenUtil.getDimensionPixelSize(R.dimen.d_365), DimenUtil.getDimensionPixelSize(R.dimen.d_56))
        // Centred horizontally and pinned to the top of the parent FrameLayout.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        return layoutParams
    }

    override fun setGiftTag(tag: String?) {
    }

    /**
     * Runs for each new instance, before the click handler below is set.
     */
    init {
        setupLayout(context, forwardUrl)
        setOnClickListener {
            if (!LoginChecker.isLoggedIn()) {
                return@setOnClickListener
            }

            if (forwardUrl == "") {
                return@setOnClickListener
            }

            if (forwardUrl.startsWith("showme://")) {
                Router(forwardUrl, ActivityStack.getInstance().getTopActivity()).navigate()
                return@setOnClickListener
            }

            // Every other non-empty URL is handed to whatever listens for the GameWebDialog
            // interaction.
            EventBus.getInstance()
                .post(GiftDialogInteraction("GameWebDialog").setData(forwardUrl))
        }

    }
}
