/*
 * Tests that the rxbus EventBus singleton delivers a posted object to observers of its class and
 * of its superclass: Sub("b") reaches both lists, the String reaches neither, and Sub("c"), posted
 * after d1 is disposed, reaches only subs.
 */
package rxbus

import org.junit.Assert.assertEquals
import org.junit.Test

class EventBusTest {

    open class Base(val name: String)
    class Sub(name: String) : Base(name)

    @Test
    fun postedEventsReachObserversOfTheirTypeOnly() {
        val bus = EventBus.getInstance()
        val bases = mutableListOf<String>(); val subs = mutableListOf<String>()
        val d1 = bus.observe(Base::class.java).subscribe { bases.add(it.name) }
        val d2 = bus.observe(Sub::class.java).subscribe { subs.add(it.name) }
        bus.post(Base("a")); bus.post(Sub("b")); bus.post("not an event of either type")
        d1.dispose()
        bus.post(Sub("c"))
        d2.dispose()
        assertEquals(listOf("a", "b"), bases)
        assertEquals(listOf("b", "c"), subs)
    }
}
