/*
 * Tries each registered converter in order and returns the first non-null result. If none gives
 * one, it falls back to plain parsing or to string templates for Long, Int, String, Double and
 * Boolean. ListConverter calls back into this object for the elements of a list.
 */
package app.convert

import codec.ValueConverter

object ObjectCodec : ValueConverter {

    /**
     * Order matters because the first non-null result wins. A Long of 70000 is written by
     * HexLongConverter as "#11170", while 100 gets null from every converter and reaches the
     * decimal fallback.
     */
    private val converters: MutableList<ValueConverter> = listOf(
        HexLongConverter(),
        PrefixedHexConverter(),
        TextConverter(),
        ListConverter(),
        MapConverter(),
    ).toMutableList()

    override fun decode(value: String, wantRetType: Class<*>): Any? {
        converters.forEach {
            val decode = it.decode(value, wantRetType)
            if (decode != null) {
                return decode
            }
        }
        return when (wantRetType) {
            Long::class.java, Long::class.javaObjectType -> {
                value.toLongOrNull()
            }
            Int::class.java, Int::class.javaObjectType -> {
                value.toIntOrNull()
            }
            String::class.java, String::class.java -> {
                value
            }
            Double::class.java, Double::class.javaObjectType -> {
                value.toDoubleOrNull()
            }
            Boolean::class.java, Boolean::class.javaObjectType -> {
                // toBoolean is true only for "true" in any letter case and false for anything
                // else, so this branch never yields null.
                value.toBoolean()
            }
            else -> {
                null
            }
        }
    }

    override fun encode(value: Any?): String? {
        converters.forEach {
            val encode = it.encode(value)
            if (encode != null) {
                return encode
            }
        }
        return when (value) {
            is Long -> "$value"
            is Int -> "$value"
            is String -> value
            is Double -> "$value"
            is Boolean -> "$value"
            else -> null
        }
    }

}
