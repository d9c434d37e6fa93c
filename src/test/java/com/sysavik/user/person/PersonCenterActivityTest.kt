package com.sysavik.user.person

import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.user.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder

@RunWith(RobolectricTestRunner::class)
class PersonCenterActivityTest {
    /** A user's avatar opens the person centre (route /person_center/activity with target_id): its title and foot
     *  bars are composed over the profile list. */
    @Test
    fun routeOpensPersonCentreWithItsTitleBarComposed() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)

        RouterHolder.getInstance().build("/person_center/activity").withString("target_id", "u42").navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PersonCenterActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(PersonCenterActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val titleBar = page.findViewById<View>(R.id.custom_root).findViewById<ComposeView>(R.id.title_bar)
        assertTrue(titleBar.hasComposition)
        assertTrue(titleBar.childCount > 0)
        assertEquals("u42", page.mVMPersonCenter.uid)
    }
}
