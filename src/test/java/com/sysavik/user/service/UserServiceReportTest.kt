package com.sysavik.user.service

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_common.service.userservice.IUserRouteService
import com.sysavik.user.R
import com.sysavik.user.setting.report.ReportActivity
import com.sysavik.user.setting.report.ReportSubmitActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouterHolder

@RunWith(RobolectricTestRunner::class)
class UserServiceReportTest {
    /** Reporting a user through the user module's route service: the reason list opens, and picking a reason
     *  opens the submit screen with the reported user and that reason. */
    @Test
    fun reportRouteLeadsFromReasonListToSubmitScreen() {
        val app = RuntimeEnvironment.getApplication()
        // the router keeps the application of the first test that started it: start it afresh with this one, as the app does
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        // as the app reaches it (PageNavigator, EventDialogHandler): by its path
        (ARouter.getInstance().build("/user_route/service").navigation() as IUserRouteService).openUserDetail("42", "user")
        val report = shadowOf(app).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, report.component!!.className)

        val activity = Robolectric.buildActivity(ReportActivity::class.java, report).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_report)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // a section title: not a reason
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val submit: Intent = shadowOf(app).nextStartedActivity
        assertEquals(ReportSubmitActivity::class.java.name, submit.component!!.className)
        assertEquals("user", submit.getStringExtra("type"))
        assertEquals("42", submit.getStringExtra("id"))
        assertEquals(activity.getString(R.string.report_content_sex), submit.getStringExtra("title"))
    }
}
