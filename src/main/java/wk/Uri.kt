package wk

/**
 * Route address as the router reads it: scheme://host/path with its query. The path is kept
 * encoded, so %7Bname%7D placeholders of a route stay as written.
 */
class Uri private constructor(private val uri: android.net.Uri) {
    fun schemeHostPath(): String = "${uri.scheme}://${uri.encodedAuthority ?: ""}${uri.encodedPath ?: ""}"
    fun queryNames(): Set<String> = uri.queryParameterNames
    fun queryValues(name: String): List<String> = uri.getQueryParameters(name)
    fun getParam(name: String): String? = uri.getQueryParameter(name)
    fun toBuilder(): Builder = Builder(uri.buildUpon())

    override fun equals(other: Any?): Boolean = other is Uri && other.uri == uri
    override fun hashCode(): Int = uri.hashCode()
    override fun toString(): String = uri.toString()

    class Builder(private val builder: android.net.Uri.Builder) {
        fun appendQueryParameter(key: String, value: String): Builder = apply { builder.appendQueryParameter(key, value) }
        fun build(): Uri = Uri(builder.build())
    }

    companion object {
        /** Null for text that has no scheme or is not hierarchical (scheme://...). */
        @JvmStatic
        fun parse(text: String?): Uri? =
            text?.let { android.net.Uri.parse(it) }?.takeIf { it.scheme != null && it.isHierarchical }?.let { Uri(it) }
    }
}
