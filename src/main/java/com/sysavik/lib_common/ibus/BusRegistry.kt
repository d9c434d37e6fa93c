/*
 * Keeps the process-wide observer set and one BusInvocationHandler per bus interface class. create
 * returns that class's proxy and builds its handler once, under a lock, with a double-checked
 * lookup. Every handler shares the same observer set, so register and unregister affect later
 * calls without any rebuilding.
 */
package com.sysavik.lib_common.ibus

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object BusRegistry {
    /**
     * Copy-on-write lets dispatch iterate while observers change, and registering the same
     * observer twice keeps one entry.
     */
    private val observers = CopyOnWriteArraySet<Any>()
    private val proxies = ConcurrentHashMap<Class<*>, BusInvocationHandler<*>>()
    
    fun register(observer: Any) {
        observers += observer
    }
    
    fun <T> create(busClass: Class<T>): T {
        return getOrCreateHandler(busClass).getProxy()
    }
    
    private fun <T> getOrCreateHandler(busClass: Class<T>): BusInvocationHandler<T> {
        val handler = proxies[busClass]
        if (handler != null) {
            @Suppress("UNCHECKED_CAST")
            return handler as BusInvocationHandler<T>
        }
        synchronized(this) {
            val handler = proxies[busClass]
            if (handler != null) {
                @Suppress("UNCHECKED_CAST")
                return handler as BusInvocationHandler<T>
            }
            val newHandler = BusInvocationHandler(busClass, observers)
            proxies[busClass] = newHandler
            return newHandler
        }
    }
    
    fun unregister(observer: Any) {
        observers -= observer
    }
}
