/*
 * Holds one gift's two unit prices, id, preloaded icon bitmap and icon URL.
 */
package com.sysavik.lib_showme.view.widget

import android.graphics.Bitmap

data class DrawGiftBean(
    val unitPriceElecoin:Long,
    val unitPriceElebean:Long,
    val id:String,
    val iconBitmap: Bitmap, // 图标位图
    val iconUrl:String
)
