/*
 * A compound award card that inflates a layout chosen through a styleable attribute and binds an
 * AwardViewData to its child views. Construction resolves the layout and caches the child views.
 * setData, called later and possibly more than once, sets every child's visibility and text from
 * the data. The see-more label calls onClickSeeMore only while clickToMoreEnable is set.
 */
package com.sysavik.module_av.mirora.view

import java.math.RoundingMode
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.kt.formatOptionalTwoDecimal
import com.sysavik.showme.av.R

class MiroRaAwardView : ConstraintLayout {
    private lateinit var giftName: TextView
    private lateinit var type: TextView
    private lateinit var count: TextView
    private lateinit var icon: ImageView
    private lateinit var beancount: TextView
    private lateinit var clickSeeMore: TextView
    private lateinit var hitRate: TextView
    private lateinit var type_name_bk: View
    /**
     * Invoked by a see-more tap, but only after setData has attached the click listener; if it is
     * null, the tap does nothing.
     */
    var onClickSeeMore: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initViews(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initViews(attrs, defStyle)
    }

    private fun initViews(attrs: AttributeSet?, defStyle: Int) {
        var modeResId = R.layout.magic_divine_award_view
        context.theme.obtainStyledAttributes(attrs, R.styleable.MiroRaAwardView, defStyle, 0).let { a ->
            for (i in 0 until a.indexCount) {
                a.getIndex(i).let { attr ->
                    when (attr) {
                        // Only the layout attribute is read, so any substitute layout must define
                        // every id looked up below, or findViewById returns null into a non-null
                        // field.
                        R.styleable.MiroRaAwardView_layout -> {
                            modeResId = a.getResourceId(attr, R.layout.magic_divine_award_view)
                        }
                    }
                }
            }
            // The TypedArray is recycled once reading is done, as the Android API requires.
            a.recycle()
        }

        // Passing this as the root attaches the inflated children directly to this
        // ConstraintLayout.
        inflate(context, modeResId, this).let { rootView ->
            icon = rootView.findViewById(R.id.award_icon)
            type = rootView.findViewById(R.id.award_type)
            count = rootView.findViewById(R.id.award_count)
            giftName = rootView.findViewById(R.id.award_name)
            beancount = rootView.findViewById(R.id.award_beancount)
            clickSeeMore = rootView.findViewById(R.id.award_click_see_more)
            hitRate = rootView.findViewById(R.id.award_hit_rate)
            type_name_bk = rootView.findViewById(R.id.type_name_bk)
        }
    }

    private fun handleSeeMoreClick(view: View?) {
        onClickSeeMore?.invoke()
    }

    data class AwardViewData(
        val awardName: String = "",
        val awardTypeName: String? = null,
        val awardCount: Int = 0,
        val awardValueCount: Int = 0,
        val awardValueType: Int = 1,
        val awardIconUrl: String? = null,
        val awardRate: Double? = null,
        val clickToMoreEnable: Boolean = false,
        val prizeId: Long? = null,
        val awardType: Int? = 0,
    )

    fun setData(data: AwardViewData) {
        ImageLoadUtils.loadWithStyle(data.awardIconUrl, icon, "style/2x")
        /**
         * An awardType of 4 hides the type label even when a name is present.
         */
        if (data.awardTypeName.isNullOrEmpty() || data.awardType == 4) {
            type_name_bk.visibility = View.GONE
            type.visibility = View.GONE
        } else {
            type_name_bk.visibility = View.VISIBLE
            type.visibility = View.VISIBLE
            type.text = data.awardTypeName
        }
        if (data.awardCount >1) {
            count.visibility = View.VISIBLE
            count.text = "x${data.awardCount}"
        } else {
            // INVISIBLE, not GONE, keeps the count's space in the layout when the count is 0 or 1.
            count.visibility = View.INVISIBLE
        }
        giftName.text = data.awardName
        if (data.clickToMoreEnable) {
            clickSeeMore.visibility = View.VISIBLE
            // Enabling see-more replaces the value text, so the bean count is hidden here.
            clickSeeMore.setOnClickListener { handleSeeMoreClick(it) }
            beancount.visibility = View.GONE
        } else {
            clickSeeMore.visibility = View.GONE
            // The listener is cleared because setData may run again on the same view with see-more
            // disabled.
            clickSeeMore.setOnClickListener(null)
            // For example, awardType 3 with awardValueCount 10 and awardCount 3 shows "30"
            // followed by a label: any awardValueType other than 0 selects my_elebean_title, and 0
            // selects elecoin2.
            val canSetBeanCount=data.awardValueCount>0 && (data.awardType==1 || data.awardType==3)
            beancount.visibility = if (canSetBeanCount) View.VISIBLE else View.GONE
            val beanCountText=if (canSetBeanCount) "${data.awardValueCount * data.awardCount}" + (if (data.awardValueType!=0) AppContext.applicationContext.resources.getString(R.string.my_elebean_title) else AppContext.applicationContext.resources.getString(R.string.elecoin2)) else ""
            beancount.text = beanCountText
        }
        if (data.awardRate != null) {
            hitRate.visibility = View.VISIBLE
            hitRate.text = data.awardRate.formatOptionalTwoDecimal(RoundingMode.HALF_EVEN) + "%"
        } else {
            hitRate.visibility = View.GONE
        }
    }
}
