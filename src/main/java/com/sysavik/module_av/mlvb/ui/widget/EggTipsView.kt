/*
 * Builds a pill-shaped tip in code: an icon and a one- or two-line title inside contentLayout,
 * which is the only child of this view. showTips fills the title with a styled, partly clickable
 * text from buildTitle and loads the icon. After a post, it paints the background with one of four
 * colour schemes through applyBackground and buildGradient. The background depends on the title's
 * line count, so it has to be applied after the new text is set. The colour spans made in init are
 * reused by every buildTitle call.
 */
package com.sysavik.module_av.mlvb.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.showme.av.R

import log.Logger

/**
 * @file:EggTipsView
 * @description:砸蛋面板tips类
 */
class EggTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {


    /**
     * Holds the icon and title and carries the background, so the gradient wraps only the content
     * and not this outer layout.
     */
    private val contentLayout: RelativeLayout
    private val iconView: ImageView
    private val titleView: TextView
    private val highlightSpan: ForegroundColorSpan
    private val whiteSpan: ForegroundColorSpan
    /**
     * Created once and attached to each new SpannableStringBuilder; highlightSpan's colour is also
     * read by TipsClickSpan.
     */
    private val paleYellowSpan: ForegroundColorSpan

    companion object {
        const val DEFAULT_SPACING = 8
    }

    init {
        contentLayout = RelativeLayout(context)
        contentLayout.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        iconView = ImageView(context)
        iconView.id = generateViewId()
        // The icon gets no layout rule, so it sits at the top-left of contentLayout, and the title
        // does too; the wide leading gap that buildTitle adds keeps the text to the right of the
        // icon.
        iconView.layoutParams = LayoutParams(
            AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_18),
            AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_22)
        ).apply {
            setMargins(
                AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_8),
                AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_1),
                0,
                AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_1)
            )
        }
        iconView.scaleType = ImageView.ScaleType.FIT_XY
        contentLayout.addView(iconView)

        titleView = TextView(context)
        titleView.id = generateViewId()
        // The dimension is already in pixels, so the unit is given as px to avoid scaling it a
        // second time.
        titleView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(R.dimen.d_14).toFloat()
        )
        titleView.setTextColor(Color.parseColor("#FFE000"))
        // Limits the width, so long text wraps to more lines, and buildGradient then picks the
        // smaller corner radius.
        titleView.maxWidth =
            AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_242)
        // Adds a fixed extra gap between lines and keeps the normal line height (multiplier 1).
        titleView.setLineSpacing(titleView.resources.getDimension(R.dimen.d_2), 1f)
        titleView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            .apply {
                setMargins(
                    AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_8),
                    AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_2),
                    AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_8),
                    AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_2)
                )
            }
        contentLayout.addView(titleView)

        addView(contentLayout)

        highlightSpan =
            ForegroundColorSpan(Color.parseColor("#FFE000")) // 高亮颜色为 #FFE000
        whiteSpan = ForegroundColorSpan(Color.WHITE) // 白色
        paleYellowSpan =
            ForegroundColorSpan(Color.parseColor("#FFF79F")) // 浅黄色

    }

    /**
     * Draws a 1dp border by stacking two rounded rectangles. The outer one is filled with
     * borderArray, and the inner one, filled with bgArray, is inset by borderWidth on every side,
     * so only a 1dp rim of the outer gradient shows. Both use the same radius, picked from
     * titleView.lineCount: d_21 for a single line (or 0, before layout) and d_8 for more lines.
     * The result only fits the current text if the title has been laid out.
     */
    private fun buildGradient(bgArray: IntArray, borderArray: IntArray): Drawable {
        //获取标题行数更新背景
        Logger.d("EggTipsView", "buildGradient title.lineCount=${titleView.lineCount}  title.text=${titleView.text}")
        val gradient = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            colors = borderArray
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            cornerRadius = context.resources.getDimensionPixelSize(
                if (titleView.lineCount > 1) R.dimen.d_8 else R.dimen.d_21
            ).toFloat()
        }


        val gradientInside = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            colors = bgArray // 渐变色数组
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            cornerRadius = context.resources.getDimensionPixelSize(
                if (titleView.lineCount > 1) R.dimen.d_8 else R.dimen.d_21
            ).toFloat()
        }

        // Converts 1dp to whole pixels; at a density of 3 this gives an inset of 3px on each side.
        val borderWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            resources.displayMetrics
        ).toInt()
        val layers = arrayOf(
            gradient,
            InsetDrawable(
                gradientInside,
                borderWidth,
                borderWidth,
                borderWidth,
                borderWidth
            )
        )
        return LayerDrawable(layers)
    }

    /**
     * Stands in for one space character with an empty gap of exactly spaceWidth pixels, whatever
     * the paint or font, so buildTitle can set the width of each separator.
     */
    inner class SpaceSpan(private val spaceWidth: Int) : ReplacementSpan() {
        override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            return spaceWidth
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            // 不需要绘制任何内容，仅使用空格来创建间隙
        }
    }

    /**
     * 构建提示文本：名字 + 描述 + 次数，名字可点击
     */
    private fun buildTitle(
        name: String,
        doSomeThing: String,
        times: String,
        onClick: () -> Unit
    ): SpannableStringBuilder {

        // Layout of the text: index 0 is a leading space, then the name, a space, the description,
        // a space and the times text. Example: name "abc", description "xy" and times "X10" give "
        // abc xy X10", length 11. The name is 1..4, the spaces are 4..5 and 7..8, the description
        // is 5..7 and the times text is 8..11. Every range below comes from these offsets.
        val textDisplay =
            " ${name} $doSomeThing $times"
        val spannable =
            SpannableStringBuilder(textDisplay) // 待显示的文本，前面预留一个空格

        // 开头的空格替换为较宽的间隙，其余分隔空格替换为较窄的间隙
        val firstSpace =
            SpaceSpan(AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_4))
        val secondSpace =
            SpaceSpan(AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_22))
        // The wide d_22 gap goes on the leading space at index 0; despite the names, firstSpace
        // (d_4) is used for the gap after the name.
        spannable.setSpan(secondSpace, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        spannable.setSpan(
            highlightSpan,
            1,
            name.length + 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        ) // 姓名

        spannable.setSpan(
            whiteSpan,
            name.length + 2,
            name.length + 2 + doSomeThing.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        ) // 做了啥

        // When times is empty, as it is for types other than 1 and 3 or when isTen is false, this
        // range is empty and the text ends in a narrow gap.
        spannable.setSpan(
            paleYellowSpan,
            name.length + 2 + doSomeThing.length + 1,
            spannable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        ) // 轮数

        spannable.setSpan(firstSpace, name.length + 1, name.length + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            SpaceSpan(AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_4)),
            name.length + 2 + doSomeThing.length,
            name.length + 2 + doSomeThing.length + 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Covers the same range as highlightSpan, so only the name responds to taps; this works
        // only because showTips sets LinkMovementMethod on the title.
        val tipsClickSpan = TipsClickSpan(onClick, this@EggTipsView)
        spannable.setSpan(tipsClickSpan, 1, name.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannable

    }

    /**
     * Each type from 1 to 4 has its own background and border colours; any other type leaves the
     * existing background unchanged. The border gradient always ends in the same semi-transparent
     * white. Type 4 uses four background stops instead of three.
     */
    private fun applyBackground(type: Int, view: EggTipsView) {
        if (type == 1) { // 调用 buildGradient 方法并设置为背景
            view.contentLayout.background = view.buildGradient(
                intArrayOf(
                    Color.parseColor("#000EB2"),
                    Color.parseColor("#3768E9"),
                    Color.parseColor("#27B6F1")
                ), intArrayOf(Color.parseColor("#21C0FF"), Color.parseColor("#B5FFFFFF"))
            )
        } else if (type == 2) {
            view.contentLayout.background = view.buildGradient(
                intArrayOf(
                    Color.parseColor("#D90174"),
                    Color.parseColor("#D52CEE"),
                    Color.parseColor("#A852FE")
                ), intArrayOf(Color.parseColor("#FFA5E6"), Color.parseColor("#B5FFFFFF"))
            )
        } else if (type == 3) {
            view.contentLayout.background = view.buildGradient(
                intArrayOf(
                    Color.parseColor("#5C00B4"),
                    Color.parseColor("#C12AF9"),
                    Color.parseColor("#FF5DE4")
                ), intArrayOf(Color.parseColor("#D89DFF"), Color.parseColor("#B5FFFFFF"))
            )
        } else if (type == 4) {
            view.contentLayout.background = view.buildGradient(
                intArrayOf(
                    Color.parseColor("#EB2424"),
                    Color.parseColor("#EC3232"),
                    Color.parseColor("#EB2424"),
                    Color.parseColor("#FF9D1F")
                ), intArrayOf(Color.parseColor("#BA0000"), Color.parseColor("#B5FFFFFF"))
            )
        }
    }

    /**
     * A ClickableSpan by default underlines its text and paints it in the link colour;
     * updateDrawState undoes both so the tappable name keeps the highlight colour.
     */
    private class TipsClickSpan(
        private val clickAction: () -> Unit,
        private val eggTipsView: EggTipsView
    ) :
        ClickableSpan() {

        override fun onClick(widget: View) {
            // 处理点击事件的操作
            clickAction()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = eggTipsView.highlightSpan.foregroundColor
        }
    }

    /**
     * Sets the title, movement method and icon at once, and sets the background later. The times
     * text is "X10" only when isTen is true and the type is 1 or 3. Calling it again replaces the
     * text and click action, and with a type from 1 to 4 it also replaces the background.
     */
    fun showTips(
        iconUrl: String,
        titleStr: String,
        poolName: String,
        type: Int,
        isTen: Boolean,
        onClick: () -> Unit
    ) {

        titleView.text = buildTitle(
            titleStr,
            AppContext.applicationContext.resources.getString(R.string.egg_smash_tips_desc, poolName),
            if (isTen && (type == 1 || type == 3)) "X10" else "",
            onClick
        )
        titleView.movementMethod = LinkMovementMethod.getInstance()
        ImageLoadUtils.load(iconUrl, iconView)
        // Posted instead of run inline because buildGradient reads titleView.lineCount, which is
        // only valid once the new text has been laid out.
        titleView.post {
            applyBackground(type, this@EggTipsView)
        }
    }
}
