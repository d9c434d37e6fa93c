/*
 * Holds the app's fixed palette as ARGB colours, and two composable helpers that return the button
 * theme colour and the hint text colour.
 */
package com.sysavik.lib_common.util.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.common.kt.resolveThemeColor

object AppColors {
    val pink = Color(0xFFE01CDC)
    val coral = Color(0xFFF06081)
    val orange = Color(0xFFF79351)
    val amber = Color(0xFFFFC67D)
    val tomato = Color(0xFFF95E49)
    val crimson = Color(0xFFCC2107)
    val burgundy = Color(0xFF88286F)
    val peach = Color(0xFFFEE8CC)
    val rose = Color(0xFFFFA2C0)
    val rust = Color(0xFFA61A05)
    val gold = Color(0xFFFF9C00)
    /**
     * The alpha byte 0x1A is 26 of 255, about 10% opacity, which gives a faint tint.
     */
    val translucentOrange = Color(0x1AFF9E13)
    val translucentRed = Color(0x1AFD1208)
    val bronze = Color(0xFFD18C81)
    val slate = Color(0xFF979797)
    val brightOrange = Color(0xFFFF8527)
    val watermelon = Color(0xFFFF4018)
    val offWhite = Color(0xFFFEFFFE)
    val ivory = Color(0xFFFFFBE4)
    val lightOrange = Color(0xFFFFDE9D)
    val purple = Color(0xFFCF07EF)
    val apricot = Color(0xFFFF8144)
    /**
     * The alpha byte 0x80 is 128 of 255, about 50% opacity.
     */
    val translucentWhite = Color(0x80FFFFFF)

    /** The theme colour of bordered buttons: the start of the gradient buttons. */
    @Composable
    fun themeColor() = brightOrange

    /** Hint and placeholder text: the theme's secondary text colour. */
    @Composable
    fun hintTextColor() = Color(R.attr.color_text_secondary.resolveThemeColor(LocalContext.current))
}
