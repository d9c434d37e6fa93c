/*
 * Footer row that shows the amount still needed, with the number coloured inside a localized
 * sentence, and forwards taps on the recharge button to an optional listener. onBind formats the
 * TailData amount and rebinds the click handler each time. The listener field is read only when a
 * tap happens, so setRechargeListener can be called before or after binding.
 */
package com.sysavik.user.mine.account.user_account.elebean.holder

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.user.R

class RechargeTailHolder : BaseRecycleHolder<RechargeTailHolder.TailData, Any>() {

    override val layoutId = R.layout.user_elebean_rechange_tail_item

    private var costView: TextView? = null

    private var rechargeListener:(()->Unit)? = null


    override fun onItemViewCreated(itemView: View) {
        itemView.apply {
            costView = findViewById(R.id.cost_elecoin)
        }
    }

    override fun onBind(position: Int, data: TailData, uiData: Any) {

       showNeedCoin(data.getNeedEleCoin())

       // The view is looked up and its listener replaced on every bind rather than once at
       // creation.
       itemView.findViewById<View>(R.id.elebean_rechange).setOnClickListener {
           notifyRecharge(this,it)
       }
    }

    private fun notifyRecharge(holder: RechargeTailHolder, view: View) {
        holder.rechargeListener?.invoke()
    }

    private fun showNeedCoin(needCoin:Long) {

        val numStr = NumberFormatUtils.format(needCoin)
        val value = AppContext.applicationContext.resources.getString(R.string.need_elebean, numStr)
        // The first occurrence of the formatted number in the resolved string marks where the
        // coloured span starts.
        val startIndex = value.indexOf(numStr)

        // Highlight the amount inside the text
        costView?.let {
            val spannable = SpannableString.valueOf(value)
            // The colour literal exceeds Int range, so Kotlin types it as Long and toInt() turns
            // it into the ARGB int the span expects.
            spannable.setSpan(ForegroundColorSpan(0xFFFFE239.toInt()),startIndex,startIndex + numStr.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = spannable
        }
    }

    fun setRechargeListener(listener:(()->Unit)?){
        rechargeListener = listener
    }

    /**
     * With no argument, the required amount defaults to 0.
     */
    class TailData(private val needEleCoin:Long = 0L){

        fun getNeedEleCoin() = needEleCoin
    }

}
