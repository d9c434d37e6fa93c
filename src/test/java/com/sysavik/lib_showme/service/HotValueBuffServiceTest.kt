package com.sysavik.lib_showme.service

import org.junit.Assert.assertEquals
import org.junit.Test

/** The hot-value buff countdown's listeners: each is held once, reset tells all of them the buff ended (0). */
class HotValueBuffServiceTest {

    @Test
    fun listenersGetTicksOnceAndAFinalZeroOnReset() {
        val service = HotValueBuffService()
        val a = mutableListOf<Long>(); val b = mutableListOf<Long>()
        val la = object : HotValueBuffService.TimeListener { override fun onTick(time: Long) { a += time } }
        val lb = object : HotValueBuffService.TimeListener { override fun onTick(time: Long) { b += time } }
        service.addListener(la); service.addListener(la); service.addListener(lb)
        service.notifyListeners(3_000)
        service.removeListener(lb)
        service.reset()
        assertEquals(listOf(3_000L, 0L), a)
        assertEquals(listOf(3_000L), b)
    }
}
