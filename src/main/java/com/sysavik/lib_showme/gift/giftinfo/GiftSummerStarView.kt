package com.sysavik.lib_showme.gift.giftinfo

import activity.ActivityStack
import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.widget.MarqueeTextView
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import rxbus.EventBus
import net.weltevo.runtime.Router

class GiftSummerStarView @JvmOverloads constructor(context : Context, forwardUrl : String) : ConstraintLayout(context),
    GiftInfo {

    /**
     * Maps a view id to the child found for it, filled lazily by findCachedView and kept for the
     * life of this view.
     */
    private val cachedViews = mutableMapOf<Int, View>()
    init {
        // Runs before the click listener is set, so the children are inflated before any click.
        setupView(context, forwardUrl)
        setOnClickListener {
            openForwardUrl(forwardUrl,it)
        }
    }
    private fun openForwardUrl(forwardUrl: String, view: View) {
        // An empty link makes the click do nothing.
        if(forwardUrl.isNullOrEmpty()) return
        if(forwardUrl.startsWith("showme://")){
            // Router needs an activity here, so the topmost one on the ActivityStack is used
            // instead of this view's context.
            val activity = ActivityStack.getInstance().getTopActivity()
            Router(forwardUrl, activity).navigate()
        }else{
            // A non-showme link is not opened here but posted as data on a GiftDialogInteraction
            // tagged "GameWebDialog" for whatever listens on the bus.
            EventBus.getInstance().post(GiftDialogInteraction("GameWebDialog").setData(forwardUrl))
        }
    }

    private fun setupView(context: Context, forwardUrl: String?) {
        // Inflating with this view as parent attaches the children, which the tip2 lookups below
        // depend on; their non-null casts would throw if tip2 were absent from the layout.
        LayoutInflater.from(context).inflate(R.layout.av_liveroom_view_gift_info_summer_star, this)
        setBackgroundResource(R.drawable.av_room_spec_gift_summer_star)
        (findCachedView(R.id.tip2) as MarqueeTextView?)?.setText(Html.fromHtml(AppContext.applicationContext.resources.getString(R.string.summer_star_give_gift_lottery_iphone, "")))
        (findCachedView(R.id.tip2) as MarqueeTextView).setValueText(context.getString(R.string.summer_star_give_gift_lottery_iphone))
        (findCachedView(R.id.tip2) as MarqueeTextView).setSpeed(3)
        (findCachedView(R.id.tip2) as MarqueeTextView).setScrollLocation(0)
        (findCachedView(R.id.tip2) as MarqueeTextView).setMarqueeCallBack {
            onScrollFinished()
        }
    }

    private fun onScrollFinished() {

    }

    fun bindWinner(
        authorName: String?,
        image: String?
    ) {
        // The name is HTML-encoded before it goes into the formatted string, so a name like "A<b"
        // is shown as typed and not parsed as markup by Html.fromHtml.
        if (authorName != null) {
            (findCachedView(R.id.tp1) as TextView?)?.let {
                it.setText(Html.fromHtml(AppContext.applicationContext.resources.getString(
                    R.string.summer_star_latest_winner_iphone, TextUtils.htmlEncode(authorName))))
            }
        } else {
            (findCachedView(R.id.tp1) as TextView?)?.let {
                // With no winner name, the no-data text is shown instead.
                it.setText(resources.getString(R.string.week_star_no_data))
            }
        }
        // A null image leaves the current avatar unchanged.
        if (image != null) {
            (findCachedView(R.id.img_avatar) as AvatarWithLiving).setAvatar(image, false, "style/2x")
        }
    }

    override fun setGiftTag(tag: String) {
    }

    override fun getGiftInfoLayoutParams(): FrameLayout.LayoutParams {
        // Fixed size taken from two dimension resources, centred horizontally at the top of a
        // FrameLayout parent.
        return FrameLayout.LayoutParams(
            ScreenUtils.getDimenPx(R.dimen.d_365),
            ScreenUtils.getDimenPx(R.dimen.d_56)
        ).apply { gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP }
    }

    fun findCachedView(id : Int): View? {
        // The non-local return skips getOrPut when findViewById finds nothing, so a missing id
        // returns null, is not cached, and is looked up again on the next call.
        return cachedViews.getOrPut(id) { findViewById(id) ?: return null }
    }
}
