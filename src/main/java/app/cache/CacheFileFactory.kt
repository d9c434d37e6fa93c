package app.cache

import android.content.Context
import java.io.File
import java.util.UUID

object CacheFileFactory {

    /**
     * Creates & returns a new cache file.
     * @param context The context.
     * @return A new cache file.
     */
    fun createCacheFile(context: Context): File {
        // A random UUID name keeps files from colliding, and the file itself is not created on
        // disk here.
        val name = UUID.randomUUID().toString()
        return File(context.cacheDir, name)
    }

}
