/*
 * Every member is a @JvmStatic one-line forward to a View or Array extension, so Java can call for
 * example ViewUtils.show(view) without an instance. Results, null handling and side effects are
 * whatever the extension gives.
 */
package com.sysavik.lib_common.util.common.kt

import android.graphics.Point
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.util3.hide
import app.util3.hideAll
import app.util3.setSize
import app.util3.show
import kotlinx.coroutines.CoroutineScope

/** The View extensions of ViewUtils.kt called with the view as an argument (and from Java). */
object ViewUtils {
    @JvmStatic
    fun findLifecycleOwner(view: View): LifecycleOwner? = view.findLifecycleOwner()

    @JvmStatic
    fun findFragment(view: View): Fragment? = view.findFragment()

    @JvmStatic
    fun findFragmentActivity(view: View): FragmentActivity? = view.findFragmentActivity()

    @JvmStatic
    fun findViewScope(view: View): CoroutineScope? = view.findViewScope()

    @JvmStatic
    fun getLocationDelta(view: View, other: View): Point = view.getLocationDelta(other)

    /**
     * The view may be null and is passed on as it is.
     */
    @JvmStatic
    fun onNextLayoutSize(view: View?, cb: (Int, Int) -> Boolean) = view.onNextLayoutSize(cb)

    @JvmStatic
    fun setThrottledClickListener(view: View, listener: () -> Unit) = view.setThrottledClickListener(listener)

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    /**
     * The spread copies the vararg into a new array so that the extension on Array can be called.
     */
    @JvmStatic
    fun hideAll(vararg views: View) = arrayOf(*views).hideAll()

    /**
     * A single size argument is passed to setSize unchanged.
     */
    @JvmStatic
    fun setViewSize(view: View, size: Int) = view.setSize(size)
}
