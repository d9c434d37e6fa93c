/*
 * Drives the bean account screen. It wires the toolbar rule icon and four throttled taps to the
 * detail, exchange, gift pack and presented screens, then binds three live data sources to the
 * view. The balance comes from CurrencyService, the frozen flag from MySeleBeanViewModel and the
 * presented entry state from SendPackService. Each observer is tied to this activity's lifecycle
 * and returns early on null or non-empty values instead of clearing the view.
 */
package com.sysavik.user.mine.account.user_account.elebean

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.view.setViewVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.http.elebean.data.EleBeanInfoData
import com.sysavik.lib_common.http.elebean.serviceapi.SendPackService
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.common.kt.ViewUtils
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.user.R
import com.sysavik.user.mine.account.user_account.elebean.detail.BalanceEleBeanDetailActivity
import com.sysavik.user.mine.account.user_account.elebean.dialog.EleBeanIntroDialogFragment
import com.sysavik.user.mine.account.user_account.elebean.dialog.EleBeanPresentedDialog
import com.sysavik.user.mine.account.viewmodel.MySeleBeanViewModel
import kotlinx.android.synthetic.main.user_activity_my_ele_bean.*
import router.RouterHolder

@Route(path = "/my_elebean/activity")
class MyEleBeanActivity : EmptyPresenterBaseActivity() {

    // ================= ViewModel =================
    private var viewModel: MySeleBeanViewModel? = null

    // ================= Title =================
    private var titleRes: Int? = R.string.my_elebean_title

    // ================= Lifecycle =================

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is assigned before super.onCreate, so any setup the base class runs from
        // onCreate already finds a non-null viewModel.
        viewModel = ViewModelProvider(this)[MySeleBeanViewModel::class.java]
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int = R.layout.user_activity_my_ele_bean

    // ================= Title / ToolBar =================

    override fun setupToolBar(toolBar: ToolBarView?) {
        super.setupToolBar(toolBar)
        // Both calls use safe access, so with a null toolbar no rule icon or click handler is set.
        toolBar?.setRightImage(R.drawable.ic_rule)
        toolBar?.setOnRightClickListener { view ->
            onIntroClicked(view)
        }
    }

    override val titleResId: Int? get() = titleRes

    private fun onIntroClicked(view: View) {
        EleBeanIntroDialogFragment().showInActivity(this, true)
    }

    // ================= Init =================

    override fun initWithBundle(savedInstanceState: Bundle?) {

        // elebean detail 点击跳转
        val elebeanDetail: TextView = elebean_detail
        ViewUtils.setThrottledClickListener(elebeanDetail) {
            BalanceEleBeanDetailActivity.start()
        }

        // elebean change 点击跳转
        val elebeanChange: BackgroundView = elebean_excharge
        ViewUtils.setThrottledClickListener(elebeanChange) {
            // The exchange screen is opened by route path rather than by class, through the shared
            // router instance.
            RouterHolder.getInstance().build("/elebean_recharge/activity")
                .navigation()
        }

        // elebean 礼包说明
        val elebeanPack: TextView = elebean_packet
        ViewUtils.setThrottledClickListener(elebeanPack) {
            EleBeanGiftPactActivity.launch()
        }

        val eleBeanPresented: TextView = ele_bean_presented
        ViewUtils.setThrottledClickListener(eleBeanPresented) {
            EleBeanPresentedDialog.show(this)
        }

        CurrencyService.beanBalance.observe(this, { onCountChanged(it) })
        // The observer is registered before loadEleBeanInfo, so the loaded info reaches
        // onFrozenChanged even if it is posted right away.
        viewModel?.eleBeanInfo?.observe(this, { onFrozenChanged(it) })
        viewModel?.loadEleBeanInfo()

        // The entry state is refreshed and then observed. The observer receives whatever
        // beanEntryData currently holds or next posts.
        SendPackService.queryEntryState()
        SendPackService.beanEntryData.observe(this, { onPresentedChanged(it) })
    }

    // ================= Observers =================

    private fun onCountChanged(status: Long?) {
        // A null balance returns early and leaves the last shown count in place.
        status?:return
        val count: TextView = elebean_count
        // The raw Long is passed through NumberFormatUtils.format before it is displayed.
        count.text = NumberFormatUtils.format(status)
    }

    private fun onFrozenChanged(info: EleBeanInfoData?) {
        info ?: return
        val tip: TextView = elebean_frozen_tip
        // Frozen accounts show the tip; otherwise it is GONE, so it takes no layout space.
        tip.visibility = if (info.isAccountFrozen) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun onPresentedChanged(info: Pair<String?, Boolean>) {
        // Visibility is only applied when first is null or empty: ("", true) shows the entry,
        // while ("x", false) returns early and leaves the entry as it was.
        if (!TextUtils.isEmpty(info.first)) return
        val eleBeanPresented: TextView = ele_bean_presented

        eleBeanPresented.setViewVisible(info.second)
    }

}
