/*
 * Wraps any non-empty string, with no checks, as the size of a new DimenNode, and writes a
 * DimenNode back as that size. Empty text or a null size gives null, leaving the value to
 * ObjectCodec's other branches.
 */
package app.convert

import codec.ValueConverter
import richtext.RichTextCodec.DimenNode

class TextConverter : ValueConverter {

    override fun decode(value: String, wantRetType: Class<*>): Any? {
        if (wantRetType != DimenNode::class.java) {
            return null
        }
        return if (value.isNotEmpty()) {
            DimenNode().also {
                it.size = value
            }
        } else {
            null
        }
    }

    override fun encode(value: Any?): String? {
        return if (value is DimenNode) {
            value.size ?: return null
        } else {
            null
        }
    }

}
