/*
 * Wallet screen that shows four balances from VMMyWallet and sends taps to their detail or
 * recharge screens. initWithBundle creates the view model and subscribes to walletInfo, then wires
 * the click handlers. onPageResume asks the model to reload, so the observer rewrites the four
 * TextViews whenever the page resumes. Every view is looked up through findViewCached and kept in
 * viewCache.
 */
package com.sysavik.user.mine.account.user_account.wallet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.widget.ToolBarView
import com.sysavik.user.R
import com.sysavik.user.mine.account.elebrick.EleBrickActivity
import com.sysavik.user.mine.account.user_earnings.StarAndLuckyBeanActivity
import com.sysavik.user.mine.account.viewmodel.VMMyWallet
import router.RouterHolder
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.LinkedHashMap
import java.util.Locale

@Route(path = "/my_wallet/activity")
class EleWalletActivity : EmptyPresenterBaseActivity() {

    /**
     * Stays null until observeWalletInfo assigns it, so a load requested before then is skipped by
     * the safe calls.
     */
    private var walletViewModel: VMMyWallet? = null

    /**
     * Maps view ids to views already found; ids whose lookup returned null are never stored and
     * get looked up again.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun getLayoutId(): Int = R.layout.activity_my_wallet

    override fun setupToolBar(toolBar: ToolBarView?) {
        super.setupToolBar(toolBar)
        toolBar?.setTitleText(AppContext.applicationContext.resources.getString(R.string.lantaren_wallet))
    }

    override fun onPageResume() {
        walletViewModel?.loadWalletInfo()
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // Must run before any resume-driven load, because it is where walletViewModel is created.
        observeWalletInfo()
        initListener()
    }

    /**
     * 格式化余额：达到11位数字时除以1000并添加'k'后缀
     */
    private fun formatBalance(balance: Long): String {
        // Worked example: 12345678901 has 11 characters, so it becomes 12345678 and prints as
        // 12,345,678k; 9999999999 has 10 and prints as 9,999,999,999.
        var value = balance
        var hasKSuffix = false

        // 达到11位时除以1000
        if (value.toString().length >= 11) {
            // Long division truncates, so the last three digits are dropped rather than rounded.
            value /= 1000
            hasKSuffix = true
        }

        // 格式化为千分位字符串
        val decimalFormat = DecimalFormat(",###", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).apply {
            roundingMode = RoundingMode.DOWN
        }
        // English symbols keep the grouping separator a comma whatever the device locale.
        val formatted = decimalFormat.format(value)

        return "$formatted${if (hasKSuffix) "k" else ""}"
    }

    private fun observeWalletInfo() {
        walletViewModel = ViewModelProvider(this).get(VMMyWallet::class.java)
        // Bound to this activity's lifecycle; a null walletInfo is ignored, and a null balance
        // sets the text to null, which leaves the TextView empty.
        walletViewModel?.walletInfo?.observe(this) { walletInfo ->
            walletInfo?.let {
                (findViewCached(R.id.tv_elecoin_num) as TextView).text =
                    it.eleCoinBalance?.let { balance -> formatBalance(balance) }
                (findViewCached(R.id.tv_elebean_num) as TextView).text =
                    it.eleBeanBalance?.let { balance -> formatBalance(balance) }
                (findViewCached(R.id.tv_elerich_num) as TextView).text =
                    it.eleDiamondBalance?.let { balance -> formatBalance(balance) }
                (findViewCached(R.id.tv_starcoin_num) as TextView).text =
                    it.starBalance?.let { balance -> formatBalance(balance) }
            }
        }
    }

    //初始化监听
    private fun initListener() {
        //防抖动点击事件
        //充值Button
        (findViewCached(R.id.elecoin_recharge) as TextView).clickWithTrigger {
            RouterHolder.getInstance().build("/elecoin_recharge/activity").navigation()
        }

        //电币层Button
        (findViewCached(R.id.cl_elecoin) as ConstraintLayout).clickWithTrigger {
            // The whole coin row opens the same recharge route as the recharge button.
            RouterHolder.getInstance().build("/elecoin_recharge/activity").navigation()

        }

        //电砖层Button
        (findViewCached(R.id.cl_elebrick) as ConstraintLayout).clickWithTrigger {
            EleBrickActivity.navigate()
        }

        //星币层Button
        (findViewCached(R.id.cl_starcoin) as ConstraintLayout).clickWithTrigger {
            StarAndLuckyBeanActivity.navigateToActivity()
        }

        //电豆层Button
        (findViewCached(R.id.cl_elebean) as ConstraintLayout).clickWithTrigger {
            RouterHolder.getInstance().build("/my_elebean/activity").navigation()
        }
    }

    /**
     * Returns the cached view if there is one, otherwise looks it up and caches a non-null result;
     * callers cast the result directly, so an id with no view makes their cast throw.
     */
    fun findViewCached(id: Int): View? {
        val cache = viewCache
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                cache[id] = view
            }
        }
        return view
    }
}
