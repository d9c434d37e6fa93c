package com.sysavik.lib_common.http

import com.sysavik.lib_common.util.AppConfig

/** Server addresses of the current environment (see [AppConfig]). */
object ApiConfig {

    /** Root of the REST API; retrofit needs the trailing '/'. */
    @JvmField
    val BASE_URL: String = AppConfig.getString("base_url")

    val baseUrl: String get() = BASE_URL

    val baseApi: String get() = BASE_URL

    /** Root of the IM (mimo) API. */
    @JvmField
    val MIMO_URL: String = AppConfig.getString("mimo_base_url")

    object Urls {
        /** Root of the file server that uploaded files are addressed under. */
        val baseUrl: String get() = AppConfig.getString("file_base_url")
    }

    object OssConfig {
        val OSS_END_POINT: String get() = AppConfig.getString("oss_end_point")
    }
}
