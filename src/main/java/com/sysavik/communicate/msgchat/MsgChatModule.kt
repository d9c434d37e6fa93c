/*
 * Sets up the chat subsystem once per process and tracks the logged-in user and an estimate of
 * server time. `init` stores the Application and registers a connectivity receiver. It forces
 * several singletons to initialize, subscribes to EventBus, and runs `onLogin` straight away if a
 * user is already logged in. `onLogin` opens a per-user, per-environment database, fetches the
 * server clock once and reloads unread counts. Every network change after the first one refreshes
 * server time and pulls offline data, and `getServerTime` projects the server clock forward with
 * `elapsedRealtime`.
 */
package com.sysavik.communicate.msgchat

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.SystemClock
import app.aspect.LoginChecker
import app.event.DraftHolder
import com.sysavik.communicate.msgchat.database.MsgChatDB
import com.sysavik.communicate.msgchat.hello.SayHiBus
import com.sysavik.communicate.msgchat.http.MsgChatHttpHolder
import com.sysavik.communicate.msgchat.unread.UnreadManager
import com.sysavik.communicate.msgchat.offlinemsg.OfflineMsgManager
import com.sysavik.lib_common.brocast.NetworkChangeReceiver
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_showme.service.profile.UserProfileCache
import java.io.File
import files.FileUtils
import kotlinx.coroutines.launch
import log.Logger
import net.telrira.lib.awaitWithTimeout
import net.telrira.lib.getMainScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object MsgChatModule : NetworkChangeReceiver.NetworkChangeListener {
    lateinit var application: Application
    /**
     * Server clock in ms taken at the moment `elapsedBase` was recorded. Zero means it is not
     * known yet, so `getServerTime` falls back to the device clock. It is marked volatile so the
     * write made inside the coroutine is seen by other threads.
     */
    @Volatile
    private var serverTimeBase = 0L
    /**
     * `elapsedRealtime` reading paired with `serverTimeBase`. The two are only meaningful
     * together.
     */
    private var elapsedBase = 0L
    var uid = ""
        private set
    /**
     * The first `onNetworkChanged` callback is ignored, and this flag records that it has been
     * consumed.
     */
    private var firstNetworkChange = true

    fun init(application: Application) {
        this.application = application

        registerNetworkReceiver()

        //以下是单例，使用前需要初始化
        MsgChatBus
        ChatSessionBus
        UnreadManager
        FriendRequestBus
        RelationshipBus
        SayHiBus

        // Registering here lets later `DraftHolder` events reach `onLogin`. The direct call below
        // covers a user who was logged in before `init` ran.
        EventBus.getDefault().register(this)

        if (UserProfileCache.getInstance().isLoggedIn()) {
            onLogin(DraftHolder().apply { draft = UserProfileCache.getInstance().uid })
        }
    }

    /**
     * Directory under the app's file root named after `uid`. It is null while no user is set, and
     * then `onLogin` opens no database.
     */
    private fun getUserDbDir() = if (uid.isNotEmpty()) FileUtils.getFile(
        FileUtils.Root.of(application), uid
    ) else null


    /**
     * The environment name is prefixed, for example `product_msgchat.db`, so each environment
     * keeps its own database inside the same user directory.
     */
    private fun getDbFileName(): String {
        val envName = PrefUtils.getString("env_name", "product")
        return "${envName}_msgchat.db"
    }

    /**
     * ASYNC mode runs this off the posting thread, so opening the database does not block the
     * caller.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onLogin(holder: DraftHolder) {
        // Acts only for a logged-in state with a non-empty uid that differs from the current one.
        // Repeating the same uid, from `init` and from an event, does nothing.
        if (LoginChecker.isLoggedIn() && holder.draft.isNotEmpty() && uid != holder.draft) {
            uid = holder.draft

            getUserDbDir()?.apply {
                Logger.d("MsgChatModule", "path=${absolutePath}${File.separator}${getDbFileName()}")
                MsgChatDB.openDb("${absolutePath}${File.separator}${getDbFileName()}")
            }
            queryServiceDate()

            UnreadManager.reloadUnreadCounts()
        }
    }

    /**
     * Returns at once once a baseline exists. On success, the request's round-trip time is added
     * to the server value. Example: `timeTick` 1000, `newTick` 1300 and `serviceDate` 5_000_000
     * give 5_000_300. A timeout after 5 s, a null body or an unsuccessful response leaves the base
     * at 0, so the next call tries again.
     */
    private fun queryServiceDate() {
        if (serverTimeBase != 0L) {
            return
        }
        getMainScope().launch {
            val timeTick = SystemClock.elapsedRealtime()
            Logger.d("MsgChatModule", "[queryServiceDate] timeTick=$timeTick")
            val resp = MsgChatHttpHolder.api.queryServiceDate()
                .awaitWithTimeout(5000L)

            val serviceDate = resp?.body()?.data
            val newTick = SystemClock.elapsedRealtime()
            if (serviceDate != null && resp?.body()?.isSuccess() == true) {
                serverTimeBase = serviceDate + (newTick - timeTick)
                elapsedBase = SystemClock.elapsedRealtime()
            }

            Logger.d(
                "MsgChatModule", "[queryServiceDate] resp newTick=$newTick serviceDate=$serverTimeBase"
            )
        }
    }

    private fun registerNetworkReceiver() {
        val receiver = NetworkChangeReceiver(this)
        IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }.also { application.registerReceiver(receiver, it) }
    }

    override fun onNetworkChanged(type: Int) {
        if (firstNetworkChange) {
            firstNetworkChange = false
            return
        }

        Logger.d("MsgChatModule", "[onNetworkChange] type=$type")

        // Without a user there is no opened database to sync into.
        if (uid.isEmpty()) {
            return
        }
        // Only types 0 and 1 trigger the resync. Other values are just logged.
        if (type == 0 || type == 1) {//网络变动
            queryServiceDate()
            OfflineMsgManager.apply {
                loadOfflineFriendRequest()
                loadOfflineMsgs()
            }
            //-- relationship
            RelationshipBus.getNewRelationshipFromServer()
        }
    }

    /**
     * Example: base 5_000_300 with `elapsedBase` 1300 and current elapsed 4300 gives 5_003_300.
     * Changes to the device clock do not affect the result while a base exists.
     */
    fun getServerTime(): Long = if (serverTimeBase != 0L) {
        SystemClock.elapsedRealtime() - elapsedBase + serverTimeBase
    } else {
        System.currentTimeMillis()
    }
}
