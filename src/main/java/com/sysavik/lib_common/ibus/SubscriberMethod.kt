/*
 * Wraps one bus interface method and runs it on a given observer in the thread mode that observer
 * chose. The mode comes from @Subscribe on the observer class's public method with the same
 * signature. It is looked up by reflection once per observer class and then cached. A missing
 * annotation or a failed lookup falls back to Async. The companion object shares its dispatchers
 * across all instances, so every AsyncOrder call on the bus runs on one thread, in posting order.
 */
package com.sysavik.lib_common.ibus

import app.thread.main.isMainThread
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

class SubscriberMethod(busClassMethod: Method) {
    companion object {
        private val asyncDispatcher = AsyncDispatcher()
        private val orderedDispatcher = AsyncOrderDispatcher()
        private val mainDispatcher = MainThreadDispatcher()
        private val defaultMode = ThreadMode2.Async
    }

    private val method: Method = busClassMethod
    private val methodKey = method.toGenericString()
    private val subscribeModes = ConcurrentHashMap<String, ThreadMode2>()

    // Looks up the @Subscribe mode on the observer's own method, cached per observer class and method
    private fun resolveThreadMode(observer: Any): ThreadMode2 {
        // The key joins the observer class name with the generic signature, so one
        // SubscriberMethod can cache a separate mode for each observer class.
        val key = observer.javaClass.name + methodKey
        return subscribeModes[key] ?: synchronized(this) {
            subscribeModes[key] ?: let {
                try {
                    val subscriberAnnotation =
                        observer.javaClass.getMethod(method.name, *method.parameterTypes)
                            .annotations.find {
                                it is Subscribe
                            } as Subscribe?
                    if (subscriberAnnotation != null) {
                        val subscribeMode = subscriberAnnotation.subscribeMode
                        subscribeModes[key] = subscribeMode
                        subscribeMode
                    } else {
                        subscribeModes[key] = defaultMode
                        defaultMode
                    }
                } catch (e: Throwable) {
                    // The fallback is cached as well, so the lookup is not retried for this
                    // observer class.
                    IBusLogger.errorLogger("$observer find $method IBusContext error", e)
                    subscribeModes[key] = defaultMode
                    defaultMode
                }
            }
        }
    }


    fun invoke(observer: Any, args: Array<out Any?>?) {
        val threadMode = resolveThreadMode(observer)
        val func: Function0<Unit> = {
            try {
                // A null or empty args array means the method takes no arguments.
                if (args?.isNotEmpty() == true) {
                    method.invoke(observer, *args)
                } else {
                    method.invoke(observer)
                }
            } catch (throwable: Throwable) {
                // Errors are logged and not rethrown, so in inline modes one failing observer does
                // not stop the loop from reaching the rest.
                IBusLogger.errorLogger("$observer invoke $method ${args?.joinToString()} error", throwable)
            }
        }
        when (threadMode) {
            ThreadMode2.MainPost -> mainDispatcher.post(func)
            ThreadMode2.Main -> {
                // Main runs inline when the caller is already on the main thread, while MainPost
                // queues the call even then.
                if (isMainThread()) {
                    func()
                } else {
                    mainDispatcher.post(func)
                }
            }

            ThreadMode2.Async -> asyncDispatcher.dispatch(func)
            ThreadMode2.AsyncOrder -> orderedDispatcher.post(func)
            // Origin runs on the caller's thread before the proxy call returns.
            ThreadMode2.Origin -> func()
        }
    }

}
