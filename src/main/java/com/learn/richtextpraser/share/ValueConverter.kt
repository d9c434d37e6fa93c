package com.learn.richtextpraser.share

/**
 * Turns attribute text into typed values and back. The app sets decoder and encoder at setup;
 * until then parsing and formatting give null.
 */
object ValueConverter {
    @JvmStatic
    var decoder: ((String, Class<*>) -> Any?)? = null

    @JvmStatic
    var encoder: ((Any?) -> String?)? = null

    /** Null means the value is left out. */
    @JvmField
    val formatter: (Any?) -> String? = { value -> if (value == null) null else encoder?.invoke(value) }

    @JvmField
    val parser: (String, Class<*>) -> Any? = { value, type -> decoder?.invoke(value, type) }
}
