/*
 * Shows a rounded, bordered banner that cycles award announcements through a TextSwitcher, one
 * item at a time. After start(), each end of the switcher's in-animation pulls the next item from
 * onGetNextItem, turns its nickname and prize names into HTML text, widens the incoming TextView
 * to the text's full width and sets the animation duration from the text length. stop() clears the
 * animing flag so that the next animation end does not load another item. The border and
 * background are painted on the canvas before the child views.
 */
package com.sysavik.module_av.mirora.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Html
import android.text.Layout
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.learn.native_richtextpraser.ui.drawunit.BackgroundBorderDrawUnit
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DataObject2
import com.sysavik.lib_common.util.kt.joinLimited
import com.sysavik.module_av.mirora.data.LoadCarouselDataItem
import com.sysavik.showme.av.R
import richtext.RichTextCodec
import kotlin.math.ceil

class AwardMarqueeView: ConstraintLayout {

    /**
     * True between start() and stop(); onAnimationEnd checks it to decide whether to load the next
     * item.
     */
    var animing: Boolean = false
        private set

    /**
     * When this is unset or returns null, updateText sets no text, so no new in-animation runs and
     * the cycle halts.
     */
    var onGetNextItem:(()->LoadCarouselDataItem?)? = null


    override fun draw(canvas: Canvas) {
        val width = width
        val height = height
        // The drawer is built on the first draw and reused; each call passes it the view's current
        // width and height.
        if(borderDrawer == null) {
            borderDrawer = BackgroundBorderDrawUnit().also {
                it.setHeightDimen(
                    RichTextCodec.DimenNode().also { it.size = "parent" })
                it.setWidthDimen(
                    RichTextCodec.DimenNode().also { it.size = "parent" })
                it.setBorderWidthDimen(
                    RichTextCodec.DimenNode().also { it.size = "1px" })
                // With a horizontal gradient, the border fades from the opaque color to fully
                // transparent across the width.
                it.setBorderColors(
                    intArrayOf(0xFFB0B9FF.toInt(), 0x00000000.toInt()))
                it.setBorderGradientVertical(false)
                it.setBackgroundColor(0x802E1D55.toInt())
                it.setBackgroundGradientVertical(false)
                val radius = AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_11).toLong()
                it.setCornerRadii4(listOf(radius, radius, radius, radius))
            }
        }
        // Drawn before super.draw so the children paint over the border and background.
        borderDrawer?.draw(canvas, width, height)
        super.draw(canvas)
    }

    private var borderDrawer: BackgroundBorderDrawUnit? = null

    private var switcher: TextSwitcher? = null

    /**
     * The lazy block makes inflation and listener setup run once, whichever constructor is called;
     * NONE skips locking.
     */
    private val initView by lazy(LazyThreadSafetyMode.NONE) {
        setBackgroundColor(Color.TRANSPARENT)

        inflate(context, R.layout.award_marquee_view, this)

        switcher = findViewById<TextSwitcher>(R.id.switcher).also {
            it?.inAnimation?.interpolator = LinearInterpolator()
            it?.inAnimation?.setAnimationListener(object: Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation?) {

                }
                // Chains the marquee: each finished in-animation brings in the next text until
                // animing is cleared.
                override fun onAnimationEnd(animation: Animation?) {
                    if (!animing) return
                    updateText()
                }
                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
    }

    constructor(context: Context) : super(context){
        initView
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs){
        initView
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle){
        initView
    }

    private fun updateText(){
        val next = onGetNextItem?.invoke() ?: return
        val text = buildMarqueeText(next)
        // longer text stays on screen longer
        switcher?.inAnimation?.duration = (text.field1 * 500) + 1500L
        // the text is laid out whole, as wide as itself (past the bar's end), so the in-animation carries all of it across
        (switcher?.nextView as? TextView)?.let { it.layoutParams = it.layoutParams.apply { width = ceil(Layout.getDesiredWidth(text.field2, it.paint)).toInt() + it.compoundPaddingLeft + it.compoundPaddingRight } }
        switcher?.setText(text.field2)
    }

    /**
     * Returns the raw character count as field1 and the formatted text as field2. For nickname
     * "Ann" and prizes "Rose" and "Cake", the count is 3+4+4=11, so updateText sets 11*500+1500 =
     * 7000 ms.
     */
    private fun buildMarqueeText(item: LoadCarouselDataItem): DataObject2<Int, Spanned>{
        var num = 0

        // The counted length uses the raw nickname and gift names before HTML escaping, so
        // entities such as &amp; do not inflate the duration.
        num += item.nickname.length
        val nickname = TextUtils.htmlEncode(item.nickname)

        // The separator goes before every name except the first, and it is not added to the count.
        val giftNames = if (item.prizeNames == null) "" else
            item.prizeNames!!.joinLimited(0) { index, name ->
            num += name.length
            if (index != 0) "、$name" else name
        }?.let {
            // Escaping makes characters such as < in names show as text instead of being parsed by
            // Html.fromHtml.
            TextUtils.htmlEncode(it)
        } ?: ""

        // The string resource is the HTML template, with the escaped nickname and gift names as
        // its two arguments.
        val text = AppContext.applicationContext.resources.getString(R.string.mirora_award_marquee, nickname, giftNames)
        return DataObject2(num, Html.fromHtml(text))
    }

    /**
     * Shows the first item at once; onAnimationEnd brings in the later ones.
     */
    fun start(){
        animing = true
        updateText()
    }

    fun stop(){
        animing = false
        // animing is cleared before the cancels, so any end callback that comes after them returns
        // without loading another item.
        switcher?.inAnimation?.cancel()
        switcher?.outAnimation?.cancel()
    }

}
