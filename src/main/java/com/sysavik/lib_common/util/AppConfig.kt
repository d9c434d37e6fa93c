package com.sysavik.lib_common.util

import java.util.Properties

/**
 * Settings of the backend environment the app talks to: urls (base_url, h5_base_url, ...),
 * ports, domain white list and feature switches. Each environment is an asset file
 * `env/<name>.properties`; the one used is the name saved by the debug environment screen
 * (preference "env_name"), "product" by default. A missing key reads as "".
 */
object AppConfig {

    private const val ENV_DIR = "env"
    private const val DEFAULT_ENV = "product"

    /** FileProvider authority of the app (declared in the manifest). */
    @JvmField
    val AUTHORITY = "com.sysavik.showme.fileprovider"

    /** Stores the chosen environment; it applies from the next start. */
    object envStore {
        private const val KEY = "env_name"
        fun saveEnvName(name: String) = PrefUtils.putStringSync(KEY, name)
        fun getEnvName(): String = PrefUtils.getString(KEY, DEFAULT_ENV) ?: DEFAULT_ENV
    }

    /** Names of the environments shipped in the assets. */
    @JvmStatic
    val envNames: List<String> by lazy {
        AppContext.getContext().assets.list(ENV_DIR).orEmpty()
            .filter { it.endsWith(".properties") }.map { it.removeSuffix(".properties") }.sorted()
    }

    private val values: Properties by lazy {
        Properties().apply {
            try {
                AppContext.getContext().assets.open("$ENV_DIR/${getEnvironmentName()}.properties").use { load(it) }
            } catch (e: Exception) {
                android.util.Log.e("AppConfig", "no config for environment ${getEnvironmentName()}", e)
            }
        }
    }

    object Holder {
        @JvmStatic
        fun getInstance(): AppConfig = AppConfig
    }

    object Companion {
        @JvmStatic
        fun getInstance(): AppConfig = AppConfig
    }

    @JvmStatic
    fun getInstance(): AppConfig = this

    val instance: AppConfig
        @JvmName("instanceValue") get() = this

    @JvmStatic
    fun instance(): AppConfig = this

    @JvmStatic
    fun get(): AppConfig = this

    @JvmStatic
    fun current(): AppConfig = this

    @JvmStatic
    fun environment(): AppConfig = this

    @JvmStatic
    fun getConfig(): AppConfig = this

    @JvmStatic
    fun getOptions(): AppConfig = this

    val config: AppConfig
        @JvmName("configValue") get() = this

    @JvmStatic
    fun getEnvironmentName(): String = envStore.getEnvName()

    fun getString(key: String): String = values.getProperty(key, "")

    fun getConfig(key: String): String = getString(key)

    fun getConfigValue(key: String): String = getString(key)

    fun getValue(key: String): String = getString(key)

    fun getUrl(key: String): String = getString(key)

    fun getStringConfig(key: String): String = getString(key)

    private fun getBoolean(key: String): Boolean = getString(key).toBoolean()

    /** The production environment. */
    @JvmStatic
    fun isRelease(): Boolean = getEnvironmentName() == DEFAULT_ENV

    fun isProduction(): Boolean = isRelease()

    @JvmStatic
    fun isDebuggable(): Boolean = AppContext.isDebuggable

    val isDebug: Boolean get() = AppContext.isDebuggable

    fun isForceUpdateEnabled(): Boolean = getBoolean("force_update_enabled")

    val isPlayQualityMonitorDisabled: Boolean get() = getBoolean("play_quality_monitor_disabled")

    fun skipsPlayQuality(): Boolean = isPlayQualityMonitorDisabled

    fun isQualityTipDisabled(): Boolean = getBoolean("play_quality_tip_disabled")

    fun isPlaybackBlocked(): Boolean = getBoolean("playback_blocked")

    fun isLiteMode(): Boolean = getBoolean("lite_mode")

    /** Domains whose pages may use the JS bridge (key js_white_list, comma separated). */
    @JvmStatic
    fun getWhiteListDomains(): List<String> =
        getString("js_white_list").split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /** The registrable part of a host: "m.example.com" gives "example.com". */
    @JvmStatic
    fun getDomainName(host: String?): String {
        val parts = host.orEmpty().split('.')
        return if (parts.size <= 2) host.orEmpty() else parts.takeLast(2).joinToString(".")
    }
}
