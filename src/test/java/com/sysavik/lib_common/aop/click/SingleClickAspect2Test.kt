package com.sysavik.lib_common.aop.click

import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.reflect.Factory
import org.junit.Assert.assertEquals
import org.junit.Test

class SingleClickAspect2Test {
    private var refreshes = 0

    /** Woven as the click sites are: the body runs only through the aspect. */
    @SingleClick2
    fun refresh() {
        val factory = Factory("SingleClickAspect2Test.kt", javaClass)
        val point = factory.makeSJP("method-execution", factory.makeMethodSig("1", "refresh", javaClass.name, "", "", "", "void"), 1)
        SingleClickAspect2.aspectOf().aroundJoinPoint(object : AroundClosure(arrayOf(Factory.makeJP(point, this, this))) {
            override fun run(args: Array<Any?>?): Any? { refreshes++; return null }
        }.linkClosureAndJoinPoint(69648))
    }

    /** An annotated method that is no click handler (no "click" in its name, no View argument) still runs. */
    @Test
    fun annotatedMethodThatIsNoClickHandlerRuns() {
        refresh()
        assertEquals(1, refreshes)
    }
}
