/*
 * Shows a live room as two system overlay windows: a fixed-size bubble anchored to the bottom-end
 * corner and a full-width leave strip near the screen bottom, both added by show and removed by
 * remove. Dragging the bubble moves it by rewriting its shared LayoutParams, reveals the strip and
 * highlights its mask when the finger nears the bottom. A drop there calls onRoomClosed through
 * BusRegistry, any other drop starts an edge-snap ValueAnimator, and a plain tap calls
 * onRoomCountExceeded. edgeAnimator is shared so a new touch or remove can stop a snap in
 * progress, and setSpeaking, loadAvatar and resetPosition act only while the bubble exists.
 */
package app.floatwindow

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.lib_common.util.TouchSlop
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.module_av.lantaren.mini.floatingwindow.view.LeaveAreaView
import com.sysavik.module_av.lantaren.mini.floatingwindow.view.RoomMiniFloatView
import log.Logger
import joinpoint.LiveShowJoinPoint
import joinpoint.LocationPermissionJoinPoint

class FloatWindowViewHelper {

    /**
     * Bubble window; it is non-null only between show and remove, which is what show checks to
     * avoid adding a second pair of windows.
     */
    private var miniFloatView: RoomMiniFloatView? = null
    private var leaveArea: LeaveAreaView? = null

    /**
     * Pixel height of the bottom band that counts as the drop zone; it also sets how far above the
     * screen bottom the strip is placed.
     */
    private val leaveAreaMargin = AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_88)
    /**
     * Starting bubble offset from the bottom edge, reused by resetPosition.
     */
    private val defaultY = AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_100)
    /**
     * Same object the touch listener and the snap animator mutate, so changes made by
     * resetPosition become the start point of the next drag.
     */
    private var layoutParams: WindowManager.LayoutParams? = null
    /**
     * Most recent snap animation, kept so ACTION_DOWN and remove can cancel it.
     */
    private var edgeAnimator: ValueAnimator? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun createMiniFloatView(context: Context, windowManager: WindowManager): RoomMiniFloatView {
        val miniFloatView = RoomMiniFloatView(context)
        val width = AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_95)
        val height = AppContext.instance.context.resources.getDimensionPixelSize(R.dimen.d_95)
        
        // 定义窗口类型和标志
        val windowType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        // Not focusable keeps key input with the app below; not touch-modal lets touches outside
        // the bubble pass through to other windows.
        val flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        val params = WindowManager.LayoutParams(
            width,
            height,
            windowType,
            flags,
            PixelFormat.TRANSLUCENT
        )
        // With BOTTOM|END gravity, x and y are offsets from the end and bottom edges, so larger
        // values move the bubble away from those edges.
        params.gravity = Gravity.BOTTOM or Gravity.END
        params.x = 0
        params.y = defaultY

        layoutParams = params

        windowManager.addView(miniFloatView, params)

        // Drag state lives in the anonymous listener, so one gesture's start point and drag flag
        // persist across its events.
        miniFloatView.setOnTouchListener(object : View.OnTouchListener {
            private var startX = 0
            private var startY = 0
            private var rawX = 0
            private var rawY = 0
            private var isDragging = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Stops a running snap so it does not keep overwriting params.x under the
                        // finger; the start point is read after the cancel.
                        edgeAnimator?.cancel()
                        startX = params.x
                        startY = params.y
                        rawX = event.rawX.toInt()
                        rawY = event.rawY.toInt()
                        isDragging = false
                        // Returning true is what makes the view receive the following MOVE and UP
                        // events.
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX.toInt() - rawX
                        val dy = event.rawY.toInt() - rawY
                        
                        // 使用TouchSlop机制判断是否开始拖动
                        if (isDragging || (dx * dx + dy * dy) > TouchSlop.TouchSlopSquared) {
                            isDragging = true
                            // 显示离开区域
                            leaveArea?.visibility = View.VISIBLE
                        }
                        
                        // Offsets grow away from the end and bottom edges, so finger movement is
                        // subtracted: a finger moving 30 px toward the end edge gives dx = 30 and
                        // x = startX - 30, shifting the bubble 30 px the same way.
                        params.x = startX - dx
                        params.y = startY - dy
                        windowManager.updateViewLayout(v, params)
                        
                        // Calculate touch position relative to window
                        val touchY = event.y
                        val viewHeight = v.height
                        val viewY = params.y
                        
                        // Check if touch is in leave area
                        if (viewY + viewHeight - touchY < leaveAreaMargin) {
                            Logger.debug(TAG, "[userOp] move in leave area")
                            leaveArea?.binding?.leaveRoomAreaMask?.visibility = View.VISIBLE
                        } else {
                            Logger.debug(TAG, "[userOp] move out leave area")
                            leaveArea?.binding?.leaveRoomAreaMask?.visibility = View.GONE
                        }
                        
                        return true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // A release without a drag counts as a tap; a CANCEL without a drag does
                        // nothing.
                        if (!isDragging) {
                            if (event.action == MotionEvent.ACTION_UP) BusRegistry.create(LocationPermissionJoinPoint::class.java).onRoomCountExceeded()
                        } else {
                            val touchY = event.y
                            val viewHeight = v.height
                            val viewY = params.y
                            
                            // 检查是否在离开房间区域
                            if (event.action == MotionEvent.ACTION_UP && viewY + viewHeight - touchY < leaveAreaMargin) {
                                Logger.debug(TAG, "[userOp] move in leave area and Up")
                                BusRegistry.create(LiveShowJoinPoint::class.java).onRoomClosed()
                            } else {
                                // 执行边缘吸附动画
                                startEdgeAnimation(v, params, windowManager)
                            }

                            // 隐藏离开区域
                            leaveArea?.visibility = View.GONE
                            leaveArea?.binding?.leaveRoomAreaMask?.visibility = View.GONE
                        }
                        return true
                    }
                }
                return false
            }
        })

        return miniFloatView
    }

    private fun createLeaveArea(context: Context, windowManager: WindowManager): LeaveAreaView {
        val leaveAreaView = LeaveAreaView(context)
        
        val windowType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS    // 不限制窗口在屏幕内
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            windowType,
            flags,
            PixelFormat.TRANSLUCENT
        )
        
        // Placed from the top-left, so y puts the strip leaveAreaMargin above the screen bottom
        // less the status bar: screen 2000, status bar 60 and margin 200 give y = 1740.
        params.gravity = Gravity.TOP or Gravity.START
        params.x = 0
        params.y = ScreenUtil.screenHeight - ScreenUtil.statusBarHeight - leaveAreaMargin
        
        windowManager.addView(leaveAreaView, params)
        
        // 初始时隐藏离开区域
        leaveAreaView.visibility = View.GONE
        
        return leaveAreaView
    }

    /**
     * Because params.x is measured from the end edge, destination screenWidth - viewX sets the
     * bubble flush at the start edge and 0 sets it flush at the end edge; the side follows where
     * the bubble's centre lies.
     */
    private fun startEdgeAnimation(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager) {
        val viewX = view.width
        val screenWidth = view.resources.displayMetrics.widthPixels
        val halfWidth = screenWidth / 2

        val destinationX: Int
        // With screen 1080 and width 100, x 600 gives a centre offset of 650 >= 540 and snaps to x
        // 980, while x 200 gives 250 < 540 and snaps to 0; with an odd screen width the first
        // threshold is one pixel above halfWidth, so a centre exactly at halfWidth returns without
        // animating.
        if (params.x + viewX / 2 >= screenWidth - halfWidth) {
            destinationX = screenWidth - viewX
        } else if (params.x + viewX / 2 < halfWidth) {
            destinationX = 0
        } else {
            return
        }

        // Animates from the current offset, and each frame writes into the same params the touch
        // listener uses.
        val animator = ValueAnimator.ofInt(params.x, destinationX)
        edgeAnimator = animator
        animator.duration = 300
        animator.addUpdateListener { animation ->
            onEdgeAnimationUpdate(params, windowManager, view, animation)
        }
        animator.start()
    }

    fun show(context: Context, windowManager: WindowManager) {
        // Returns early while a bubble exists, so repeated calls never add a second pair of
        // windows.
        if (miniFloatView != null) return
        // The strip is added first so the later bubble window stacks above it.
        leaveArea = createLeaveArea(context, windowManager)
        miniFloatView = createMiniFloatView(context, windowManager)
    }

    fun remove(windowManager: WindowManager) {
        // A snap animation still running would update the removed bubble.
        edgeAnimator?.cancel()
        // removeView runs only for windows that exist, so calling remove before show or twice in a
        // row does nothing extra.
        miniFloatView?.let { windowManager.removeView(it) }
        leaveArea?.let { windowManager.removeView(it) }
        // Forgotten with the windows, so a later show adds them again.
        miniFloatView = null
        leaveArea = null
        layoutParams = null
    }

    /**
     * The tag on the speaking view gates the asynchronous SVGA load, so a late-arriving animation
     * is not shown after the indicator was turned off.
     */
    fun setSpeaking(isPlaying: Boolean) {
        val view = miniFloatView ?: return
        if (isPlaying) {
            view.binding.speaking.visibility = View.VISIBLE
            // The tag is set before loading so the callback can tell the indicator is still
            // wanted.
            view.binding.speaking.setTag(com.sysavik.showme.av.R.id.tag1, "enableLoadSvga")
            SvgaUtil.playSvga(
                view.binding.speaking,
                "svga/mini/minimode_saying.svga",
                0,
                object : SvgaUtil.SvgaCallback {
                    override fun onEntityReady(videoItem: SVGAVideoEntity?): Boolean {
                        val enableLoadSvga = view.binding.speaking.getTag(com.sysavik.showme.av.R.id.tag1)
                        // A null tag means setSpeaking(false) ran before loading finished, so the
                        // decoded animation is dropped.
                        if (enableLoadSvga == null) return true
                        videoItem?.let {
                            val drawable = SVGADrawable(it)
                            view.binding.speaking.setImageDrawable(drawable)
                            // A loop count of 0 makes the SVGA animation repeat until it is
                            // stopped.
                            view.binding.speaking.loops = 0
                            view.binding.speaking.startAnimation()
                        }
                        return true
                    }

                    override fun onFailure() {}
                }
            )
        } else {
            // Clearing the tag below is what stops a pending load from restarting the animation.
            view.binding.speaking.visibility = View.GONE
            view.binding.speaking.stopAnimation()
            view.binding.speaking.setImageDrawable(null)
            view.binding.speaking.setTag(com.sysavik.showme.av.R.id.tag1, null)
        }
    }

    /**
     * Moves the bubble back to its starting corner: flush with the end edge, defaultY above the
     * bottom.
     */
    fun resetPosition(windowManager: WindowManager) {
        val params = layoutParams ?: return
        params.x = 0
        params.y = defaultY
        // Does nothing while the bubble is not shown, since layoutParams is set only then.
        windowManager.updateViewLayout(miniFloatView, params)
    }

    fun loadAvatar(url: String) {
        // Nothing is loaded while the bubble is absent.
        miniFloatView?.binding?.userAvatar?.let { imageView ->
            ImageLoadUtils.loadAvatarResized(
                url,
                imageView,
                "style/2x",
                0xFFD8D8D8.toInt(),
                R.dimen.d_5.let { AppContext.instance.context.resources.getDimensionPixelSize(it) }
            )
        }
    }

    /**
     * Hiding also hides the strip; showing leaves it hidden, since it appears only during a drag.
     */
    fun setViewsVisible(visible: Boolean) {
        miniFloatView?.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            leaveArea?.visibility = View.GONE
        }
    }

    companion object {
        private const val TAG = "FloatWindowViewHelper"

        /**
         * Kept in the companion so the animator callback uses only its arguments; it writes each
         * animated x into the shared params and lays the bubble out again.
         */
        private fun onEdgeAnimationUpdate(
            params: WindowManager.LayoutParams,
            windowManager: WindowManager,
            view: View,
            animation: ValueAnimator
        ) {
            params.x = animation.animatedValue as Int
            windowManager.updateViewLayout(view, params)
        }
    }
}
