/*
 * Lists video codec formats and turns a codec name from a response into an enum value.
 */
package com.sysavik.lib_common.bean

/**
 * 视频服务器接口用来记录视频编码格式
 */
enum class ServiceVideoCodec {
    H265,
    H264,
    ;

    companion object {
        /**
         * 将接口返回的字符解析到枚举中
         */
        @JvmStatic
        fun fromName(name: String?): ServiceVideoCodec? {
            // Null or empty input gives null; matching ignores case, so "h264" yields H264, and
            // unknown names also give null.
            return if (name.isNullOrEmpty()) {
                null
            } else {
                values().find {
                    it.name.lowercase() == name.lowercase()
                }
            }
        }
    }
}
