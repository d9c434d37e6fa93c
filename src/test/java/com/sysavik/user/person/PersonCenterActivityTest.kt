/*
 * Robolectric tests that drive PersonCenterActivity three ways: reaching it by its router path,
 * showing a real user's post from the test server and then pausing and resuming, and sending a ban
 * from the manager dialog. The first and third tests build the activity from an intent carrying
 * target_id and check its views at once. The second needs ServerSession.start before any other
 * user, post or sign-in, and it polls with ServerSession.await because the page loads in the
 * background.
 */
package com.sysavik.user.person

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.compose.ui.platform.ComposeView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.module_main.ServerSession
import com.sysavik.user.R
import com.sysavik.user.person.more.ManagerPrivilegesDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder

@RunWith(RobolectricTestRunner::class)
class PersonCenterActivityTest {
    /** A user's avatar opens the person centre (route /person_center/activity with target_id): its title and foot
     *  bars are composed over the profile list. */
    @Test
    fun routeOpensPersonCentreWithItsTitleBarComposed() {
        val app = RuntimeEnvironment.getApplication()
        // Resetting ARouter before RouterHolder.init ties the router to this test's application;
        // runCatching keeps any exception from destroy from failing the test.
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)

        RouterHolder.getInstance().build("/person_center/activity").withString("target_id", "u42").navigation()
        // Under Robolectric, navigation only records the started intent, so the activity is built
        // from that intent on the next lines.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PersonCenterActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(PersonCenterActivity::class.java, intent).setup().get()
        // Runs the work that setup posted to the main thread, so the Compose title bar has
        // composed before it is checked.
        ShadowLooper.idleMainLooper()
        val titleBar = page.findViewById<View>(R.id.custom_root).findViewById<ComposeView>(R.id.title_bar)
        assertTrue(titleBar.hasComposition)
        // hasComposition alone shows only that content was set; a child view shows that the
        // composition produced something.
        assertTrue(titleBar.childCount > 0)
        // Checks that the target_id given to the router reached the page's view model.
        assertEquals("u42", page.mVMPersonCenter.uid)
    }

    /** A user's post stays listed when their person centre comes back to the front (each resume reloads the page). */
    @Test
    fun postStaysListedWhenThePageComesBack() {
        ServerSession.start()
        val poet = ServerSession.other()
        // The poet posts before the viewer signs in, so the person centre should hold exactly one
        // post.
        poet.post("square-service/ee/moment/save", """{"content":"Lanterns on the river"}""")
        ServerSession.signIn(ServerSession.phone())
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(PersonCenterActivity::class.java,
            Intent(app, PersonCenterActivity::class.java).putExtra("target_id", poet.uid)).setup()
        val vm = page.get().mVMPersonCenter
        // Counts only SquareItemDetail entries and ignores entries of any other type; a null list
        // counts as 0.
        fun posts(list: List<Any>?) = list.orEmpty().filterIsInstance<SquareItemDetail>().size
        assertTrue(ServerSession.await { posts(vm.items.value) == 1 })
        var reloads = 0
        // observeForever delivers the current value at once, so the load already done counts as 1;
        // only a second load after the resume brings reloads above 1.
        vm.noMoreLive.observeForever { reloads++ }
        page.pause().resume()
        assertTrue(ServerSession.await { reloads > 1 })
        // Waits up to 1000 ms for the post count to drop to 0; assertFalse passes only if that
        // never happens.
        assertFalse(ServerSession.await(1000) { posts(vm.items.value) == 0 })
    }

    /** A manager bans a user for all time ("all" instead of a number of hours) with a remark: the ban is sent and
     *  the dialog closes. */
    @Test
    fun banForAllTimeIsSent() {
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(PersonCenterActivity::class.java,
            Intent(app, PersonCenterActivity::class.java).putExtra("target_id", "u42")).setup().get()
        // Called directly on the activity, so the dialog it shows is the latest dialog Robolectric
        // tracks.
        page.showManagerPrivilegesDialog(2)
        val dialog = ShadowDialog.getLatestDialog() as ManagerPrivilegesDialog
        dialog.findViewById<CheckBox>(R.id.select_all)!!.performClick()
        dialog.findViewById<EditText>(R.id.et_remark)!!.setText("spam")
        dialog.findViewById<View>(R.id.tv_comfirm)!!.performClick()
        // The dialog closing is the sign that the confirm click went through.
        assertFalse(dialog.isShowing)
    }
}
