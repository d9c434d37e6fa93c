/*
 * Holds the signed-in user's coin, bean, frozen and ticket balances as observable values, filled
 * from the account query and reset by bus events. The object registers with the default EventBus
 * and starts a query on first access. queryMyCurrency fires on the IO dispatcher and returns at
 * once, while queryCurrencyIfNeed returns cached coin and bean values once the cache is valid and
 * otherwise waits for a fresh query. Bean updates carrying a server timestamp older than the last
 * accepted one are dropped.
 */
package com.sysavik.lib_showme.service.profile

import androidx.lifecycle.LiveData
import com.sysavik.lib_common.http.elebean.EleBeanApi
import com.sysavik.lib_common.http.elebean.data.ContributionBalanceMyAccountRep
import com.sysavik.lib_common.util.DataObject2
import com.sysavik.lib_common.util.SafeLiveData
import event.ClickEvent
import event.RefreshEvent
import event.ResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.event.UpdateCacheEleBeanCoinEvent
import net.telrira.lib.CoroutineEx
import net.telrira.lib.getMainScope
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response
import log.Logger

object CurrencyService {
    private val coinMutable = SafeLiveData<Long>(0)
    //币余额
    val coinBalance : LiveData<Long> = coinMutable
    //豆冻结余额
    private val frozenMutable = SafeLiveData<Long>(0)
    val frozenBalance : LiveData<Long> = frozenMutable
    //豆余额
    private val beanMutable = SafeLiveData<Long>(0)
    val beanBalance : LiveData<Long> = beanMutable
    //点卷余额
    private val ticketMutable = SafeLiveData<Long>(0)
    val ticketBalance : LiveData<Long> = ticketMutable
    /**
     * Newest server timestamp accepted for a bean update; starting at 0 lets any non-negative
     * first timestamp through.
     */
    @Volatile
    private var lastTimestamp = 0L
    /**
     * Set true only by a successful queryMyCurrency and cleared by the bus events; while false,
     * queryCurrencyIfNeed goes to the network.
     */
    private var cacheValid = false


    init {
        EventBus.getDefault().register(this)
        queryMyCurrency()
    }


    //异步接口
    fun queryMyCurrency() {
        // Logged-out users cause no request, and the balances keep their current values.
        if (!UserProfileCache.getInstance().isLoggedIn())
            return
        getMainScope().launch(Dispatchers.IO) {
            val rep : Response<ContributionBalanceMyAccountRep>? =
                    CoroutineEx.awaitWithTimeout(EleBeanApi.eleBeanApi.queryMyAccount(),10000L)
            // A null result, a failed response or missing data posts nothing and leaves cacheValid
            // as it was.
            rep?.let {
                val body = rep.body()
                val account = body?.data
                if (it.isSuccessful && account != null) {
                    Logger.d("CurrencyService", "[queryMyAccount] body=${body.data}")
                    cacheValid = true
                    postBeanBalanceAt(account.eleBeanBalance,body.timestamp)
                    postCoinBalance(account.eleCoinBalance)
                }
            }
        }
    }

    /**
     * 个人中心异步接口
     */
    suspend fun queryCurrencyIfNeed() : DataObject2<Long,Long> {
        if (cacheValid) {
            // Reads the LiveData values directly, so a null value counts as 0.
            return DataObject2(coinBalance.value ?: 0,beanBalance.value ?: 0)
        } else {
            val rep : Response<ContributionBalanceMyAccountRep>? =
                    CoroutineEx.awaitWithTimeout(EleBeanApi.eleBeanApi.queryMyAccount(), 10000L)
            rep?.let {
                val body = rep.body()
                val balanceMyAccount = body?.data
                if (it.isSuccessful && balanceMyAccount != null) {
                    Logger.d("CurrencyService", "[queryCurrencyIfNeed] body=${body.data}")
                    postBeanBalanceAt(balanceMyAccount.eleBeanBalance,body.timestamp)
                    postCoinBalance(balanceMyAccount.eleCoinBalance)
                    // Frozen balance is refreshed only on this path, with a missing value stored
                    // as 0.
                    postFrozenBalance(balanceMyAccount.frozenBalance ?: 0)
                    return DataObject2(balanceMyAccount.eleCoinBalance,balanceMyAccount.eleBeanBalance)
                }
            }
        }
        // Any failed or empty response yields (0, 0) without touching the stored balances.
        return DataObject2(0,0)
    }


    fun postCoinBalance(balance : Long) {
        coinMutable.postValue(balance)
    }

    /**
     * Posts without checking or moving lastTimestamp, so a later timestamped update older than the
     * last accepted one is still dropped.
     */
    fun postBeanBalance(balance : Long) {
        beanMutable.postValue(balance)
    }


    /**
     * Example: with lastTimestamp at 500, a value at 400 is dropped, while one at 600 is posted
     * and raises lastTimestamp to 600; a null timestamp always posts and leaves lastTimestamp
     * alone.
     */
    fun postBeanBalanceAt(balance: Long,timeStamp : Long?) {
        timeStamp?.let {
            if (timeStamp < lastTimestamp)
                return
            else {
                lastTimestamp = timeStamp
                beanMutable.postValue(balance)
            }
        } ?: postBeanBalance(balance)
    }


    fun postFrozenBalance(balance: Long) {
        frozenMutable.postValue(balance)
    }

    fun postTicketBalance(balance: Long) {
        ticketMutable.postValue(balance)
    }

    /**
     * Runs on a background thread, hence postValue; only the fields present in the event are
     * updated.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: UpdateCacheEleBeanCoinEvent) {
        event.eleCoin?.let {
            postCoinBalance(it.toLong())
        }
        event.eleBean?.let {
            postBeanBalance(it.toLong())
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: RefreshEvent) {
        cacheValid = false
        postCoinBalance(0L)
        postBeanBalance(0L)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: ClickEvent) {
        cacheValid = false
        postCoinBalance(0L)
        postBeanBalance(0L)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: ResultEvent?) {
        // The nullable parameter is guarded here, so a null delivery changes nothing.
        if (event == null)
            return
        postCoinBalance(0L)
        postBeanBalance(0L)
        // Cleared before queryMyCurrency is launched, because that query sets it back to true on
        // success.
        cacheValid = false
        if(event.success) {
            queryMyCurrency()
        }
    }


}
