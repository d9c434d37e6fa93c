/*
 * Reads and writes bracketed, comma-separated lists whose elements pass through ObjectCodec, so
 * each element gets the same hex, number, boolean or dimension handling as a single value.
 */
package app.convert

import codec.ValueConverter
import extensions.substringRangeOrNull
import richtext.RichTextCodec.DimenNode

class ListConverter : ValueConverter {

    @Suppress("RedundantNullableReturnType")
    override fun decode(value: String, wantRetType: Class<*>): Any? {
        if (wantRetType != List::class.java && wantRetType != List::class.java) {
            return null
        }
        if (!value.startsWith("[") || !value.endsWith("]")) {
            return null
        }
        val result = ArrayList<Any>()
        var type: Class<*>? = null
        // The first element fixes the type for the whole list, and later elements that don't
        // decode as that type are dropped, so "[1, 2.5, 3]" gives [1, 3]. TextConverter accepts
        // any non-empty text, so a first element that fails the earlier checks becomes a
        // DimenNode; only an empty one stops the loop, which makes "[]" an empty list.
        run loop@{
            value.substringRangeOrNull(1, value.length - 1)?.split(",")?.forEach {
                if (type == null) {
                    if (ObjectCodec.decode(it.trim(), Long::class.java) != null) {
                        type = Long::class.java
                    } else if (ObjectCodec.decode(it.trim(), Double::class.java) != null) {
                        type = Double::class.java
                    } else if (it.trim().equals("true", true) || it.trim().equals("false", true)) {
                        type = Boolean::class.java
                    } else if (ObjectCodec.decode(it.trim(), DimenNode::class.java) != null) {
                        type = DimenNode::class.java
                    } else {
                        // an element of unknown type ends the parsing
                        return@loop
                    }
                }
                ObjectCodec.decode(it.trim(), type!!)?.let {
                    result.add(it)
                }
            }
        }
        return result
    }

    override fun encode(value: Any?): String? {
        if (value !is List<*>) {
            return null
        }
        var start = true
        var result = "["
        value.forEach {
            // Only these four element types are written, and others are skipped, so [1L, "x",
            // true] encodes as "[1,true]".
            if (it is DimenNode || it is Long || it is Double || it is Boolean) {
                if (!start) {
                    result += ","
                }
                start = false
                ObjectCodec.encode(it)?.let { s ->
                    result += s
                }
            }
        }
        result += "]"
        return result
    }

}
