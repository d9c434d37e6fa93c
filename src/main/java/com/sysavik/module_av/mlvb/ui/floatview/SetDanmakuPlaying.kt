/*
 * Callback that writes status 2 into the shared array at position when invoked.
 */
package com.sysavik.module_av.mlvb.ui.floatview

internal class SetDanmakuPlaying(private val danmakuStatus: Array<Int?>, private val position: Int) : () -> Unit {
    override fun invoke() {
        danmakuStatus[position] = 2
    }
}
