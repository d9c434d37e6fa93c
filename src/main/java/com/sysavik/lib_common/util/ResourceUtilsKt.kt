/*
 * Resolves string, dimension and color resources through AppContext.getContext(), as extensions on
 * resource ids or names.
 */
@file:JvmName("ResourceUtilsKt")
package com.sysavik.lib_common.util

import android.content.res.Configuration
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import activity.AppContext
import java.util.Locale

fun @receiver:StringRes Int.getStringById(): String {

    return AppContext.getContext().resources.getString(this)
}

fun @receiver:StringRes Int.getStringForLocale(locale: Locale): String = try {
    // Copies the configuration so the app-wide resources keep their locale; any failure falls back
    // to the string in the current locale.
    val config = Configuration(AppContext.getContext().resources.configuration)
    config.setLocale(locale)
    val ctx = AppContext.getContext().createConfigurationContext(config)
    ctx.resources.getString(this)
} catch (e: Exception) {
    AppContext.getContext().resources.getString(this)
}

fun @receiver:DimenRes Int.getDimenPixelSize() =
    AppContext.getContext().resources.getDimensionPixelSize(this)

@ColorInt
fun @receiver:ColorRes Int.getColor(): Int {
    return ContextCompat.getColor(AppContext.getContext(),this)
}
fun String.getDimenResId():Int?{
    return try {
        val id = AppContext.getContext().resources.getIdentifier(this, "dimen", AppContext.getContext().packageName)
        // getIdentifier returns 0 for an unknown name, mapped to null here.
        if (id!=0)id else null
    }catch (e:Exception){
        null
    }
}
