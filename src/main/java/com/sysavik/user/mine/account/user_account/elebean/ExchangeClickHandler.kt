/*
 * Runs when the exchange action fires. It takes the activity's selected item and returns if
 * nothing is selected or the click is throttled. Otherwise it shows loading and calls rechange on
 * the IO dispatcher. A missing view model, a null result or a field1 of 400 all end in
 * onNetworkError, and any other result goes to handleExchangeResult.
 */
package com.sysavik.user.mine.account.user_account.elebean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.telrira.lib.getLifecycleScope

internal class ExchangeClickHandler(
    private val activity: EleBeanReChangeActivity
) : () -> Unit {

    override fun invoke() {
        val selected = activity.findSelectedItem() ?: return
        if (activity.clickThrottle.isThrottled()) return

        activity.showLoading()
        getLifecycleScope(activity.lifecycle).launch(Dispatchers.IO) {
            val model = activity.viewModel ?: run {
                // Every activity callback is wrapped in withContext(Main) because the coroutine
                // itself runs on IO.
                withContext(Dispatchers.Main) {
                    activity.onNetworkError()
                }
                return@launch
            }
            val result = model.rechange(selected.id)
            if (result == null) {
                withContext(Dispatchers.Main) {
                    activity.onNetworkError()
                }
                return@launch
            }

            // Status 400 is handled separately from every other result
            if (result.field1 == 400) {
                withContext(Dispatchers.Main) {
                    activity.onNetworkError()
                }
                return@launch
            }

            withContext(Dispatchers.Main) {
                activity.handleExchangeResult(result)
            }
        }
    }
}
