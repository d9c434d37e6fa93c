/*
 * Immutable plunder box state with value equality; winner ID may be null.
 */
package com.sysavik.module_av.mlvb.ui.widget

data class PlunderBoxLayoutInfo(
    val totalCoin: Double,  // 总金额
    val location: Int,  // 位置
    val winnerAnchorId: String?,  // 胜者ID
    val isPunishing: Boolean  // 是否在惩罚
)
