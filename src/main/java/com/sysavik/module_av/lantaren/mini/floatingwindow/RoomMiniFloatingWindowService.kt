/*
 * Shows a floating window from a bound service and lets callers drive it through the binder.
 * startService binds through the application context, onCreate shows floatController's views using
 * the window manager, and onBind returns the LocalBinder. The companion's isRunning flag is shared
 * by every instance and gates binding. onDestroy removes the views and clears the flag.
 */
package com.sysavik.module_av.lantaren.mini.floatingwindow

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import android.view.WindowManager
import app.floatwindow.FloatWindowViewHelper
import com.sysavik.lib_common.util.AppContext
import log.Logger

internal class RoomMiniFloatingWindowService : Service() {

    private val binder = LocalBinder(this)
    /**
     * lateinit, assigned in onCreate. attachWindowManager and onDestroy read it, so calling them
     * before onCreate would throw.
     */
    private lateinit var windowManager: WindowManager

    private val floatController: FloatWindowViewHelper = FloatWindowViewHelper()

    companion object {

        // Set while the service is alive, so it is only bound once
        private var isRunning = false

        // When isRunning is already true this does nothing, so the given ServiceConnection never
        // gets onServiceConnected; callers must keep the binder from the first bind.
        // BIND_AUTO_CREATE creates the service if it is not yet running.
        fun startService(sc: ServiceConnection) {
            if (!isRunning) {
                Logger.d("RoomMiniFloatingWindowService","[sureStartService]")
                AppContext.application.bindService(
                    Intent(AppContext.application, RoomMiniFloatingWindowService::class.java),
                    sc,
                    Context.BIND_AUTO_CREATE
                )
            }
        }

    }

    fun hide() {
        floatController.setViewsVisible(false)
    }
    fun show() {
        floatController.setViewsVisible(true)
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        Logger.d("RoomMiniFloatingWindowService","[onCreate]")
        super.onCreate()
        isRunning = true
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        floatController.show(this,windowManager)
    }

    override fun onDestroy() {
        Logger.d("RoomMiniFloatingWindowService","[onDestroy]")
        super.onDestroy()
        // Hides, then removes the views onCreate added; isRunning is cleared afterwards so a later
        // startService binds a fresh instance.
        hide()
        floatController.remove(windowManager)
        isRunning = false
    }

    /**
     * Holds the service and forwards each call to its floatController. setVisible goes through the
     * service's show and hide, so both paths toggle the same views.
     */
    class LocalBinder(private var service: RoomMiniFloatingWindowService) : Binder() {

        fun setPlaying(isPlay: Boolean) {
            service.floatController.setSpeaking(isPlay)
        }

        fun attachWindowManager(){
            service.floatController.resetPosition(service.windowManager)
        }

        fun loadUrl(url : String){
            service.floatController.loadAvatar(url)
        }

        fun setVisible(visible: Boolean) {
            if(visible) service.show()
            else service.hide()
        }

    }

}
