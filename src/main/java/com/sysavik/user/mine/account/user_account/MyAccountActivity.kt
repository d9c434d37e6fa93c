/*
 * Shows the user's coin and bean balances, each card opening its own screen through a router path.
 * initWithBundle registers lifecycle-bound observers on the two balances held by CurrencyService.
 * Only after that does it ask the service to query them, so the values published by that query
 * reach the views. A null balance is shown as the literal "0", and any other value is formatted by
 * NumberFormatUtils.
 */
package com.sysavik.user.mine.account.user_account

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.user.R
import kotlinx.android.synthetic.main.user_activity_my_account.*
import router.RouterHolder

@Route(path = "/account/activity")
class MyAccountActivity : EmptyPresenterBaseActivity() {

    override val titleResId: Int? = R.string.my_account

    override fun getLayoutId() = R.layout.user_activity_my_account

    override fun initWithBundle(bundle: Bundle?) {
        ele_coin_bk.setThrottledClickListener {
            RouterHolder.getInstance().build("/elecoin_recharge/activity").navigation()
        }
        ele_bean_bk.setThrottledClickListener {
            RouterHolder.getInstance().build("/my_elebean/activity").navigation()
        }

        // The observers are registered before the query call so that its result is not missed.
        observeBalances()
        CurrencyService.queryMyCurrency()

    }

    private fun observeBalances() {
        with(CurrencyService) {
            coinBalance.observe(this@MyAccountActivity) { updateEleCoinCount(it) }
            beanBalance.observe(this@MyAccountActivity) { updateEleBeanCount(it) }
        }
    }

    /**
     * Declared as an extension on its own class, so this refers to the activity and its synthetic
     * views resolve the same way.
     */
    private fun MyAccountActivity.updateEleCoinCount(balance: Long?) {
        if (balance == null) {
            ele_coin_count.text = "0"
            return
        }
        ele_coin_count.text = NumberFormatUtils.formatBalance(balance)
    }

    private fun MyAccountActivity.updateEleBeanCount(balance: Long?) {
        if (balance == null) {
            ele_bean_count.text = "0"
            return
        }
        ele_bean_count.text = NumberFormatUtils.formatBalance(balance)
    }
}
