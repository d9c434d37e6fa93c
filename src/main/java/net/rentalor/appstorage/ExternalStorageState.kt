/*
 * Tracks whether external storage can be read or written, and caches the answer in two flags. The
 * first call to isReadable or isWritable goes through ensureWatching, which reads the storage
 * state once and registers a broadcast receiver. After that, each mount or removal broadcast reads
 * the state again, and the getters just return the cached flags. The state update and the
 * first-time setup are synchronized on the instance.
 */
package net.rentalor.appstorage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.util.Log

class ExternalStorageState(private val context: Context) {
    private var receiver: BroadcastReceiver? = null
    private var readable = false
    private var writable = false

    @Volatile
    private var watching = false

    @Synchronized
    private fun updateMountState() {
        val state = Environment.getExternalStorageState()
        // A full mount sets both flags. A read-only mount sets only readable. Any other state,
        // such as removed or unmounted, clears both flags.
        if (Environment.MEDIA_MOUNTED == state) {
            writable = true
            readable = true
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY == state) {
            readable = true
            writable = false
        } else {
            writable = false
            readable = false
        }
    }

    fun isReadable(): Boolean {
        ensureWatching()
        return readable
    }

    fun isWritable(): Boolean {
        ensureWatching()
        return writable
    }

    // Reads the current state and registers the media receiver only on the first call.
    @Synchronized
    fun ensureWatching() {
        if (watching) return

        updateMountState()
        registerMediaReceiver()
        watching = true
    }

    @Synchronized
    fun registerMediaReceiver() {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                Log.i("ExternalStorageState", "[startWatchingExternalStorage] onReceive: ${intent.data}")
                updateMountState()
            }
        }
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED)
        filter.addAction(Intent.ACTION_MEDIA_REMOVED)
        // Media broadcasts carry a file URI as their data, so the filter needs the file scheme for
        // these actions to match.
        filter.addDataScheme("file")
        context.registerReceiver(receiver, filter)
    }

}
