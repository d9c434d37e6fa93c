package com.sysavik.lib_common.util

/**
 * Keys of the live SDK project (app id and sign). FollowAppEnv takes those of the app's backend
 * environment; the debug environment screen can pin the office or the test project instead (it
 * applies from the next start). The keys are settings of the environment file: murphy_app_id and
 * murphy_app_sign, with the suffix _office or _test for the pinned projects.
 */
object MurphyKeyEnv {
    enum class MurphyEnvName(val suffix: String) { FollowAppEnv(""), Office("_office"), Test("_test") }

    class Config(val appId: Long, val appSign: String)

    private const val KEY = "murphy_env"

    fun getEnv(): MurphyEnvName =
        MurphyEnvName.values().firstOrNull { it.name == PrefUtils.getString(KEY, null) } ?: MurphyEnvName.FollowAppEnv

    fun setEnv(env: MurphyEnvName) = PrefUtils.putStringSync(KEY, env.name)

    val config: Config by lazy {
        val suffix = getEnv().suffix
        Config(AppConfig.getString("murphy_app_id$suffix").toLongOrNull() ?: 0L, AppConfig.getString("murphy_app_sign$suffix"))
    }
}
