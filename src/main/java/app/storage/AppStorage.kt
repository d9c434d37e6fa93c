/*
 * Resolves a directory for app files. It uses the app's external files directory when asked and
 * when external storage reports writable, and falls back to the internal filesDir otherwise. One
 * shared instance is created lazily.
 */
package app.storage

import android.content.Context
import java.io.File
import net.rentalor.appstorage.ExternalStorageState

/**
 * Provides directories for app files, on external storage where permitted.
 */
class AppStorage(context: Context) {
    private val appContext = context
    private val externalStorage = ExternalStorageState(context)

    fun getDirectory(subdirectory: String?, useExternalStorage: Boolean = true): File {
        return if (useExternalStorage && externalStorage.isWritable()) {
            // getExternalFilesDir can return null, and then the internal directory is used
            // instead.
            appContext.getExternalFilesDir(subdirectory) ?: File(appContext.filesDir, subdirectory ?: "")
        } else {
            File(appContext.filesDir, subdirectory ?: "")
        }
    }

    companion object {
        @Volatile
        private var sInstance: AppStorage? = null

        fun getInstance(context: Context): AppStorage {
            // The volatile read skips the lock once an instance exists. The null check inside the
            // lock stops two racing threads from each creating one. Later calls ignore their
            // context and return the first instance.
            return sInstance ?: synchronized(this) {
                if (sInstance == null) {
                    sInstance = AppStorage(context)
                }
                sInstance!!
            }
        }
    }
}
