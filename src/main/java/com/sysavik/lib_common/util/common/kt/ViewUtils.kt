/*
 * Extension helpers for views. They cover hit-testing and offsets in screen coordinates, and
 * finding the enclosing fragment or activity and its lifecycle scope. Others give one-shot
 * tree-observer callbacks, bitmap capture, margin edits and throttled clicks. findLifecycleOwner
 * and findViewScope both try the fragment first, then fall back to the activity found by
 * unwrapping the view's context.
 */
package com.sysavik.lib_common.util.common.kt

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.sysavik.lib_common.util.ClickThrottle
import kotlinx.coroutines.CoroutineScope
import net.telrira.lib.getLifecycleScope

fun View.isPointInView(screenX: Int, screenY: Int): Boolean {
    // 获取控件在屏幕上的位置
    val location = IntArray(2)
    getLocationOnScreen(location)
    // 获取控件的可视区域矩形
    val rect =
        Rect()
    getLocalVisibleRect(rect)
    // 将可视区域的位置转换为全局坐标系
    rect.right = location[0] + rect.right
    rect.left = location[0] + rect.left
    rect.bottom = location[1] + rect.bottom
    rect.top = location[1] + rect.top
    // Example: a view at screen (10, 20) with local visible rect (0, 0, 50, 30) gives (10, 20, 60,
    // 50). So (59, 49) is inside and (60, 50) is not, because Rect.contains excludes the right and
    // bottom edges.
    return rect.contains(screenX, screenY)
}

fun View.findLifecycleOwner(): LifecycleOwner? {
    return findFragment() ?: findFragmentActivity()
}

fun View.findFragment(): Fragment?{
    return try {
        // Throws IllegalStateException when the view is not inside a fragment's view hierarchy;
        // that case becomes null.
        FragmentManager.findFragment(this)
    }catch (e:Exception){
        null
    }
}

fun View.findFragmentActivity(): FragmentActivity? {
    var context: Context? = this.context
    // Walks baseContext through the wrapper layers until an activity is found. It returns null at
    // the first context that is not a wrapper.
    while (context is ContextWrapper) {
        if (context is FragmentActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun View.findViewScope(): CoroutineScope? {
    var scope:CoroutineScope? = null
    // A fragment scope wins; if there is no fragment or it yields null, the activity's lifecycle
    // is tried.
    findFragment()?.let {
        scope = it.lifecycle.getLifecycleScope()
        if (scope != null){
            return scope
        }
    }
    scope = findFragmentActivity()?.lifecycle?.getLifecycleScope()
    return scope
}

fun View.getLocationDelta(view:View):Point{
    val selfLocation = IntArray(2)
    getLocationOnScreen(selfLocation)
    val otherLocation = IntArray(2)
    view.getLocationOnScreen(otherLocation)
    // Positive x means this view lies right of the other. For example, self at (100, 40) and other
    // at (30, 10) gives (70, 30).
    return Point(selfLocation[0] - otherLocation[0],selfLocation[1] - otherLocation[1])
}

fun View.isFullyVisible(): Boolean {
    // 获取控件的可见区域
    val rect = Rect()
    // Only the vertical extent is compared, so a view clipped only horizontally still returns
    // true.
    getLocalVisibleRect(rect)

    // 判断控件是否完全可见
    return rect.top == 0 && rect.bottom == this.height
}

/**
 * 监听下一次view的prerDraw事件
 * 消费此事件会把监听移除
 */
fun View?.onNextPreDraw(cb:()->Boolean) {
    val view = this ?: return
    view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // The listener stays registered until cb returns true.
            if (cb()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                }
            }
            // Returns false on every call, which cancels the current draw pass, including the pass
            // in which the listener is removed.
            return false
        }
    })
}

/**
 * 监听View的layout事件
 * 只有当宽或高不为 0 的时候才会调用
 * 消费此事件会把监听移除
 * callback 参数：真实的 w，h
 */
fun View?.onNextLayoutSize(cb:(Int, Int)->Boolean) {
    val view = this ?: return
    var lastWidth: Int = 0
    var lastHeight: Int = 0
    // If the view already has both dimensions, cb runs at once; if it returns true, no listener is
    // registered.
    if (view.width > 0 && view.height > 0) {
        if (cb(view.width, view.height)) {
            return
        } else {
            lastWidth = view.width
            lastHeight = view.height
        }
    }
    view.viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Either dimension being nonzero is enough here, and a size equal to the last one
                // passed to cb is skipped. For example, after cb(100, 50) returned false, another
                // 100x50 layout does nothing, while 120x50 calls cb again.
                if (view.width > 0 || view.height > 0) {
                    if (!(lastWidth == view.width && lastHeight == view.height)) {
                        lastWidth = view.width
                        lastHeight = view.height
                        if (cb(view.width, view.height)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            } else {
                                view.viewTreeObserver.removeGlobalOnLayoutListener(this)
                            }
                        }
                    }
                }
            }
        })
}

fun View.captureBitmap(): Bitmap? {
    return try {
        // createBitmap throws for a zero width or height, such as before the first layout; that
        // case, or a failed allocation, returns null.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        draw(canvas)
        bitmap
    } catch (ignore: Throwable) {
        null
    }
}

fun View.setLeftMargin(left: Int) {
    // Null or non-margin layout params make this a no-op.
    this.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it else null }?.let {
        if (it.leftMargin == left) return@let
        it.leftMargin = left
        // Assigning layoutParams requests a new layout, which is why an unchanged margin returns
        // early.
        layoutParams = it
    }
}

/**
 * One instance is shared by every listener set through setThrottledClickListener, so a click on
 * one view can throttle clicks on any other.
 */
private val clickThrottle = ClickThrottle(1000)
fun View.setThrottledClickListener(listener:()->Unit){
    setOnClickListener {
        if (clickThrottle.isThrottled()){
            return@setOnClickListener
        }
        listener()
    }
}

fun View.setRightMargin(right: Int) {
    // Same steps as setLeftMargin, applied to the right margin.
    this.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it else null }?.let {
        if (it.rightMargin == right) return@let
        it.rightMargin = right
        layoutParams = it
    }
}
