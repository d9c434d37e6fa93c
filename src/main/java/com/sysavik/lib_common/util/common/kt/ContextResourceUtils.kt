/*
 * Resolves theme attributes and resource ids into colors, dimensions and strings. Theme lookups
 * take the caller's Context, so that context's theme applies. The plain resource getters read from
 * AppContext.applicationContext instead. The top-level wrappers only forward to the Int
 * extensions.
 */
@file:JvmName("ContextResourceUtils")

package com.sysavik.lib_common.util.common.kt

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.sysavik.lib_common.util.AppContext

/**
 * resolveAttribute follows references. A nonzero resourceId means the attribute points at a color
 * resource, which ContextCompat loads; otherwise data holds the inline color value.
 */
fun Int.resolveThemeColor(context: Context): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(this,value, true)
    val resId = value.resourceId
    return if (resId != 0) {
        ContextCompat.getColor(context, resId)
    } else {
        value.data
    }
}

/**
 * Returns 0 when the attribute is not found or holds an inline value rather than a resource.
 */
fun Int.resolveThemeResourceId(context: Context): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(this,value,true)
    return value.resourceId
}

fun Int.getColorRes():Int{
    return ContextCompat.getColor(AppContext.applicationContext,this)
}

fun Int.getDimensionPixelSize2():Int{
    return AppContext.applicationContext.resources.getDimensionPixelSize(this)
}

fun Int.getStringRes():String{
    return AppContext.applicationContext.resources.getString(this)
}

fun Int.getFormattedString(vararg params: Any):String{
    return AppContext.applicationContext.resources.getString(this,*params)
}

fun getThemeAttrId(attr: Int, context: Context): Int = attr.resolveThemeResourceId(context)

fun getAttrColor(attr: Int, context: Context): Int = attr.resolveThemeColor(context)

fun resolveColorAttr(attr: Int, context: Context): Int = attr.resolveThemeColor(context)

fun getColor(colorRes: Int): Int = colorRes.getColorRes()

fun getDimenPx(dimenRes: Int): Int = dimenRes.getDimensionPixelSize2()
