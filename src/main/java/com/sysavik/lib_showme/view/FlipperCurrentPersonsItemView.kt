/*
 * Shows one SwitcherRankItemData as a label, a content text and a background image. Assigning data
 * runs updateViews, which picks the label font and text, loads iconRes into the rl_bg background,
 * wires the click callback and passes the text through setText. Child views are resolved through
 * findCachedView and stored in idViewCache, so repeated updates skip findViewById.
 */
package com.sysavik.lib_showme.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.view.widget.DrawableTarget
import com.sysavik.lib_common.view.widget.MyNoPaddingTextView
import com.sysavik.lib_showme.R
import com.bumptech.glide.request.transition.Transition
import logging.Logger2
import logging.LoggerFactory

class FlipperCurrentPersonsItemView : FrameLayout {

    val idViewCache = mutableMapOf<Int, View>()

    private val logger: Logger2 = LoggerFactory.getLogger("FlipperItemView")

    /**
     * JvmOverloads provides the (Context) and (Context, AttributeSet) constructors; the inflated
     * layout is attached to this view, so its children are found by findViewById on the view
     * itself.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null
    ) : super(context, attributeSet) {
        inflate(context, R.layout.layout_flipper_current_persons_item, this)
    }

    /**
     * Every assignment re-renders; assigning null leaves whatever was shown before, because
     * updateViews does nothing without data.
     */
    var data: SwitcherRankItemData? = null
        set(value) {
            field = value
            updateViews()
        }

    private fun updateViews() {
        data?.let {
            val currentLanguage = LanguageUtil.getLanguage()
            // Any language other than zh-CN or zh-TW switches the label to the bebas font; the
            // Chinese languages keep the layout's font.
            var isChinese: Boolean =
                (TextUtils.equals(currentLanguage, "zh-CN") || TextUtils.equals(currentLanguage,
                                                                                "zh-TW"))
            if (!isChinese) {
                (findCachedView(R.id.tv_icon) as MyNoPaddingTextView).typeface =
                    ResourcesCompat.getFont(context, R.font.bebas_neue_num_eng)
            }
            // Types other than these two leave the label text unchanged.
            if (it.type == "type_current_income_value") {
                (findCachedView(R.id.tv_icon) as MyNoPaddingTextView).text =
                    resources.getString(R.string.top_optimize_this_round)
            }else if (it.type == "type_totals_income_value") {
                (findCachedView(R.id.tv_icon) as MyNoPaddingTextView).text =
                    resources.getString(R.string.top_optimize_total)
            }
            ImageLoadUtils.loadResIntoTarget(
                context,
                it.iconRes,
                object : DrawableTarget() {
                    // When the image is ready it becomes the rl_bg background; if the layout has
                    // no rl_bg, nothing is set.
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        super.onResourceReady(resource, transition)
                        //背景
                        findCachedView(R.id.rl_bg)?.let {
                            (it as RelativeLayout).background = resource
                        }
                    }
                })

            // The click passes the item captured in this update to onClickBlock, not whatever data
            // holds at click time.
            this.setOnClickListener { view -> onItemClick(it, view) }
            (findCachedView(R.id.tv_content) as MyNoPaddingTextView).requestFocus()
            (findCachedView(R.id.tv_content) as MyNoPaddingTextView).isSelected = true
            // Because setText also writes into data.text, the item and the view stay in step.
            setText(it.text)
        }
    }

    private fun onItemClick(
        it: SwitcherRankItemData,
        view: View
    ) {
        it.onClickBlock?.invoke(it)
    }

    fun setText(text: CharSequence?) {
        // Null or empty text is ignored, so the previous content stays on screen.
        if (text == null || text.isEmpty()) {
            return
        }

        data?.text = text
        (findCachedView(R.id.tv_content) as MyNoPaddingTextView).text = text.toString()
    }

    /**
     * Returns the cached child, otherwise looks it up and caches only a non-null result, so an id
     * missing from the layout is searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        var view = idViewCache[id]
        return when (view) {
            null -> {
                view = findViewById<View>(id)
                when (view) {
                    null -> {
                        null
                    }

                    else -> {
                        idViewCache[id] = view
                        view
                    }
                }
            }

            else -> {
                view
            }
        }
    }

    /**
     * text is var so setText can store the latest value; the empty companion object lets extension
     * members be declared on the class.
     */
    data class SwitcherRankItemData(
        val type: String,
        var text: CharSequence?,
        @DrawableRes val iconRes: Int,
        val onClickBlock: ((SwitcherRankItemData) -> Unit)? = null
    ) {
        companion object
    }
}
