package wk

import java.util.Locale

object UriNormalizer {
    /** Scheme and host in lower case, trailing slashes dropped: showme://About_Us/ and showme://about_us match. */
    @JvmStatic
    fun normalize(schemeHostPath: String): String {
        val sep = schemeHostPath.indexOf("://")
        val hostEnd = if (sep < 0) -1 else schemeHostPath.indexOf('/', sep + 3)
        val head = if (hostEnd < 0) schemeHostPath else schemeHostPath.substring(0, hostEnd)
        val path = if (hostEnd < 0) "" else schemeHostPath.substring(hostEnd)
        return head.lowercase(Locale.ROOT) + path.trimEnd('/')
    }
}
