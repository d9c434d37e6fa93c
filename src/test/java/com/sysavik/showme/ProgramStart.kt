package com.sysavik.showme

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sysavik.module_main.MainActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The README's start command (`mvn -q test -Dtest=ProgramStart`), not part of the default test run: starts the app
 *  server's replacement, boots the manifest's Application (CommonApp; the other tests run on its base, robolectric.properties) and launcher activity, follows the screens it starts, prints the view tree of the screen
 *  it reaches and saves a PNG of it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CommonApp::class)
class ProgramStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("== application ${app.javaClass.name}")
        if (app.packageManager.getLaunchIntentForPackage(app.packageName) == null) {
            println("== the manifest names no launcher activity yet")
            return
        }
        val activity = launch()
        println("== reached ${activity.javaClass.name}")
        println(tree(activity.window.decorView, ""))
        screenshot(activity, File("target/screenshots/start.png"))
        assertNotNull(activity.window.decorView)
    }

    companion object {
        /** The app's server can't be had: its replacement (stubs/server) starts on this machine before the app boots. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.StubServer.start()
        }

        fun launch(hops: Int = 5): Activity {
            val ctx = RuntimeEnvironment.getApplication()
            installProviders()
            var intent: Intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)!!
            var activity: Activity? = null
            repeat(hops) {
                val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(cls, intent).setup().get()
                // the main screen ends the start: what it opens by itself later (e.g. the home tab's floating room) is
                // the test's to follow, with the clock the test moves
                if (activity is MainActivity) return activity!!
                // a screen may go on once a background answer (e.g. the splash ad request) is back: wait a while
                var next: Intent? = null
                val end = System.currentTimeMillis() + 5000
                while (next == null && System.currentTimeMillis() < end) {
                    ShadowLooper.idleMainLooper()
                    next = shadowOf(activity).nextStartedActivity ?: run { Thread.sleep(50); null }
                }
                if (next == null) return activity!!
                if (next.component == null) return activity!!
                intent = next
            }
            return activity!!
        }

        /** The manifest's content providers, made at the process's start as Android makes them (Robolectric makes one
         *  only when a resolver first asks for it), e.g. the Facebook SDK's FacebookInitProvider, which starts the SDK. */
        fun installProviders() {
            val ctx = RuntimeEnvironment.getApplication()
            ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
            }
        }

        fun tree(v: View, indent: String): String {
            val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
            val id = if (v.id != View.NO_ID) try { " #" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
            val sb = StringBuilder("$indent${v.javaClass.simpleName}$id$text${if (v.visibility != View.VISIBLE) " (hidden)" else ""}\n")
            if (v is ViewGroup) for (i in 0 until v.childCount) sb.append(tree(v.getChildAt(i), "$indent  "))
            return sb.toString()
        }

        fun screenshot(activity: Activity, file: File) {
            val root = activity.window.decorView
            val w = if (root.width > 0) root.width else 1080
            val h = if (root.height > 0) root.height else 1920
            val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            file.parentFile?.mkdirs()
            file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot ${file.absolutePath}")
        }
    }
}
