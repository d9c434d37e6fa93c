/*
 * Checks that a NoDropLiveData observer bound to a set-up activity receives a value set while it
 * observes, and nothing set after removeObserver.
 */
package com.sysavik.lib_common.livedata

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoDropLiveDataTest {

    /** A screen that stops observing (e.g. the room's follow guide at its end) hears no later values. */
    @Test
    fun aRemovedObserverGetsNoMoreValues() {
        // setup() takes the activity through its start, so its lifecycle is active when the values
        // are set.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val data = NoDropLiveData<String>()
        val seen = mutableListOf<String>()
        val observer = Observer<String> { seen += it }
        data.observe(screen, observer)
        data.value = "shown"
        data.removeObserver(observer)
        data.value = "after removal"
        assertEquals(listOf("shown"), seen)
    }
}
