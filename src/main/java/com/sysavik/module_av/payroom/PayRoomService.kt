/*
 * Fetches and caches the pay-room configuration and forwards pay-room entry and live-show detail
 * requests to PayRoomApi. init subscribes to EventBus, starts the config fetch, then binds a
 * VMStickerInfo view model to the top activity. The fetch runs on the IO dispatcher and stores its
 * result in the volatile fields payRoomCfg and cfgValid. The three event handlers clear those
 * fields so the next fetch goes to the network again, and a successful ResultEvent refetches at
 * once.
 */
package com.sysavik.module_av.payroom

import activity.ActivityStack
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.LiveShowDetail
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.util.CoroutineMutexTasker
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_showme.service.payroom.IPayRoom
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.ui.viewmodel.VMStickerInfo
import com.sysavik.module_av.payroom.http.PayRoomApi
import com.sysavik.module_av.payroom.http.data.ReqPayRoomCfgResp
import com.sysavik.module_av.payroom.http.data.ReqPayRoomCfgRespData
import event.ClickEvent
import events.DnsResolver
import event.RefreshEvent
import event.ResultEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouterHolder

@Route(path = "/payroom/service", name = "IPayRoom")
class PayRoomService : IPayRoom {
    /**
     * Builds the service through RouterHolder by its route path, so callers reach it without
     * constructing it.
     */
    companion object Finder {
        val instance: PayRoomService
            get() = RouterHolder.getInstance().build("/payroom/service")
                .navigation() as PayRoomService
    }

    private var stickerInfo: VMStickerInfo? = null

    @Volatile
    private var payRoomCfg: ReqPayRoomCfgRespData? = null

    /**
     * Three states: null means not fetched yet or cleared by an event; true means payRoomCfg holds
     * a config with price and time; false means the server answered without one of them.
     */
    @Volatile
    private var cfgValid: Boolean? = null

    private val requestGate = CoroutineMutexTasker()

    val curPayRoomCfg: ReqPayRoomCfgRespData?
        get() = payRoomCfg

    val curCfgValid: Boolean?
        get() = cfgValid

    /**
     * Registering before the fetch lets events that arrive during the request clear the cache.
     */
    override fun init(context: Context?) {
        EventBus.getDefault().registerSafely(this)
        reqPayRoomCfg()
        val activity = ActivityStack.getInstance().topActivity as ViewModelStoreOwner
        stickerInfo = ViewModelProvider(activity).get(VMStickerInfo::class.java)
    }

    /**
     * 拉取付费房间配置。
     */
    fun reqPayRoomCfg() {
        if (!UserProfileCache.getInstance().isLoggedIn) return
        // Any stored answer, true or false, stops the call, so only an event reset allows another
        // fetch.
        if (curCfgValid != null) return
        getMainScope().launch(Dispatchers.IO) {
            requestGate.runTask {
                // Checked again inside requestGate because another launch may have stored a result
                // while this one waited.
                if (curCfgValid != null) return@runTask
                val resp = try {
                    PayRoomApi.api.reqPayRoomCfg()
                } catch (e: Exception) {
                    // A network failure leaves cfgValid null, so the next call tries again.
                    return@runTask
                }
                try {
                    val body = resp.parseResponse<ReqPayRoomCfgResp>()
                    val data = body?.data ?: return@runTask
                    // For example, price set but time null stores false and leaves payRoomCfg as
                    // it was.
                    if (data.price != null && data.time != null) {
                        payRoomCfg = data
                        cfgValid = true
                        // the host's setup that asked before the config came sets its room type selector up now
                        BusRegistry.create(DnsResolver::class.java).setupRoomTypeSelect()
                    } else {
                        cfgValid = false
                    }
                } catch (e: Exception) {
                    // 解析失败时忽略
                }
            }
        }
    }

    override fun enterPayRoom(anchorId: String, liveCode: String) {
        // Does nothing until init has set stickerInfo.
        stickerInfo?.saveStickerInfo(anchorId, liveCode, "", "", "", 0f, 0f, 0f, 1)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: RefreshEvent?) {
        payRoomCfg = null
        // Reset to null so the next reqPayRoomCfg call fetches the config again after a refresh.
        cfgValid = null
    }

    override suspend fun queryLiveShowDetail(anchorId: String): retrofit2.Response<LiveShowDetail> {
        return PayRoomApi.api.reqPayRoomInfo(anchorId)
    }

    /**
     * Clears the cache without refetching, unlike the ResultEvent handler.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: ClickEvent?) {
        payRoomCfg = null
        cfgValid = null
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: ResultEvent?) {
        // 清空缓存
        payRoomCfg = null
        cfgValid = null
        // 事件成功时重新拉取一次
        if (event?.success == true) {
            reqPayRoomCfg()
        }
    }
}
