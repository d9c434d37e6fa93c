/*
 * A process-wide singleton that shows a room notification for the current live show, driven by
 * EventBus toggle events. On first access it registers with BusRegistry and EventBus and binds
 * LiveRoomForegroundService through the application context, so the binding is not tied to any
 * activity. onGetLiveShowEntity keeps the latest show entity for the notification title and loads
 * its cover bitmap asynchronously. When a ToggleEvent with a false flag arrives, the room id is
 * taken from LiveRoomService's current show, not from the stored entity.
 */
package com.sysavik.module_av.keeplive

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.IBinder
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_showme.service.liveroom.LiveRoomService
import com.sysavik.module_av.mlvb.service.LiveRoomForegroundService
import com.sysavik.showme.av.R
import event.ToggleEvent
import liveshow.LiveShowListener
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

object KeepLiveService : LiveShowListener{

    private const val TAG = "KeepLiveService"

    /**
     * Null until onServiceConnected delivers a ServiceBinder; showNotification and
     * stopForegroundService do nothing while it is null.
     */
    private var service: LiveRoomForegroundService.ServiceBinder? = null
    /**
     * Kept across shows: a new entity with a null or empty cover leaves the previous bitmap in
     * place.
     */
    private var cover: Bitmap? = null
    private var liveShowEntity: LiveShowEntity? = null
    private var isStreamer: Boolean = false

    // Declared before init so it is ready when createService() binds
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            Logger.d(TAG, "[onServiceConnected] name=$name")
            if (binder is LiveRoomForegroundService.ServiceBinder) {
                service = binder
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Logger.d(TAG, "[onServiceDisconnected] name=$name")
            service = null
        }
    }

    /**
     * Runs once, on the first reference to the object; there is no unregister or unbind, so the
     * subscriptions and the binding last for the rest of the process.
     */
    init {
        BusRegistry.register(this)
        EventBus.getDefault().registerSafely(this)
        createService()
    }

    private fun createService() {
        Logger.d(TAG, "[createService]")
        AppContext.application.bindService(Intent(
            AppContext.application,
            LiveRoomForegroundService::class.java
        ), connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Passes the constant 1 as the notification id, where KeepAliveHelper passes an activity
     * hashCode.
     */
    private fun showNotification(roomId: String) {
        service?.run {
            // Falls back to the app name if no entity has arrived yet or its user or nickname is
            // null.
            val title = liveShowEntity?.user?.nickname
                ?: AppContext.applicationContext.resources.getString(R.string.app_name)
            val tip = AppContext.applicationContext.resources.getString(R.string.av_room_back_ground)
            showRoomNotification(1, roomId, title, tip, cover)
        }
    }

    private fun stopForegroundService() {
        service?.stopNotification()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForeBackChangeEvent(event: ToggleEvent) {
        if (event.enabled) {
            stopForegroundService()
        } else {
            // The room id is the current show's owner user id; with no current show or no user id,
            // no notification is shown even though the flag is false.
            LiveRoomService.getInstance().currentLiveShow?.user?.userId?.let { roomId ->
                showNotification(roomId)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onGetLiveShowEntity(entity: LiveShowEntity, streamer: Boolean) {
        // The entity is stored before the cover loads, so a notification shown meanwhile has the
        // new title but the old or missing cover.
        isStreamer = streamer
        liveShowEntity = entity
        entity.cover?.let { cover ->
            if (cover.isNotEmpty()) {
                ImageLoadUtils.loadBitmap(AppContext.application,
                    cover, "style/2x",
                    object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            KeepLiveService.cover = resource
                        }
                    })
            }
        }
    }
}
