/*
 * Renders the header row of the recharge list: the account name, the avatar, two formatted
 * balances, and a button that opens the recharge screen through the router. onItemViewCreated
 * looks each view up once and caches it in a field, and onBind later fills those fields from a
 * HeadData. That order matters, because userHead is lateinit and reading it before
 * onItemViewCreated has run throws.
 */
package com.sysavik.user.mine.account.user_account.elebean.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sysavik.lib_common.http.elebean.data.EleBeanExchangeInfoData
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.user.R
import router.RouterHolder

class RechargeHeadHolder :
    BaseRecycleHolder<RechargeHeadHolder.HeadData, Any>() {

    override val layoutId = R.layout.user_elebean_rechange_head_item


    override fun onItemViewCreated(itemView: View) {
        itemView.apply {

            // The route path is built and navigated afresh on every tap, so no navigation state is
            // kept in the holder.
            findViewById<View>(R.id.elecoin_rechange).setThrottledClickListener {
                RouterHolder.getInstance().build("/elecoin_recharge/activity").navigation()
            }
            elecoinCountView = findViewById(R.id.elecoin_count)
            elebeanCountView = findViewById(R.id.elebean_count)
            accountNameView = findViewById(R.id.account_name)
            userHead = findViewById(R.id.user_head)
        }
    }

    override fun onBind(position: Int, data: HeadData, uiData: Any) {

        accountNameView?.text = data.getInfo().name

        // Prefer the fragment's Glide scope, fall back to the activity's
        val holderFragment = fragment
        (holderFragment?.let{Glide.with(it)}?:activity?.let{Glide.with(it)})?.load(data.getInfo().avatar)
            ?.apply(RequestOptions.placeholderOf(R.drawable.hd_default_avatar))
            ?.diskCacheStrategy(DiskCacheStrategy.ALL)
            ?.into(userHead)

        // If both fragment and activity are null, the safe-call chain above stops at null and no
        // avatar request is made. The name and the balances are still set in that case.
        elecoinCountView?.text = NumberFormatUtils.format(data.getEleCoin())

        elebeanCountView?.text = NumberFormatUtils.format(data.getEleBean())

    }

    /**
     * These views are nullable, so a missing view id only skips that text.
     */
    private var elecoinCountView:TextView? = null
    private var elebeanCountView: TextView? = null
    private lateinit var userHead: ImageView
    private  var accountNameView: TextView? = null

    /**
     * An immutable carrier for one header bind; its values are read only through the getters
     * below.
     */
    class HeadData(
        private val eleCoin: Long,
        private val eleBean: Long,
        private val info: EleBeanExchangeInfoData
    ){
        fun getInfo() = info
        fun getEleBean() = eleBean
        fun getEleCoin() = eleCoin

    }

}
