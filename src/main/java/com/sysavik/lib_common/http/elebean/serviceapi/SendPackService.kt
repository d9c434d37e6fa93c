/*
 * Keeps gift-bag and bean transfer state in one app-wide singleton and fills it from network
 * calls. Each public call checks login, runs its request on the IO dispatcher and posts the
 * response data into a LiveData holder, which the UI observes. Entry state is a pair of the
 * queried user id and an availability flag. Bus events reset that pair to (null, false), or
 * re-query it after a successful result. The clear methods post nulls or default pairs so stale
 * data is dropped.
 */
package com.sysavik.lib_common.http.elebean.serviceapi

import androidx.lifecycle.LiveData
import com.sysavik.lib_common.http.elebean.EleBeanApi
import com.sysavik.lib_common.http.elebean.data.TransferData
import com.sysavik.lib_common.http.elebean.data.TransferDataRequest
import com.sysavik.lib_common.http.elebean.data.TransferPageData
import com.sysavik.lib_common.http.elebean.data.TransferPageRequest
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_showme.service.profile.UserProfileCache
import event.ClickEvent
import event.RefreshEvent
import event.ResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.awaitOrNull
import net.telrira.lib.mainScope
import org.greenrobot.eventbus.ThreadMode
import log.Logger

/**
 * Being an object, the init block runs once, on first access, so events sent before any member is
 * touched are not received here.
 */
object SendPackService {

    /**
     * First element is the toUserId passed to queryEntryState, or null after a reset. Second is
     * the coin flag from the response. Only the read-only view below is exposed.
     */
    private val coinEntry: SafeLiveData<Pair<String?, Boolean>> =
        SafeLiveData()
    val coinEntryData: LiveData<Pair<String?, Boolean>> = coinEntry

    private val beanEntry: SafeLiveData<Pair<String?, Boolean>> =
        SafeLiveData()
    val beanEntryData: LiveData<Pair<String?, Boolean>> = beanEntry


    /**
     * Unlike the entry holders, these are returned by the getters below as the holder itself, not
     * as a LiveData view.
     */
    private val coinPresentPage: SafeLiveData<TransferPageData> = SafeLiveData()
    private val beanPresentPage: SafeLiveData<TransferPageData> = SafeLiveData()


    private val coinTransferResult: SafeLiveData<TransferData> = SafeLiveData()
    private val beanTransferResult: SafeLiveData<TransferData> = SafeLiveData()

    fun getCoinPresentPage() = coinPresentPage
    fun getBeanPresentPage() = beanPresentPage
    fun getCoinTransferResult() = coinTransferResult
    fun getBeanTransferResult() = beanTransferResult

    init {
        EventBus.getDefault().register(this)
    }


    /**
     * 打赏G币
     */
    fun presentBeanPack(amount: Int,toUserId : String, transactionId: String, entry: Int) {
        // When logged out, no request is made and nothing is posted, so observers keep whatever
        // value they last had.
        if (!UserProfileCache.instance.isLoggedIn()) {
            return
        }
        // The work runs off the main thread, which is why every update uses postValue instead of
        // setting the value directly.
        mainScope.launch(Dispatchers.IO) {
            val response = EleBeanApi.eleBeanApi.eleBeanTransfer(
                TransferDataRequest(
                    amount, toUserId,transactionId, entry
                )
            ).awaitOrNull(10000L)
            response?.let {
                val data = it.body()?.data
                Logger.d("SendPackService","[presentCoinPack] data=$data")
                // A value is posted only for a successful response with non-null data. A null
                // await result, an error status or an empty body leaves the holder unchanged, so
                // observers get no failure signal.
                if (it.isSuccessful && data != null) {
                    beanTransferResult.postValue(data)
                }
            }
        }

    }

    /**
     * 赠送背包
     */
    fun presentCoinPack(amount: Int,toUserId : String, transactionId: String, entry: Int) {
        if (!UserProfileCache.instance.isLoggedIn()) {
            return
        }
        mainScope.launch(Dispatchers.IO) {
            val response = EleBeanApi.eleBeanApi.giftBagGive(
                TransferDataRequest(
                    amount, toUserId,transactionId, entry
                )
            ).awaitOrNull(10000L)
            response?.let {
                val data = it.body()?.data
                Logger.d("SendPackService","[presentCoinPack] data=$data")
                if (it.isSuccessful && data != null) {
                    coinTransferResult.postValue(data)
                }
            }
        }

    }


    /**
     * toUserId may be null and is passed through unchanged in the page request.
     */
    fun queryBeanPresentPage(toUserId : String?) {
        if (!UserProfileCache.instance.isLoggedIn()) {
            return
        }
        mainScope.launch(Dispatchers.IO) {
            val response = EleBeanApi.eleBeanApi.eleBeanTransferPage(TransferPageRequest(toUserId))
                .awaitOrNull(10000L)
            response?.let {
                val data = it.body()?.data
                Logger.d("SendPackService","[queryCoinPresentPage] data=$data")
                if (it.isSuccessful && data != null) {
                    beanPresentPage.postValue(data)
                }
            }
        }

    }


    fun queryCoinPresentPage(toUserId : String?) {
        if (!UserProfileCache.instance.isLoggedIn()) {
            return
        }
        mainScope.launch(Dispatchers.IO) {
            val response = EleBeanApi.eleBeanApi.giftBagGivePage(TransferPageRequest(toUserId))
                .awaitOrNull(10000L)
            response?.let {
                val data = it.body()?.data
                Logger.d("SendPackService","[queryCoinPresentPage] data=$data")
                if (it.isSuccessful && data != null) {
                    coinPresentPage.postValue(data)
                }
            }
        }

    }


    /**
     * 查询礼物状态
     */
    fun queryEntryState(toUserId : String ?= null) {
        if (!UserProfileCache.instance.isLoggedIn()) {
            return
        }
        mainScope.launch(Dispatchers.IO) {
            val response = EleBeanApi.eleBeanApi.giftBagEntry(toUserId)
                .awaitOrNull(10000L)
            response?.let {
                val data = it.body()?.data
                Logger.d("SendPackService","[queryEntryState] data=$data")
                if (it.isSuccessful && data != null) {
                    // Both flags are posted with the same user id so an observer can tell which
                    // user the state belongs to. For example, queryEntryState("42") with coinEntry
                    // true posts ("42", true) to coinEntryData.
                    coinEntry.postValue(Pair(toUserId, data.coinEntry))
                    beanEntry.postValue(Pair(toUserId, data.beanEntry))
                }
            }
        }
    }


    /**
     * Observers of these four holders must accept null, since this posts null to each of them.
     */
    fun clearTransferData() {
        coinPresentPage.postValue(null)
        beanPresentPage.postValue(null)
        coinTransferResult.postValue(null)
        beanTransferResult.postValue(null)

    }

    /**
     * Uses the same (null, false) default that the RefreshEvent and ClickEvent handlers post.
     */
    fun clearEntryState(){
        coinEntry.postValue(Pair(null, false))
        beanEntry.postValue(Pair(null, false))
    }


    /**
     * Bus delivery happens on a background thread, so postValue is needed here as well.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: RefreshEvent?) {
        coinEntry.postValue(Pair(null, false))
        beanEntry.postValue(Pair(null, false))
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: ClickEvent?) {
        coinEntry.postValue(Pair(null, false))
        beanEntry.postValue(Pair(null, false))
    }

    /**
     * On success this re-queries with the default null user id, so the refreshed pairs carry null
     * as their first element. On failure it resets both flags, and a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: ResultEvent?) {
        if (event == null) return
        if (event.success) {
            queryEntryState()
        } else {
            coinEntry.postValue(Pair(null, false))
            beanEntry.postValue(Pair(null, false))
        }
    }
}
