/*
 * Binds one SolleZoGiftItem to a history row: the formatted date, icon, type and gift names, an
 * optional count badge, the value or period text, and the cost. onItemViewCreated looks the views
 * up once and caches them, and onBind only writes to them, so it relies on that lookup having run.
 */
package app.sollezo.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.sollezo.SolleZoGiftItem
import app.sollezo.getGiftValueText
import app.sollezo.getPeriodText
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.ImageLoadUtils as ImageLoader
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.showme.av.R

class SolleZoHistoryAdapter : BaseRecycleHolder<SolleZoGiftItem, Any>() {

    private var dateView: TextView? = null
    private var awardIcon: ImageView? = null
    private var giftTypeNameView: TextView? = null
    private var awardCountView: TextView? = null
    private var awardNameView: TextView? = null
    private var awardValueView: TextView? = null
    private var awardCostView: TextView? = null

    override var layoutId = R.layout.av_magic_crystal_history_item
    fun getLayoutId2(): Int = layoutId

    override fun onItemViewCreated(itemView: View) {
        dateView = itemView.findViewById(R.id.date)
        awardIcon = itemView.findViewById(R.id.award_icon)
        giftTypeNameView = itemView.findViewById(R.id.gift_type_name)
        awardCountView = itemView.findViewById(R.id.award_count)
        awardNameView = itemView.findViewById(R.id.award_name)
        awardValueView = itemView.findViewById(R.id.award_value)
        awardCostView = itemView.findViewById(R.id.award_cost)
    }

    override fun onBind(position: Int, data: SolleZoGiftItem, uiData: Any) {
        ImageLoader.loadWithPlaceholder(data.gifticon, awardIcon, R.drawable.gift_place_hoder, "style/2x")


        dateView?.text = DateUtils3.formatDate(data.date)
        giftTypeNameView?.text = (data.giftTypeName)

        // The badge appears only above one: a count of 2 shows "x2", and a count of 1 hides it.
        if (data.count > 1) {
            awardCountView?.text = "x${data.count}"
            awardCountView?.visibility = View.VISIBLE
        } else {
            awardCountView?.visibility = View.GONE
        }

        awardNameView?.text = (data.giftName)

        // Types 4 to 7 inclusive show period text; every other type shows value text.
        val giftValueText = when (data.giftType) {
            in 4..7 -> data.getPeriodText()

            else -> data.getGiftValueText()
        }

        // Unlike the gift list, which blanks the text, this row hides the whole value view for
        // null or empty text. A later non-empty bind sets it back to VISIBLE, so recycled rows
        // recover.
        if (!giftValueText.isNullOrEmpty()) {
            awardValueView?.visibility = View.VISIBLE
            awardValueView?.text = giftValueText
        } else {
            awardValueView?.visibility = View.GONE
        }

        awardCostView?.text = (data.giftCost.toString())
    }
}
