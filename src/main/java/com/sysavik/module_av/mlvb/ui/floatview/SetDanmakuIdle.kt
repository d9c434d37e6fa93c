/*
 * Callback that writes status 0 into the shared array at index when invoked.
 */
package com.sysavik.module_av.mlvb.ui.floatview

internal class SetDanmakuIdle(private val danmakuStatus: Array<Int?>, private val index: Int) : () -> Unit {
    override fun invoke() {
        danmakuStatus[index] = 0
    }
}
