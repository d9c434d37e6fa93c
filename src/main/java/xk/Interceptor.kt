package xk

import net.weltevo.runtime.MainThreadDispatcher
import net.weltevo.runtime.UriParameters
import net.weltevo.runtime.entry.EntryRegistry
import wk.Uri

interface Interceptor {
    /** True when the route was handled here; otherwise hand it on with chain.proceed. */
    fun intercept(routeContext: MainThreadDispatcher, goUri: Uri?, chain: InterceptorChain): Boolean
}

class InterceptorRegistry {
    private val interceptors = mutableListOf<Interceptor>()

    fun addInterceptor(interceptor: Interceptor) {
        synchronized(interceptors) { interceptors.add(interceptor) }
    }

    fun interceptors(): List<Interceptor> = synchronized(interceptors) { interceptors.toList() }

    fun chain(): InterceptorChain = InterceptorChain()
}

/** Walks the interceptors in the order they were added, each one once. */
class InterceptorChain {
    private var interceptors: List<Interceptor> = emptyList()
    private var index = 0

    fun process(routeContext: MainThreadDispatcher, goUri: Uri?, registry: InterceptorRegistry): Boolean {
        interceptors = registry.interceptors()
        index = 0
        return proceed(routeContext, goUri, this)
    }

    fun proceed(routeContext: MainThreadDispatcher, goUri: Uri?, chain: InterceptorChain): Boolean =
        if (index < interceptors.size) interceptors[index++].intercept(routeContext, goUri, chain) else false
}

/** Hands the route to the first registered entry whose route matches; the last link of the chain. */
class DefaultInterceptor : Interceptor {
    override fun intercept(routeContext: MainThreadDispatcher, goUri: Uri?, chain: InterceptorChain): Boolean {
        val uri = goUri ?: return chain.proceed(routeContext, goUri, chain)
        val entry = EntryRegistry.getEntries().values.firstOrNull { it.match(uri) }
            ?: return chain.proceed(routeContext, goUri, chain)
        entry.dispatch(UriParameters.create(uri, entry), routeContext)
        return true
    }
}
