/*
 * Converts Long values to and from a "0x"-prefixed lowercase hex form, e.g. "0x1f" decodes to 31
 * and 65536 encodes to "0x10000". The prefix check is case-sensitive, and numbers below 0xFFFF
 * encode to null.
 */
package app.convert

import codec.ValueConverter
import com.sysavik.lib_common.util.kt.substringFromOrNull

class PrefixedHexConverter : ValueConverter {

    override fun decode(value: String, wantRetType: Class<*>): Any? {
        if (wantRetType != Long::class.javaObjectType && wantRetType != Long::class.java) {
            return null
        }
        return if (value.startsWith("0x")) {
            value.substringFromOrNull(2)?.toLongOrNull(16)
        } else {
            null
        }
    }

    override fun encode(value: Any?): String? {
        if (value is Long) {
            if (value >= 0xFFFF) {
                return "0x${value.toString(16)}"
            }
        }
        return null
    }

}
