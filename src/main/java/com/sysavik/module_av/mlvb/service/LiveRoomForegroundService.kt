/*
 * A bound service that keeps the live room in the foreground with one notification. Clients bind,
 * get the ServiceBinder and call showActivityNotification or showRoomNotification, which stop any
 * notification with a different id, build a new one and promote the service through
 * startForegroundSafely; stopNotification removes it. notifyId records the id currently shown and
 * is shared by these paths and by onDestroy, which cancels it and detaches the binder from the
 * service.
 */
package com.sysavik.module_av.mlvb.service

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.ServiceCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sysavik.lib_common.util.AppUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.module_av.keeplive.NotificationReceiver
import com.sysavik.showme.av.R
import log.Logger

class LiveRoomForegroundService : Service() {

    /**
     * Created once per service; onBind hands this same binder to every client.
     */
    private val binder: ServiceBinder = ServiceBinder(this)
    /**
     * Id of the notification currently shown, or null when none; only the binder methods and
     * onDestroy read or change it.
     */
    private var notifyId: Int? = null

    class ServiceBinder(ownerService: LiveRoomForegroundService) : Binder(){

        private var service: LiveRoomForegroundService? = ownerService

        fun setService(service: LiveRoomForegroundService?){
            this.service = service
        }

        fun showActivityNotification(
            notifyId: Int,
            activityClass: Class<out Activity>,
            title: String?,
            content: String?,
            icon: Bitmap?,
        ) {
            // After onDestroy clears the reference, calls through a binder a client still holds do
            // nothing.
            val service = this.service ?: return

            val existNotifyId = service.notifyId
            // Reusing the current id skips the stop, so startForeground replaces the notification
            // in place; for example id 7 after 7 just updates, while 8 after 7 stops 7 first.
            if(existNotifyId == null || notifyId != existNotifyId){
                stopNotification()
            }

            Logger.d(TAG, "[startForeground][$notifyId]")
            val intent = Intent(service, activityClass).apply {
                putExtra("live_room_fore", true)
            }
            service.notifyId = notifyId

            val pendingIntent = AppUtils.getActivityPendingIntent(service, notifyId, intent)
            val notification = AppUtils.buildNotification(service, title ?: "", content ?: "", icon ?: ScreenUtils.getBitmap(
                R.mipmap.ic_launcher), pendingIntent)
            service.startForegroundSafely(notifyId, notification, true)
        }

        fun showRoomNotification(
            notifyId: Int,
            roomId: String?,
            title: String?,
            content: String?,
            icon: Bitmap?,
        ) {
            val service = this.service ?: return

            val existNotifyId = service.notifyId
            if(existNotifyId == null || notifyId != existNotifyId){
                stopNotification()
            }

            Logger.d(TAG, "[startForeground2][$notifyId] roomId=${roomId}")
            service.notifyId = notifyId
            val intent2 = Intent(service, NotificationReceiver::class.java).apply {
                putExtra("roomId", roomId)
            }

            // notifyId doubles as the request code, so each id gets its own PendingIntent and
            // FLAG_UPDATE_CURRENT refreshes the roomId extra when the same id is reused.
            val pendingIntent = PendingIntent.getBroadcast(
                service,
                notifyId,
                intent2,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notification = AppUtils.buildNotification(service, title ?: "", content ?: "", icon ?: ScreenUtils.getBitmap(
                R.mipmap.ic_launcher), pendingIntent)
            service.startForegroundSafely(notifyId, notification, true)
        }

        fun stopNotification() {
            val service = this.service ?: return
            val existNotifyId = service.notifyId
            if(existNotifyId != null){
                Logger.d(TAG, "[stopForeground][$existNotifyId]")
                // The service leaves the foreground state only when an id is recorded; the id is
                // cleared either way.
                ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
            }
            service.notifyId = null
        }
    }

    class StartForegroundException(e: Throwable): Exception(e)

    /**
     * Any failure of startForeground is caught so callers never see it; with showNotifyIfException
     * true the notification is posted as a plain one, so the user still sees it although the
     * service is not in the foreground.
     */
    private fun startForegroundSafely(notifyId: Int, notification: Notification, showNotifyIfException: Boolean) {
        try {
            startForeground(notifyId, notification)
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val exceptionClass = e.javaClass
                // The class is matched by simple name rather than type, and wrapped in
                // StartForegroundException so its report stands apart from other failures.
                if(exceptionClass.simpleName.contains("ForegroundServiceStartNotAllowedException")){
                    if(showNotifyIfException) {
                        AppUtils.postNotification(this, notifyId, notification)
                    }
                    FirebaseCrashlytics.getInstance().recordException(StartForegroundException(e))
                    return
                }
            }
            if(showNotifyIfException) {
                AppUtils.postNotification(this, notifyId, notification)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        Logger.d(TAG, "[onBind]")
        return binder
    }

    override fun onCreate() {
        Logger.d(TAG, "[onCreate]")
    }

    override fun onDestroy() {
        Logger.d(TAG, "[onDestroy]")
        val notifyId = this.notifyId
        if(notifyId != null){
            AppUtils.cancelNotification(this, notifyId)
        }
        binder.setService(null)
    }

    companion object {
        private const val TAG = "LiveRoomForegroundService"
    }
}
