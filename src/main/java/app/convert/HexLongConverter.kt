/*
 * Converts Long values to and from a "#"-prefixed uppercase hex form, e.g. "#FF" decodes to 255
 * and 70000 encodes to "#11170"; any other target type, any other prefix or a number below 0xFFFF
 * yields null, so ObjectCodec moves on to its next converter.
 */
package app.convert

import codec.ValueConverter
import com.sysavik.lib_common.util.kt.substringFromOrNull
import java.util.Locale

class HexLongConverter : ValueConverter {

    override fun decode(value: String, wantRetType: Class<*>): Any? {
        if (wantRetType != Long::class.javaObjectType && wantRetType != Long::class.java) {
            return null
        }
        return if (value.startsWith("#")) {
            value.substringFromOrNull(1)?.toLongOrNull(16)
        } else {
            null
        }
    }

    override fun encode(value: Any?): String? {
        if (value is Long) {
            if (value >= 0xFFFF) {
                return "#${value.toString(16).uppercase(Locale.getDefault())}"
            }
        }
        return null
    }

}
