package com.sysavik.lib_showme.app

import android.os.SystemClock
import log.Logger

/**
 * Touched by AppInitializer.init once its steps are done; creating the object records when the
 * app's startup finished.
 */
object AppStartup {
    val initDoneTime: Long = SystemClock.elapsedRealtime()

    init {
        Logger.info("InitMgr", "[AppStartup] ready at $initDoneTime")
    }
}
