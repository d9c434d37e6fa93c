package com.sysavik.module_av.mlvb.manager.liveroom.pk

import com.sysavik.lib_common.bean.im.pk.AudienceProp
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job: a PK prop pushed by IM moves through its lifecycle; the tracker notifies each forward step once. */
class PropTrackerTest {

    private val events = mutableListOf<String>()
    private val tracker = PropTracker(object : PropListener {
        override fun onObtained(prop: AudienceProp) { events += "obtained" }
        override fun onCreated(prop: AudienceProp) { events += "created" }
        override fun onActivated(prop: AudienceProp) { events += "activated" }
        override fun onInactivated(prop: AudienceProp) { events += "inactivated" }
        override fun onUsed(prop: AudienceProp) { events += "used" }
        override fun onDepleted(prop: AudienceProp) { events += "depleted" }
        override fun onDiscarded(prop: AudienceProp) { events += "discarded" }
    })

    private fun prop(status: String, type: String, version: Long) = AudienceProp().apply {
        setStatus(status); setType(type); setVersion(version)
    }

    @Test
    fun advancesOnlyForward() {
        tracker.updateProp(prop("CREATED", "FOG", 1))
        assertEquals(PkProp.FOG, tracker.propType)
        // same early step: accepted only when newer
        tracker.updateProp(prop("CREATED", "FOG", 1))
        tracker.updateProp(prop("CREATED", "FOG", 2))
        tracker.updateProp(prop("OBTAINED", "FOG", 3))
        // backward step and a repeated late step are dropped
        tracker.updateProp(prop("ACTIVATED", "FOG", 4))
        tracker.updateProp(prop("OBTAINED", "FOG", 5))
        tracker.updateProp(prop("TERMINATED", "FOG", 6))
        // once terminal, nothing more is accepted
        tracker.updateProp(prop("DISCARDED", "FOG", 7))
        tracker.updateProp(null)
        assertEquals(listOf("created", "created", "obtained", "depleted"), events)
        assertEquals(PropState.TERMINATED, tracker.state)
        assertEquals(6L, tracker.prop.version)
    }

    @Test
    fun unknownStatusIsIgnored() {
        tracker.updateProp(prop("CREATED", "FOG", 1))
        // a status this client does not know is dropped, and later steps still go through
        tracker.updateProp(prop("FROZEN", "FOG", 2))
        tracker.updateProp(prop("USED", "FOG", 3))
        assertEquals(listOf("created", "used"), events)
        assertEquals(PropState.USED, tracker.state)
    }

    @Test
    fun unknownTypeFallsBackToUnknown() {
        tracker.updateProp(prop("USED", "NEW_PROP", 1))
        assertEquals(PkProp.UNKNOWN, tracker.propType)
        assertEquals(listOf("used"), events)
    }
}
