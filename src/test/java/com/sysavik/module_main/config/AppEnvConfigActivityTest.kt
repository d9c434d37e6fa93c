/*
 * Drives the debug configuration screen under Robolectric. The router is set up, the screen's
 * nested tool list is laid out, and the scan tool's click must start the scanner for a result. A
 * scan result carrying rich-text XML is then faked, and the rich text screen that starts is built
 * once the Flutter engine and the parser are ready. The test polls until that screen's text view
 * shows the parsed words.
 */
package com.sysavik.module_main.config

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.boost.FlutterBoostManager
import app.flutter.IntentParams
import com.alibaba.android.arouter.launcher.ARouter
import com.renvivik.ScanCodeActivity
import com.sysavik.lib_showme.service.RichTextParserService
import com.sysavik.module_main.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import router.RouterHolder

@RunWith(RobolectricTestRunner::class)
class AppEnvConfigActivityTest {
    /** The debug screen's scan tool opens the scanner; a scanned rich-text XML opens the rich text screen, which renders it. */
    @Test
    fun scannedRichTextOpensTheRichTextScreenRendered() {
        val app = RuntimeEnvironment.getApplication()
        // Any router an earlier test of this JVM left is torn down first; runCatching covers the
        // case where none exists.
        ARouter.openDebug(); runCatching { ARouter.getInstance().destroy() }
        RouterHolder.init(app)
        val activity = Robolectric.buildActivity(AppEnvConfigActivity::class.java).setup().get()
        // The lists get no size on their own here; measuring and laying them out makes the
        // RecyclerViews create the child rows that getChildAt reads.
        val list = activity.findViewById<RecyclerView>(R.id.rv_env_config).apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        val tools = list.getChildAt(0).findViewById<RecyclerView>(R.id.rv_fun_content).apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        tools.getChildAt(5).performClick() // "Scan"
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ScanCodeActivity::class.java.name, scan.intent.component!!.className)
        assertEquals(16, scan.requestCode)

        val xml = """<?xml version="1.0"?><richtext><text fontsize="15dp" fontcolor="#ff000000">hello</text></richtext>"""
        // The scan reply is faked with the XML under the extra "code". The next start is read from
        // the application's shadow, not the activity's.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("code", xml))
        val rich = shadowOf(app).nextStartedActivity
        assertEquals(RichTextActivity::class.java.name, rich.component!!.className)
        // The app's start: the Flutter engine with its Dart side (the rich-text module reads the XML)
        if (FlutterBoostManager.getInstance().context == null) IntentParams.initFlutterBoost(app)
        RichTextParserService.init(app)
        val screen = Robolectric.buildActivity(RichTextActivity::class.java, rich).setup().get()
        val text = screen.findViewById<TextView>(R.id.richtext)
        val end = System.currentTimeMillis() + 10_000
        // Rendering completes off the main thread, so the looper is idled every 20 ms for up to 10
        // s; text still empty then fails the assertion.
        while (text.text.isEmpty() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals("hello", text.text.toString())
    }
}
