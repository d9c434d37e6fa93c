/*
 * Registers two implementors of a listener interface plus an unrelated object, gets a proxy for
 * the interface from the registry and posts through it. Origin-mode subscribers are called at once
 * on the posting thread, MainPost ones only once the main looper runs, and after unregistering a
 * post reaches no one.
 */
package com.sysavik.lib_common.ibus

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusRegistryTest {
    interface GiftBus { fun onGift(id: String, count: Int) }

    class Origin : GiftBus {
        val got = mutableListOf<String>()
        @Subscribe(ThreadMode2.Origin) override fun onGift(id: String, count: Int) { got += "$id x$count" }
    }

    class MainPost : GiftBus {
        val got = mutableListOf<String>()
        @Subscribe(ThreadMode2.MainPost) override fun onGift(id: String, count: Int) { got += id }
    }

    @Test
    fun postsToRegisteredImplementorsInTheirThreadModeUntilUnregistered() {
        // other implements no bus interface; registering and unregistering it must not disturb
        // delivery to the two subscribers.
        val origin = Origin(); val post = MainPost(); val other = Any()
        listOf(origin, post, other).forEach { BusRegistry.register(it) }
        val bus = BusRegistry.create(GiftBus::class.java)
        // Repeated create calls for one interface return the same proxy.
        assertSame(bus, BusRegistry.create(GiftBus::class.java))

        bus.onGift("rose", 3)
        assertEquals(listOf("rose x3"), origin.got)
        // MainPost always goes through the main looper, even when posted from it
        assertEquals(emptyList<String>(), post.got)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("rose"), post.got)

        BusRegistry.unregister(origin); BusRegistry.unregister(post); BusRegistry.unregister(other)
        // A post after every object is unregistered; the idle below makes sure no queued MainPost
        // call slips through.
        bus.onGift("car", 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("rose x3"), origin.got)
        assertEquals(listOf("rose"), post.got)
    }
}
