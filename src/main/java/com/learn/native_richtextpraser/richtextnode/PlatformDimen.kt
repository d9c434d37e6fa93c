/*
 * Resolves a DimenNode's size string into pixels and caches it in useSize, so later calls return
 * the cached value. A dp or pt suffix goes through density conversion, px is parsed as an integer,
 * and anything else yields null.
 */
package com.learn.native_richtextpraser.richtextnode

import com.learn.native_richtextpraser.RichTextHooks
import com.learn.native_richtextpraser.common.DpUtil
import richtext.RichTextCodec

private fun RichTextCodec.DimenNode.toPxOrNullNoHook(): Int? {
    useSize?.let {
        return it.toInt();
    }

    val sizeT = size;
    // pt is handled the same as dp; "12pt" drops its last two characters and converts 12 by
    // density.
    if (sizeT != null && (sizeT.endsWith("dp") || sizeT.endsWith("pt"))) {
        val floatValue = sizeT.substring(0, sizeT.length - 2).toFloatOrNull();
        if (floatValue != null) {
            val result = DpUtil.dpToPx(floatValue);
            useSize = result.toLong();
            return result;
        }
    } else if (sizeT != null && sizeT.endsWith("px")) {
        // A value like "1.5px" fails toIntOrNull and returns null without setting useSize, so each
        // call parses it again.
        val intValue = sizeT.substring(0, sizeT.length - 2).toIntOrNull();
        if (intValue != null) {
            useSize = intValue.toLong();
            return intValue;
        }
    }
    return null;
}

fun RichTextCodec.DimenNode.toPxOrNullHooked(): Int? {

    useSize?.let {
        return it.toInt();
    }

    // A host-provided hook takes over the conversion, with the default one as fallback.
    val hook = RichTextHooks.dimenMeasurer;
    // The hook receives the node and a fallback that runs the default parsing, with 0 for
    // unparsable sizes; this path does not write useSize itself.
    if (hook != null) {

        return hook(this) { it.toPxOrNullNoHook() ?: 0 };
    }

    val sizeT = size;
    if (sizeT != null && (sizeT.endsWith("dp") || sizeT.endsWith("pt"))) {
        val floatValue = sizeT.substring(0, sizeT.length - 2).toFloatOrNull();
        if (floatValue != null) {
            val result = DpUtil.dpToPx(floatValue);
            useSize = result.toLong();
            return result;
        }
    } else if (sizeT != null && sizeT.endsWith("px")) {
        val intValue = sizeT.substring(0, sizeT.length - 2).toIntOrNull();
        if (intValue != null) {
            useSize = intValue.toLong();
            return intValue;
        }
    }
    return null;
}
