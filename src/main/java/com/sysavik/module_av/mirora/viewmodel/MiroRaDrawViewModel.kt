/*
 * Sends a draw request for an activity on the IO dispatcher and publishes the outcome through
 * drawResult, posting null when no response arrives or the call fails. After a successful response
 * it also checks the returned status, showing the error message and posting an ExitEvent for other
 * statuses. It then refreshes the currency balance, either from the returned balance and timestamp
 * or by querying it again.
 */
package com.sysavik.module_av.mirora.viewmodel

import app.event.ExitEvent
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.module_av.mirora.data.MagicDivinationDraw
import com.sysavik.module_av.mirora.data.MagicDivinationDrawReq
import com.sysavik.module_av.mirora.http.MiroRaApi
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.withTimeout
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import log.Logger
import ui.toast.ToastUtils2

internal class MiroRaDrawViewModel : ObservableViewModel() {


    private val drawResultHolder = lazy(LazyThreadSafetyMode.NONE) {
        SafeLiveData<MagicDivinationDraw>()
    }

    val drawResult: SafeLiveData<MagicDivinationDraw> by drawResultHolder




    fun draw(activityId: Long, consumeNum: Int, drawNum: Int, prizeVersion: Int, liveId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            MiroRaApi.api.draw(
                MagicDivinationDrawReq(
                    activityId = activityId,
                    consumeNum = consumeNum,
                    drawNum = drawNum,
                    prizeVersion = prizeVersion,
                    liveId = liveId
                )
            ).withTimeout(10000).let {
                // Unlike the other loaders, a null result from withTimeout still posts null, so
                // drawResult observers get a value for every attempt.
                if(it == null) {
                    drawResult.postValue(null)
                } else {
                    val body = it.body()
                    Logger.d("MiroRaMainItemViewModel", "[load] body=${body?.data}");
                    if (it.isSuccessful && body != null) {
                        // The data is posted before the status check, so observers receive it even
                        // when that status also triggers the toast and the exit event.
                        drawResult.postValue(body.data)
                        // Any status other than 200 or 10004 shows the error message and posts an exit event
                        if(body.data?.status != 200 && body.data?.status != 10004) {
                            ToastUtils2.show(body.data?.errorMsg)
                            EventBus.getDefault().post(ExitEvent())
                        }
                        // A non-null balance is posted together with its timestamp; if either data
                        // or balance is null, the currency is queried again instead.
                        body.data?.balance?.let { balance ->
                            CurrencyService.postBeanBalanceAt(balance, body.data?.balanceTimestamp)
                        } ?: run {
                            CurrencyService.queryMyCurrency()
                        }
                    } else {
                        drawResult.postValue(null)
                    }
                }
            }
        }
    }
}
