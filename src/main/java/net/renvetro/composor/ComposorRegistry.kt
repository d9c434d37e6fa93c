/*
 * Keeps the registry of built Composors and a converter for logged values.
 */
package net.renvetro.composor

val composors: MutableList<Composor> = ArrayList()

/**
 * 为了方要日志中查看属性，因此提供一些特例。
 */
fun Any?.toLogValue(): Any? {
    // Numbers, booleans and strings pass through unchanged; anything else, null included, becomes
    // its toString text.
    return when (this) {
        is Int, is Long, is Short, is Byte -> this
        is String -> this
        is Float, is Double -> this
        is Boolean -> this
        else -> this.toString()
    }
}
