/*
 * Holds one process-wide OkHttp client and the Retrofit service proxies built on it, handed out
 * through a double-checked singleton. The shared client adds a common header set to each request,
 * logs URLs, strips Cache-Control from 404 responses and resolves hosts through HttpDnsManager.
 * Service proxies are created on first access and then kept: BASE_URL backs HttpService and one
 * coroutine service, and MIMO_URL backs a second coroutine service. createHttpService and
 * cachedHttpService build their own clients with five-minute timeouts. The header interceptor
 * reads the current map on every request, so headers set later apply to later requests.
 */
package com.sysavik.lib_common.http

import android.util.Log
import activity.AppContext
import com.sysavik.lib_common.http.calladapter.CallAdapterFactories
import com.sysavik.lib_common.mock.MockInterceptor
import com.sysavik.lib_common.util.CheckUrlHelper
import com.sysavik.lib_showme.app.HttpDnsManager
import com.sysavik.lib_common.util.AppConfig
import app.network.converter.ConverterFactories
import app.net.interceptor.NetworkErrorInterceptor
import logging.Logger2 as AppLogger
import logging.LoggerFactory
import progress.ProgressInfo
import progress.ProgressInterceptor
import app.crypto.EncryptedGsonConverterFactory
import io.reactivex.ObservableEmitter
import java.io.File
import java.net.InetAddress
import java.net.Proxy
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * 网络管理器
 */
class HttpManager private constructor() {
    /**
     * Each service field starts null and is filled once by its getter; a manager created after
     * clearCurrentInstance starts with all four null again.
     */
    private var httpServiceInstance: HttpService? = null
    private var coroutinesHttpServiceInstance: CoroutinesHttpService? = null
    private var mimoCoroutinesHttpServiceInstance: CoroutinesHttpService? = null
    private var cachedHttpServiceInstance: HttpService? = null

    /**
     * The second values feed the shared client; the minute values feed the clients built by
     * createHttpService and cachedHttpService.
     */
    private val connectTimeoutSeconds = 30
    private val readTimeoutSeconds = 30
    private val writeTimeoutSeconds = 30
    private val connectTimeoutMinutes = 5
    private val readTimeoutMinutes = 5
    private val writeTimeoutMinutes = 5

    /**
     * Starts empty, so the header interceptor adds nothing until setHeaders is called, and
     * setHeaders replaces the whole map rather than merging.
     */
    private var headers: Map<String, String> = HashMap()

    @JvmField
    var client: OkHttpClient

    /**
     * 通用的header拦截器
     */
    private val headerInterceptor = Interceptor { chain ->
        val request = chain.request()

        // addHeader appends, so a header already on the request with the same name is kept and a
        // second value is added next to it.
        val builder = request.newBuilder()
        val keys = headers.keys
        for (key in keys) {
            val value = headers[key]
            if (value != null) {
                builder.addHeader(key, value)
            }
        }

        val request2 = builder.build()
        val url = request2.url.toString()
        // Requests whose URL contains the heartbeat path are not logged; all others log the full
        // URL, query included, under the tag Swim.
        if (!url.contains("studio-service/room/heartbeat")) {
            Log.i("Swim", "url=$url")
        }

        val response = chain.proceed(request2)
        var response2 = response
        // 去掉 404 响应的 Cache-Control 头
        if (response.code == 404) {
            // The stripped 404 response is what NetworkErrorInterceptor, MockInterceptor and the
            // caller see, because interceptors added earlier receive the response after those
            // added later.
            response2 = response.newBuilder().removeHeader("Cache-Control").build()
        }

        response2
    }

    /**
     * 最大缓存大小为100M
     */
    private val cache: Cache = Cache(File(AppContext.getContext().cacheDir, "OkHttpClientCache"), 100L * 1024 * 1024)

    private val fallbackInterceptor: Interceptor = HttpLogInterceptor()

    init {
        // Application interceptors run in the order they are added on the way out, so
        // MockInterceptor sees a request before the common headers are added, and
        // BrotliDecodeInterceptor sits closest to the network. Release builds use NO_PROXY and
        // ignore any system proxy, while debug builds pass null and keep OkHttp's default proxy
        // selection.
        client = OkHttpClient.Builder()
                .connectTimeout(connectTimeoutSeconds.toLong(), TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds.toLong(), TimeUnit.SECONDS)
                .writeTimeout(writeTimeoutSeconds.toLong(), TimeUnit.SECONDS)
                .addInterceptor(NetworkErrorInterceptor())
                .addInterceptor(MockInterceptor())
                .addInterceptor(headerInterceptor)
                .addInterceptor(fallbackInterceptor)
                .addInterceptor(CheckUrlHelper.apiClient)
                .addInterceptor(BrotliDecodeInterceptor())
                .proxy(if (!AppConfig.isDebug) Proxy.NO_PROXY else null)
                .dns(HttpDns())
                .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                .build()
    }

    /**
     * Plain Retrofit with the shared converter set and no call adapter, used for both coroutine
     * services.
     */
    private fun createRetrofit(url: String, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(ConverterFactories.create())
                .build()
    }

    /**
     * Uses EncryptedGsonConverterFactory's default converter plus the CallAdapterFactories set,
     * and is used for every HttpService built here.
     */
    private fun createRetrofitWithCallAdapter(url: String, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(EncryptedGsonConverterFactory.createDefault())
                .addCallAdapterFactory(CallAdapterFactories.create())
                .build()
    }

    /**
     * Double-checked creation that locks on the CoroutinesHttpService class object, which
     * mimoCoroutinesHttpService also locks, so the two first-time creations wait on each other.
     */
    val coroutinesHttpService: CoroutinesHttpService?
        get() {
            val coroutinesService = coroutinesHttpServiceInstance
            if (coroutinesService == null) {
                synchronized(CoroutinesHttpService::class.java) {
                    if (coroutinesHttpServiceInstance == null) {
                        coroutinesHttpServiceInstance = createRetrofit(
                                ApiConfig.BASE_URL,
                                client
                        ).create(CoroutinesHttpService::class.java)
                    }
                }
            }
            return coroutinesHttpServiceInstance
        }


    /**
     * Each call builds a new client bound to this listener. Timeouts are 5 minutes, and the
     * headers are logged.
     */
    fun createHttpService(listener: ObservableEmitter<ProgressInfo>): HttpService {
        // This client has no common header interceptor, so headers from setHeaders are not sent.
        // The emitter is handed to ProgressInterceptor, and the returned service is not stored, so
        // every call builds a new client and proxy.
        val downloadClient = OkHttpClient.Builder()
                .connectTimeout(connectTimeoutMinutes.toLong(), TimeUnit.MINUTES)
                .readTimeout(readTimeoutMinutes.toLong(), TimeUnit.MINUTES)
                .writeTimeout(writeTimeoutMinutes.toLong(), TimeUnit.MINUTES)
                .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS))
                .addInterceptor(ProgressInterceptor(listener))
                .addInterceptor(CheckUrlHelper.apiClient)
                .dns(HttpDns())
                .build()

        return createRetrofitWithCallAdapter(
                ApiConfig.BASE_URL,
                downloadClient
        ).create(HttpService::class.java)
    }

    /**
     * Same pattern on the HttpService class lock, which cachedHttpService shares; it is built on
     * the shared client and BASE_URL.
     */
    val httpService: HttpService?
        get() {
            val httpService = httpServiceInstance
            if (httpService == null) {
                synchronized(HttpService::class.java) {
                    if (this.httpServiceInstance == null) {
                        this.httpServiceInstance = createRetrofitWithCallAdapter(
                                ApiConfig.BASE_URL,
                                client
                        ).create(HttpService::class.java)
                    }
                }
            }
            return this.httpServiceInstance
        }

    /**
     * Same interface as coroutinesHttpService, but rooted at MIMO_URL, so relative paths resolve
     * against that host.
     */
    val mimoCoroutinesHttpService: CoroutinesHttpService?
        get() {
            val coroutinesService = mimoCoroutinesHttpServiceInstance
            if (coroutinesService == null) {
                synchronized(CoroutinesHttpService::class.java) {
                    if (mimoCoroutinesHttpServiceInstance == null) {
                        mimoCoroutinesHttpServiceInstance = createRetrofit(
                                ApiConfig.MIMO_URL,
                                client
                        ).create(CoroutinesHttpService::class.java)
                    }
                }
            }
            return mimoCoroutinesHttpServiceInstance
        }

    val cachedHttpService: HttpService?
        get() {
            val httpService = cachedHttpServiceInstance
            if (httpService == null) {
                synchronized(HttpService::class.java) {
                    if (cachedHttpServiceInstance == null) {
                        // Keeps only the header, log, URL-check and DNS parts of the shared setup.
                        // It lacks NetworkErrorInterceptor, MockInterceptor,
                        // BrotliDecodeInterceptor, the proxy setting and the protocol list.
                        val cached = OkHttpClient.Builder()
                                .connectTimeout(connectTimeoutMinutes.toLong(), TimeUnit.MINUTES)
                                .readTimeout(readTimeoutMinutes.toLong(), TimeUnit.MINUTES)
                                .writeTimeout(writeTimeoutMinutes.toLong(), TimeUnit.MINUTES)
                                .addInterceptor(headerInterceptor)
                                .addInterceptor(fallbackInterceptor)
                                .addInterceptor(CheckUrlHelper.apiClient)
                                .dns(HttpDns())
                                .build()

                        cachedHttpServiceInstance = createRetrofitWithCallAdapter(
                                ApiConfig.BASE_URL,
                                cached
                        ).create(HttpService::class.java)
                    }

                }
            }
            return cachedHttpServiceInstance
        }

    fun clearCurrentInstance() {
        // Only drops the companion reference. The next getInstance builds a new manager and
        // client, while code holding this manager keeps using the old one.
        instance = null
    }

    fun setHeaders(headers: Map<String, String>): HttpManager? {
        val manager = this
        manager.headers = headers
        // Returns the companion's current instance, not this, so after clearCurrentInstance the
        // result is null even though this manager's headers were updated.
        return instance
    }

    class HttpDns : Dns {
        private val logger: AppLogger = LoggerFactory.getLogger("HttpDns")

        @Throws(UnknownHostException::class)
        override fun lookup(hostname: String): List<InetAddress> {
            // Every hostname lookup on a client using HttpDns goes to
            // HttpDnsManager.resolveAddresses instead of the system resolver.
            return HttpDnsManager.resolveAddresses(hostname)
        }
    }

    companion object {

        /**
         * Volatile so that a manager published by one thread is seen fully by other threads in the
         * unlocked first check.
         */
        @Volatile
        private var instance: HttpManager? = null

        @JvmStatic
        fun getInstance(): HttpManager {
            // Reads the field once into a local and locks only when it is null, then rechecks
            // under the lock so that concurrent first callers build one manager. Both branches
            // leave manager non-null, so the final !! cannot throw.
            var manager = instance
            if (manager == null) {
                synchronized(HttpManager::class.java) {
                    manager = instance
                    if (manager == null) {
                        manager = HttpManager()
                        instance = manager
                    }
                }
            }

            return manager!!
        }

    }
}
