/*
 * Keeps one nullable text in a process-wide singleton that any caller can read or overwrite.
 */
package com.sysavik.lib_showme.gift

/**
 * 礼物面板状态缓存
 *
 */
object GiftPanelState {
    @JvmField
    var cachedText: String? = null
}
