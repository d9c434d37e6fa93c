/*
 * Shows an exchange screen that converts the coin balance into the bean balance. It lists a head
 * row with both balances, rows of exchange items, and a tail row with the coin amount that the
 * selected item needs. The whole list is rebuilt from the view model's exchange info and
 * CurrencyService's current balances when either balance changes or an item is clicked. When the
 * screen is opened with type "game", it sends a start trace during setup. It sends a success trace
 * on the first bean-balance update after handleExchangeResult arms gameChargePending.
 */
package com.sysavik.user.mine.account.user_account.elebean

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.sysavik.lib_common.http.elebean.data.EleBeanExchangeItem
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.ClickThrottle
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.R
import com.sysavik.user.mine.account.user_account.elebean.holder.RechargeHeadHolder
import com.sysavik.user.mine.account.user_account.elebean.holder.RechargeItemHolder
import com.sysavik.user.mine.account.user_account.elebean.holder.RechargeTailHolder
import com.sysavik.user.mine.account.viewmodel.EleBeanReChangeViewModel
import router.RouterHolder

@Route(path = "/elebean_recharge/activity")
class EleBeanReChangeActivity : EmptyPresenterBaseActivity() {

    internal var viewModel: EleBeanReChangeViewModel? = null
    private var adapter: BaseRecycleViewAdapter? = null
    private var sourceType: String? = null
    /**
     * Set on a successful exchange and cleared after the next bean-balance update reports it, so
     * the success trace fires once per exchange.
     */
    internal var gameChargePending: Boolean = false
    override val titleResId: Int? = R.string.elecoin_rechange_bean
    /**
     * Shared with the exchange click path; handleExchangeResult resets it when it handles the
     * 20005 response.
     */
    internal val clickThrottle = ClickThrottle(2000)

    override fun getLayoutId(): Int = R.layout.user_activity_ele_bean_re_change

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so it is already set for any setup that the base class
        // runs during that call.
        viewModel = ViewModelProvider(this).get(EleBeanReChangeViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // Only the value "game" changes behaviour here: it turns on the start and success traces.
        sourceType = intent.getStringExtra("type")

        val rvRecharge = findViewById<RecyclerView>(R.id.rv_recharge)
        adapter = BaseRecycleViewAdapter(rvRecharge).apply {
            registerItemType(
                RechargeItemHolder::class.java,
                RechargeItemHolder.HolderData::class.java,
                Any::class.java,
                {
                    RechargeItemHolder().apply {
                        // The click arguments are ignored, and the whole list is rebuilt so that
                        // the head, the rows and the tail's needed amount all follow the new
                        // selection.
                        setItemClickListener { _, _ ->
                            submitItems(adpater)
                        }
                    }
                }
            )
            registerItemType(
                RechargeHeadHolder::class.java,
                RechargeHeadHolder.HeadData::class.java,
                Any::class.java
            )
            registerItemType(
                RechargeTailHolder::class.java,
                RechargeTailHolder.TailData::class.java,
                Any::class.java,
                {
                    RechargeTailHolder().apply {
                        setRechargeListener(ExchangeClickHandler(this@EleBeanReChangeActivity))
                    }
                }
            )
        }
        // The selection is stored on RechargeItemHolder itself rather than on this activity, so it
        // is set here before the adapter is attached.
        RechargeItemHolder.selectPosition(1)
        rvRecharge.adapter = adapter
        rvRecharge.layoutManager = LinearLayoutManagerWrapper(this, RecyclerView.VERTICAL, false)

        // The observers may run at once with the current balances; until loadExchangeInfo fills
        // exchangeInfo, buildItems returns an empty list and the screen stays blank.
        observeBalances()

        viewModel?.loadExchangeInfo()

        if (sourceType != null && TextUtils.equals(sourceType, "game")) {
            traceGameEvent("gameChargeStart")
        }
    }

    private fun observeBalances() {
        CurrencyService.let { cs ->
            cs.beanBalance.observe(this) { onEleBeanChanged(it) }
            cs.coinBalance.observe(this) { onEleCoinChanged(it) }
        }
    }

    private fun onEleCoinChanged(eleCoin: Long?) {
        // A null balance leaves the list unchanged.
        if (eleCoin == null) return
        adapter?.let { submitItems(it) }
    }

    private fun onEleBeanChanged(eleBean: Long?) {
        if (eleBean == null) return
        adapter?.let { submitItems(it) }
        // Fires only after a 200 exchange result has set the flag, and clearing it keeps later
        // balance updates from tracing again.
        if (sourceType != null && TextUtils.equals(sourceType, "game") && gameChargePending) {
            traceGameEvent("gameChargeSuccess")
            gameChargePending = false
        }
    }

    internal fun submitItems(adapter: BaseRecycleViewAdapter) {
        adapter.setItems(buildItems())
    }

    private fun buildItems(): List<Any> {
        // The list order is the head, then the item rows, then the tail. With no exchange info at
        // all, the list is empty.
        val exchangeInfo = viewModel?.exchangeInfo ?: return emptyList()
        val displayList = mutableListOf<Any>()

        val cs = CurrencyService
        // A balance that has not arrived yet is shown as 0.
        val eleCoin = cs.coinBalance.value ?: 0L
        val eleBean = cs.beanBalance.value ?: 0L

        val head = RechargeHeadHolder.HeadData(
            eleCoin = eleCoin,
            eleBean = eleBean,
            info = exchangeInfo
        )
        displayList.add(head)

        exchangeInfo.items?.let {
            displayList.addAll(RechargeItemHolder.groupIntoRows(it))
        }

        // Fallback example: with no selected item and a first item of 100 coins, the tail shows
        // 100. With a null item list, it shows 0.
        val selectedItem = findSelectedItem()
        val eleCoinAmount = selectedItem?.eleCoinAmount
            ?: exchangeInfo.items?.getOrNull(0)?.eleCoinAmount ?: 0L
        displayList.add(RechargeTailHolder.TailData(needEleCoin = eleCoinAmount))

        return displayList
    }

    /**
     * Uses the same fallback as buildItems, so the traced amount matches the tail row.
     */
    private fun getSelectedEleCoinAmount(): Long {
        val exchangeInfo = viewModel?.exchangeInfo ?: return 0L
        return findSelectedItem()?.eleCoinAmount
            ?: exchangeInfo.items?.getOrNull(0)?.eleCoinAmount ?: 0L
    }

    internal fun findSelectedItem(): EleBeanExchangeItem? {
        val adapter = this.adapter ?: return null
        // The selection has two levels. The selected position picks a row of HolderData, and the
        // selected index picks the item within that row. A missing row or an out-of-range index
        // gives null.
        val rowData = adapter.getItemOfType(
            RechargeItemHolder.HolderData::class.java,
            RechargeItemHolder.getSelectedPosition()
        ) ?: return null
        return rowData.getItems().getOrNull(RechargeItemHolder.getSelectedIndex())
    }

    private fun traceGameEvent(eventName: String) {
        val data = HashMap<String, String>()
        data["accessor_id"] = UserProfileCache.getInstance().uid
        data["accessor_nickname"] = UserProfileCache.getInstance().nickName
        // A null balance is sent as the text "null", because toString is called on a nullable
        // Long.
        data["eleCoin"] = CurrencyService.coinBalance.value.toString()
        data["eleBean"] = CurrencyService.beanBalance.value.toString()
        val traceService = RouterHolder.getInstance()
            .build("/trace/gameunion")
            .navigation() as TraceRouteService
        // The collected fields are sent as one JSON string.
        traceService.tracePendantClick(eventName, JSON.toJSONString(data))
    }

    internal fun traceSpendVirtualCurrency() {
        // The revenue is read from the selection at the moment of the call.
        TraceManager.getInstance().trace(
            TraceEvent.SpendVirtualCurrency,
            mapOf(
                TraceEventField.componentName to "Elecoin",
                TraceEventField.revenue to getSelectedEleCoinAmount().toString()
            )
        )
    }
}
