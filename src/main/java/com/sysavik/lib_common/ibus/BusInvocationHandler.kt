/*
 * Backs a dynamic proxy for one bus interface. Calls on the proxy are passed to every observer in
 * the given set that implements that interface. Each interface Method gets one SubscriberMethod,
 * built on first use and cached, and that object picks the observer's thread mode and runs the
 * call. The observer set is iterated fresh on each call, so observers added after the proxy exists
 * still receive calls.
 */
package com.sysavik.lib_common.ibus

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap

class BusInvocationHandler<T>(
    private val busClass: Class<T>,
    private val observers: Set<Any>,
) : InvocationHandler {
    private val methodCache = ConcurrentHashMap<Method, SubscriberMethod>()
    private var proxy: T? = null

    /**
     * This is a double-checked lookup: the lock guards only creation, so concurrent first calls
     * for a method share one SubscriberMethod and its mode cache.
     */
    private fun getSubscriber(method: Method): SubscriberMethod {
        return methodCache[method] ?: synchronized(this) {
            methodCache[method] ?: SubscriberMethod(method).also {
                methodCache[method] = it
            }
        }
    }

    private fun dispatch(method: Method, args: Array<out Any?>?) {
        observers.forEach {
            if (busClass.isInstance(it)) {
                getSubscriber(method).invoke(it, args)
            }
        }
    }


    @Suppress("UNCHECKED_CAST")
    fun getProxy(): T {
        if (proxy == null) {
            proxy =
                Proxy.newProxyInstance(busClass.classLoader, arrayOf(busClass), this) as T
        }
        return proxy!!
    }

    // Every bus interface call on the proxy is forwarded to all registered observers implementing busClass
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        method ?: return null
        // Object methods (hashCode, equals, toString) are answered from the proxy's identity
        // instead of being sent to observers.
        if (method.declaringClass == Any::class.java) {
            return when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.getOrNull(0)
                else -> "${busClass.name}@${Integer.toHexString(System.identityHashCode(proxy))}"
            }
        }
        // Observers may run later on other threads, so no result is collected and the proxy
        // returns null.
        dispatch(method, args)
        return null
    }
}
