package com.sysavik.lib_showme.view.widget

import android.graphics.RectF

/**
 * 绘制点
 * */
data class DrawGiftPoint(
    val x: Float = 0f,
    val y: Float = 0f,
    val duration: Long = 0, // 持续时间
    var rectF: RectF? = null, // 图标矩形范围
    val iconId: String = "null", // 图标矩形范围id
)
