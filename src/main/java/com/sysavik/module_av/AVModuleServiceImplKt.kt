/*
 * Provides the IModuleAv service that ARouter registers at "/avkt/service", and it mainly keeps
 * the topic-creation white-list flag up to date. init registers this object with EventBus and
 * fetches the flag at once if a user is already logged in. After that, each successful ResultEvent
 * fetches it again. Each fetch first resets the flag to false. It then reads the server value on
 * Dispatchers.IO, saves it to PrefUtils and posts it to whiteListData. Welcome checks go to
 * RoomLiveCfgMgr, and the welcome UI goes to MemberEnterWelcomeView.
 */
package com.sysavik.module_av

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_common.bean.userwelcome.UserWelCome
import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_common.service.IModuleAv
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import com.sysavik.module_av.enterwelcome.view.MemberEnterWelcomeView
import com.sysavik.module_av.mlvb.murphy.RoomLiveCfgMgr
import event.ResultEvent
import java.util.function.Supplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The "/avkt/service" provider, looked up on each get(). */
val avModuleService = Supplier { AVModuleServiceImplKt.getService() }

@Route(path = "/avkt/service", name = "IModuleAv")
class AVModuleServiceImplKt : IModuleAv {
    val whiteListData = SafeLiveData<Boolean>()

    /** Whether the user may create topics (white list); posted on each login. */
    fun createTopicWhiteList(): SafeLiveData<Boolean> = whiteListData

    companion object {
        fun getService(): AVModuleServiceImplKt {
            // The cast throws ClassCastException if the route resolves to anything other than this
            // class.
            return ARouter.getInstance().build("/avkt/service").navigation() as AVModuleServiceImplKt
        }
    }

    // Fetches the topic-creation white list flag and caches it locally
    private fun reqWhenLoginSuccess() {
        // Observers see false until a response arrives. If the request yields no body or null
        // data, the flag stays false and the stored preference is left unchanged.
        whiteListData.postValue(false)
        getMainScope().launch(Dispatchers.IO) {
            SquareServiceProvider.getSquareService().getSquareWhiteList().bodyOrNull()?.data?.let {
                PrefUtils.put("create_topic_white_list", it)
                whiteListData.postValue(it)
            }
        }
    }

    override suspend fun isWelcomeNeeded(): Boolean {
        return RoomLiveCfgMgr.instance.runWithConfigLock()
    }

    override fun init(context: Context?) {
        // EventBus registration happens here, so login results reach onEvent only after init has
        // run.
        EventBus.getDefault().registerSafely(this)
        if (UserProfileCache.getInstance().isLoggedIn) {
            reqWhenLoginSuccess()
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event: ResultEvent?) {
        // Null or failed events leave the flag as it is, and only a successful event triggers a
        // new fetch.
        if (event == null) return
        if (event.success) {
            reqWhenLoginSuccess()
        }
    }

    @Composable
    override fun showUserWelcome(data: State<UserWelCome>) {
        MemberEnterWelcomeView.viewOnly(data)
    }
}
