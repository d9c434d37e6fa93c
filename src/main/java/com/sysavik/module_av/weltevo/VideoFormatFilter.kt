/*
 * Matches a possibly null URL against extension suffixes, ignoring case, and a null URL is
 * returned as null.
 */
package com.sysavik.module_av.weltevo

// 视频地址返回空串，其余地址原样返回
class VideoFormatFilter(private val videoFormat: List<String>) : (String?) -> String? {
    override fun invoke(url: String?): String? {
        for (format in videoFormat) {
            if (url != null && url.endsWith(format, true)) {
                return ""
            }
        }
        return url
    }
}
