/*
 * Binds one SolleZoGiftItem to an exchangeable gift row. onItemViewCreated looks the views up once
 * and caches them in nullable fields, and onBind then fills them for each item; if onBind runs
 * first, the text and visibility updates are skipped. Tapping exchange passes the item to the
 * callback set through setOnItemClickListener, but only while LoginChecker reports a logged-in
 * user.
 */
package app.sollezo.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.aspect.LoginChecker
import app.sollezo.SolleZoGiftItem
import app.sollezo.getGiftValueText
import app.sollezo.getPeriodText
import com.sysavik.lib_common.util.ImageLoadUtils as ImageLoader
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.showme.av.R

class SolleZoGiftAdapter : BaseRecycleHolder<SolleZoGiftItem, Any>() {
    private var giftIcon: ImageView? = null
    private var countView: TextView? = null
    private var giftTypeNameView: TextView? = null
    private var giftNameView: TextView? = null
    private var giftValueView: TextView? = null
    private var solleZoCostView: TextView? = null
    private var exchangeView: View? = null
    private var onItemClick: ((SolleZoGiftItem) -> Unit)? = null

    override var layoutId = R.layout.magic_crystal_gift_item
    fun getLayoutId2(): Int = layoutId

    override fun onItemViewCreated(itemView: View) {
        giftIcon = itemView.findViewById(R.id.gift_icon)
        giftTypeNameView = itemView.findViewById(R.id.gift_type_name)
        giftNameView = itemView.findViewById(R.id.gift_name)
        giftValueView = itemView.findViewById(R.id.gift_value)
        solleZoCostView = itemView.findViewById(R.id.magic_crystal_cost)
        exchangeView = itemView.findViewById(R.id.exchange)
        countView = itemView.findViewById(R.id.award_count)
    }

    override fun onBind(position: Int, data: SolleZoGiftItem, uiData: Any) {
        // The listener is replaced on every bind, so a recycled row passes the item it shows now
        // rather than an earlier one.
        exchangeView?.setOnClickListener { view ->
            onExchangeClick(data, view)
        }

        ImageLoader.loadWithPlaceholder(data.gifticon, giftIcon, R.drawable.gift_place_hoder, "style/2x")
        giftTypeNameView?.text = data.giftTypeName
        giftNameView?.text = data.giftName

        // The range is inclusive: giftType 4 to 7 uses getPeriodText, while 3 or 8 uses
        // getGiftValueText.
        val giftValueText = when (data.giftType) {
            in 4..7 -> data.getPeriodText()

            else -> data.getGiftValueText()
        }

        if (!giftValueText.isNullOrEmpty()) {
            giftValueView?.text = giftValueText
        } else {
            // The text is blanked instead of skipped, so a recycled row does not keep the previous
            // item's value.
            giftValueView?.text = ""
        }

        solleZoCostView?.text = data.giftCost.toString()
        // A count of 3 shows "x3"; a count of 1 or 0 hides the badge with GONE.
        if (data.count > 1) {
            countView?.text = "x${data.count}"
            countView?.visibility = View.VISIBLE
        } else {
            countView?.visibility = View.GONE
        }
    }

    private fun onExchangeClick(data: SolleZoGiftItem, view: View) {
        // A logged-out tap returns without a callback; a null callback also makes the tap do
        // nothing.
        if (!LoginChecker.isLoggedIn()) {
            return
        }
        onItemClick?.invoke(data)
    }

    fun setOnItemClickListener(callback: ((SolleZoGiftItem) -> Unit)?) {
        onItemClick = callback
    }
}
