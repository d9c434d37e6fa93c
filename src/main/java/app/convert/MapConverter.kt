/*
 * Turns text such as "a=1, b=2" into a MapNode whose keys keep their original order, and writes a
 * MapNode back as comma-joined key=value pairs.
 */
package app.convert

import codec.ValueConverter
import richtext.RichTextCodec.MapNode

class MapConverter : ValueConverter {

    override fun decode(value: String, wantRetType: Class<*>): Any? {
        if (wantRetType != MapNode::class.java) {
            return null
        }
        return if (value.isNotEmpty()) {
            MapNode().also {
                it.maps = LinkedHashMap()
                // Only each whole entry is trimmed, so "a = 1" keeps the key "a " and the value "
                // 1". Entries without exactly one "=" or with an empty key are dropped, while "a="
                // stores an empty value.
                value.split(",").forEach { entry ->
                    val kv = entry.trim().split("=")
                    if (kv.size == 2 && kv[0].isNotEmpty()) {
                        it.maps!!.put(kv[0], kv[1])
                    }
                }
            }
        } else {
            null
        }
    }

    override fun encode(value: Any?): String? {
        if (value is MapNode) {
            var val0 = ""
            value.maps?.forEach {
                if (val0.isNotEmpty()) {
                    val0 += ","
                }
                if (it.value != null) {
                    val0 += "${it.key}=${it.value}"
                }
            }
            return val0
        }
        return null
    }

}
