package region

import app.event.RegionChangedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The user's region: saving it announces the change, and the rank list and names follow the stored region. */
@RunWith(RobolectricTestRunner::class)
class RegionManagerTest {

    private var changes = 0
    @Subscribe fun onChanged(e: RegionChangedEvent) { changes++ }

    @Test
    fun savedRegionDrivesRankListAndNames() {
        val res = RuntimeEnvironment.getApplication().resources
        val manager = RegionManager.getManager()
        RegionCache().region = "" // none stored yet (the settings outlive a test in this JVM)
        assertNull(manager.currentRegionName)

        EventBus.getDefault().register(this)
        manager.saveRegion("SG")
        EventBus.getDefault().unregister(this)
        assertEquals(1, changes)
        assertEquals("SG", manager.region)
        assertEquals(listOf("SG"), manager.buildRankList().filter { it.isSelected }.map { it.code })
        assertEquals(res.getString(Region2.SG.nameRes), manager.currentRegionName)
        // an empty code means the user's own region; an unknown one has no name
        assertEquals(res.getString(Region2.TW.nameRes), manager.getRegionNameFor("TW"))
        assertEquals(manager.currentRegionName, manager.getRegionNameFor(""))
        assertNull(manager.getRegionNameFor("ZZ"))
    }
}
