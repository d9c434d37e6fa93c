package app.util3

import activity.AppContext
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * 获取颜色
 */
fun @receiver:ColorRes Int.getColor() = ContextCompat.getColor(AppContext.getInstance(),this)

/**
 * 获取尺寸
 */
fun @receiver:DimenRes Int.getDimenPixelSize() = AppContext.getInstance().resources.getDimensionPixelSize(this)
