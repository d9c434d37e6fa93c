package com.sysavik.module_av.mlvb.ui.floatview

internal class SetDanmakuIdle(private val danmakuStatus: Array<Int?>, private val i: Int) : () -> Unit {
    override fun invoke() {
        danmakuStatus[i] = 0
    }
}
