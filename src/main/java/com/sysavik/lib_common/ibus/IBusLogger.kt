/*
 * Holds the bus's logging hooks, which write to Android Log under the tag IBus.
 */
package com.sysavik.lib_common.ibus

import android.util.Log

object IBusLogger {

    private var debugLogger: (String) -> Unit = {
        Log.d("IBus", it)
    }

    var errorLogger: (String, Throwable) -> Unit = { s, throwable ->
        Log.e("IBus", s, throwable)
    }
        private set
}
