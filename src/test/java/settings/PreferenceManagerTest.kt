package settings

import com.sysavik.lib_showme.service.profile.UserProfileCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's setting switches: saved options, toggles that send the opposite value, and the login-gated network options. */
@RunWith(RobolectricTestRunner::class)
class PreferenceManagerTest {

    @Test
    fun optionsToggleAndGateOnLogin() {
        val prefs = PreferenceManager.getInstance()
        // an option never fetched counts as on, so its toggle sends "N"
        assertTrue(prefs.isOptionOn("system", "display_3G_4G"))
        assertEquals("N", prefs.createToggleModify("system", "display_3G_4G").options.single().value)

        prefs.saveOption("system", "display_3G_4G", "N")
        assertFalse(prefs.isOptionOn("system", "display_3G_4G"))
        assertEquals("Y", prefs.createToggleModify("system", "display_3G_4G").options.single().value)
        prefs.applyModify(prefs.createToggleModify("system", "display_3G_4G"))
        assertTrue(prefs.isOptionOn("system", "display_3G_4G"))

        // the mobile-network options are off for a signed-out user whatever is stored
        UserProfileCache.getInstance().setUserId2("")
        assertFalse(prefs.is3G4GDisplayEnabled())
        UserProfileCache.getInstance().setUserId2("u5")
        assertTrue(prefs.is3G4GDisplayEnabled())

        // other groups change only options already fetched from the server
        prefs.saveOption("interaction", "gift_effect", "N")
        assertTrue(prefs.isOptionOn("interaction", "gift_effect"))
        prefs.saveOption("system", "is_pause_play_app_background", "N")
        assertFalse(prefs.isPausePlayInBackground())
    }
}
