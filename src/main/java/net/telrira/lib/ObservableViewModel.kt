/*
 * Keeps named Closeable resources for a view model and closes them all when it is cleared. The
 * first value put under a key wins. A resource put after clearing is closed right away.
 */
package net.telrira.lib

import androidx.lifecycle.ViewModel
import java.io.Closeable
import java.util.LinkedHashMap

open class ObservableViewModel : ViewModel() {

    @Volatile private var cleared = false
    /**
     * Insertion order here decides the order in which onCleared closes resources.
     */
    private val closeables = LinkedHashMap<String, Closeable>()

    @Throws(ClassCastException::class)
    open fun <T : Closeable> putCloseable(key: String, closeable: T): T {
        @Suppress("UNCHECKED_CAST")
        val closeableResult = synchronized(closeables) { closeables[key] ?: run { closeables[key] = closeable; closeable } }
        // Catches puts that arrive after onCleared has already emptied the map.
        if (cleared) closeableResult.safeClose()
        @Suppress("UNCHECKED_CAST")
        return closeableResult as T
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T : Closeable> getTaggedCloseable(key: String): T? = synchronized(closeables) { closeables[key] } as? T?

    fun Closeable.safeClose() {
        // Failures go to onCloseFailed, so one bad close cannot stop the others in onCleared.
        try {
            close()
        } catch (e: Throwable) {
            onCloseFailed(e)
        }
    }

    protected open fun onCloseFailed(t: Throwable) = Unit
    protected open fun onCloseComplete() = Unit

    final override fun onCleared() {
        // Set before closing, so a concurrent put sees it and closes its own value.
        this.cleared = true
        synchronized(closeables) {
            for (closeable in closeables.values) closeable.safeClose()
            closeables.clear()
        }
        super.onCleared()
        // Runs only after every resource has been closed and the base class has been cleared.
        onCloseComplete()
    }
}
