/*
 * Shows a week-star gift banner. The constructor inflates the layout and adds a marquee tip built
 * in code. bind, called afterwards, fills a rich-text template from assets with the title and
 * winner name, sets the avatar and makes a click open the anchor rank page for the given list id.
 * Child views are found through the same lazy per-instance cache as the summer-star banner.
 */
package com.sysavik.lib_showme.gift.giftinfo

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.learn.native_richtextpraser.RichTextParser
import com.learn.native_richtextpraser.ui.RichTextView
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.AssetUtil
import com.sysavik.lib_common.view.widget.MarqueeTextView
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.readToString
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import net.weltevo.runtime.Router
import richtext.param.ParamContext

class GiftWeekStarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs), GiftInfo {
    private val cachedViews = mutableMapOf<Int, View>()

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.av_liveroom_view_gift_info_week_star, this)
        setBackgroundResource(R.drawable.av_room_spec_gift_week_star_bg)
        // FrameLayout params because the tip goes into ll_tip2_container, which is a FrameLayout.
        var params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        var tip = MarqueeTextView(context)
        tip.setPadding(0, 0, tip.resources.getDimension(R.dimen.d_14).toInt(), 0)
        tip.setIncludeFontPadding(false)
        tip.setTextSize(11f)
        tip.setTextColor(tip.resources.getColor(R.color.cCCFFFFFF))
        tip.setText(
            android.text.Html.fromHtml(
                AppContext.applicationContext.resources.getString(R.string.week_star_gift_intro_sub_title)
            )
        )

        // The same string resource goes to setValueText raw, while setText above gets its
        // Html-parsed form.
        tip.setValueText(
            AppContext.applicationContext.resources.getString(R.string.week_star_gift_intro_sub_title)
        )
        tip.setSpeed(3)
        tip.setScrollLocation(0)
        tip.setMarqueeCallBack { onMarqueeFinished() }
        // The lookup goes through the inflated view, not the cache, since only this one call needs
        // the container.
        view.findViewById<FrameLayout>(R.id.ll_tip2_container).addView(tip, params)
    }

    fun bind(authorName: String?, image: String?, actId: String?, isAddSpace : Boolean) {
        // A missing asset gives an empty template, so both replacements do nothing and the text
        // view gets empty text.
        val xmlData =
            AssetUtil.openAsset("rich_text_xml/gift_info_tips_week_star.xml")?.readToString() ?: ""
        // Fill the title and winner placeholders of the rich text template
        val replace=xmlData.replace("{$1}",context.getString(R.string.week_star_gift_intro_title)+if (isAddSpace) " " else "")
            .replace("{$2}",if(!TextUtils.isEmpty(authorName)) {
                // The non-null assertion holds because TextUtils.isEmpty is true for null.
                // Encoding keeps markup in the name, e.g. "A<b" becomes "A&lt;b", from being read
                // as template XML.
                TextUtils.htmlEncode(authorName!!)
            }else{
                context.getString(R.string.week_star_no_data)
            })
        // The cast is nullable, so a missing tv_tips_title is passed on as null.
        RichTextParser.apply2TextView(findCachedView(R.id.tv_tips_title) as RichTextView?, replace, ParamContext())
        (findCachedView(R.id.img_avatar) as AvatarWithLiving).setAvatar(image, false, "style/2x")
        // Each bind replaces the listener, so a click uses the latest actId. A null actId goes
        // into the string template and is sent as the text "null".
        this.setOnClickListener{
            Router(
                "showme://live_anchor_rank",
                context
            ).withParams(
                mapOf(
                    "type" to "weekStar",
                    "listID" to "${actId}"
                )
            ).navigate()
        }
    }

    override fun setGiftTag(tag: String) {
    }

    override fun getGiftInfoLayoutParams(): FrameLayout.LayoutParams {
        // Same fixed size and top-centre gravity as the summer-star banner.
        return FrameLayout.LayoutParams(
            ScreenUtils.getDimenPx(R.dimen.d_365),
            ScreenUtils.getDimenPx(R.dimen.d_56)
        ).apply { gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP }
    }
    private fun onMarqueeFinished() {

    }

    fun findCachedView(id : Int): View? {
        // A missing id returns null without caching, so it is looked up again on the next call.
        return cachedViews.getOrPut(id) { findViewById(id) ?: return null }
    }
}
