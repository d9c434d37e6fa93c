package com.sysavik.lib_common.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Status bar and display cutout facts of an activity window, and the height of the status bar
 * delivered once the window insets are known.
 */
object StatusBarUtils {

    /** Status bar height of the device in pixels (system dimension). */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = ScreenUtils.getStatusBarHeight(context ?: AppContext.getContext())

    /** True when the activity window has a display cutout (notch). */
    @JvmStatic
    fun hasCutout(activity: Activity?): Boolean {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        return activity.window.decorView.rootWindowInsets?.displayCutout != null
    }

    @JvmStatic
    fun hasNotch(activity: Activity?): Boolean = hasCutout(activity)

    @JvmStatic
    fun isNotchScreen(activity: Activity?): Boolean = hasCutout(activity)

    /** With a notch the status bar stays, since full screen content would sit under the notch. */
    @JvmStatic
    fun shouldShowStatusBar(activity: Activity?): Boolean = hasCutout(activity)

    @JvmStatic
    fun shouldKeepStatusBar(activity: Activity?): Boolean = hasCutout(activity)

    /** Height of the cutout at the top of the window, 0 without one. */
    @JvmStatic
    fun getCutoutHeight(context: Context?): Int {
        val activity = context as? Activity ?: return 0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return 0
        return activity.window.decorView.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
    }

    /** Content may be drawn behind the status bar (transparent status bar, API 21+). */
    @JvmStatic
    fun isImmersiveEnabled(activity: Activity?): Boolean = activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    /** The status bar is visible over the window right now. */
    @JvmStatic
    fun isStatusBarShown(activity: Activity?): Boolean {
        val decor = activity?.window?.decorView ?: return false
        val insets = ViewCompat.getRootWindowInsets(decor)
        if (insets != null) return insets.isVisible(WindowInsetsCompat.Type.statusBars())
        return activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == 0
    }

    /** Lets a full screen window use the cutout area at the short edges too. */
    @JvmStatic
    fun adjustStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = activity.window.attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            activity.window.attributes = params
        }
    }

    /** For a view of a full screen activity window. */
    @JvmStatic
    fun adjustStatusBar(view: View) {
        var context: Context? = view.context
        while (context is android.content.ContextWrapper && context !is Activity) context = context.baseContext
        (context as? Activity)?.let { adjustStatusBar(it) }
    }

    /** After a change of the system UI flags: insets are dispatched again so views re-fit. */
    @JvmStatic
    fun applyFullScreen(decorView: View) {
        ViewCompat.requestApplyInsets(decorView)
    }

    @JvmStatic
    fun refreshSystemUi(decorView: View) {
        ViewCompat.requestApplyInsets(decorView)
    }

    @JvmStatic
    fun from(activity: Activity): StatusBarHeight = StatusBarHeight(activity)

    @JvmStatic
    fun statusBarHeightOf(activity: Activity): StatusBarHeight = StatusBarHeight(activity)

    /** Reports the status bar height of [activity]'s window: the default first, then the real one. */
    class StatusBarHeight(private val activity: Activity) {

        fun onStatusBarHeight(defaultHeight: Int, callback: (Int) -> Unit) {
            val decor = activity.window.decorView
            val insets = ViewCompat.getRootWindowInsets(decor)
            if (insets != null) {
                callback(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
                return
            }
            callback(defaultHeight)
            decor.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    val top = ViewCompat.getRootWindowInsets(v)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top
                    callback(top ?: getStatusBarHeight(activity))
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }

        fun observeWithDefault(defaultHeight: Int, callback: (Int) -> Unit) = onStatusBarHeight(defaultHeight, callback)
    }
}
