/*
 * Keeps a foreground-service notification tied to one activity that points back to that activity,
 * with a room title and cover image. start() subscribes this helper to the default EventBus and
 * binds to LiveRoomForegroundService. The binder is stored only once onServiceConnected runs, so
 * any ToggleEvent before that does nothing. setRoomState supplies the title source and starts an
 * asynchronous cover load, which later notifications pick up. stop() unsubscribes and unbinds.
 */
package com.sysavik.module_av.keeplive

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.IBinder
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_common.util.kt.unregisterSafely
import com.sysavik.lib_common.view.baseview.BaseActivity
import com.sysavik.module_av.mlvb.service.LiveRoomForegroundService
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomBaseActivity
import com.sysavik.showme.av.R
import event.ToggleEvent
import log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class KeepAliveHelper(private val activity: BaseActivity<*>, private val TAG: String) {

    /**
     * Null until the connection delivers a ServiceBinder and again after a disconnect; every
     * notification call is skipped while it is null.
     */
    private var service: LiveRoomForegroundService.ServiceBinder? = null
    /**
     * Filled only by the asynchronous load in setRoomState, and not cleared when a later room
     * state has no cover, so the previous bitmap is reused.
     */
    private var cover: Bitmap? = null
    private var roomState: LiveRoomBaseActivity.LiveRoomInfo? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForeBackChangeEvent(event: ToggleEvent) {
        // A true flag removes the notification and a false flag shows it, so the notification
        // exists only while the flag is false.
        if (event.enabled) {
            stopForegroundService()
        } else {
            startForegroundService()
        }
    }

    private fun startForegroundService() {
        // A finishing or destroyed activity gets no notification.
        if(!activity.isFinishing && !activity.isDestroyed) {
            Logger.d(TAG, "[startForegroundService]")
            service?.run {
                // The activity's hashCode serves as the notification id and its class as the
                // target, tying the notification to this activity instance.
                val id = activity.hashCode()
                val cls = activity.javaClass
                // Falls back to the app name when the room state, its show, its user or the
                // nickname is null.
                val title = roomState?.liveShow?.user?.nickname
                    ?: AppContext.applicationContext.resources.getString(R.string.app_name)
                val tip = AppContext.applicationContext.resources.getString(R.string.av_room_back_ground)
                showActivityNotification(id, cls, title, tip, cover)
            }
        }
    }

    private fun stopForegroundService() {
        Logger.d(TAG, "[stopForegroundService]")
        service?.stopNotification()
    }

    private val connection: ServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            Logger.d(TAG, "[onServiceConnected] name=$name")
            // A binder of any other type is ignored and service stays null, so no notification
            // will ever be shown through this connection.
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
     * Subscribes before binding, so events can arrive while service is still null; those are
     * dropped rather than queued.
     */
    fun start() {
        EventBus.getDefault().registerSafely(this)
        activity.bindService(Intent(
            activity,
            LiveRoomForegroundService::class.java
        ), connection, Context.BIND_AUTO_CREATE)
    }

    fun stop() {
        EventBus.getDefault().unregisterSafely(this)
        stopService()
    }

    private fun stopService() {
        Logger.d(TAG, "[stopService]")
        // unbindService throws when the connection is not currently bound, for example if stop()
        // runs twice; the exception is logged and not rethrown.
        try {
            activity.unbindService(connection)
        } catch (e: Exception) {
            Logger.e(TAG, "[stopService] error", e)
        }
    }

    /**
     * The room state is stored at once, but the cover arrives later; a notification shown in
     * between uses the new title with the old or missing cover.
     */
    fun setRoomState(roomState: LiveRoomBaseActivity.LiveRoomInfo?) {
        this.roomState = roomState
        roomState?.liveShow?.cover?.let { cover ->
            if (cover.isNotEmpty()) {
                ImageLoadUtils.loadBitmap(
                    activity,
                    cover,
                    "style/2x",
                    object : SimpleTarget<Bitmap>() {

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            this@KeepAliveHelper.cover = resource
                        }
                    }
                )
            }
        }
    }

}
