/*
 * Shows a banner at the top of the screen when a show ends, with a button whose label counts down
 * ten seconds before the banner closes itself. bindData supplies the anchor id, name, avatar and
 * type. The type picks the title and the button action: TYPE_FOLLOW opens the anchor, and any
 * other value follows it, both through the AnchorActions obtained from BusRegistry. The countdown
 * started in initViews reads showType on every tick. An upward swipe on the container also closes
 * the banner.
 */
package com.sysavik.module_av.officialchannel.dialog

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.StringUtils
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.StatusBarUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.lib_common.view.dialog.CommonDialog
import com.sysavik.showme.av.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.telrira.lib.getLifecycleScope
import kotlin.math.abs

class ShowEndFollowDialog(context: Context) : CommonDialog(context) {

    /**
     * Stays null or empty until bindData gives a real id; until then a button click does nothing
     * and the dialog stays open.
     */
    private var anchorId: String? = null
    private var showType = TYPE_ATTENTION
    /**
     * These hold the position from the last ACTION_DOWN and from the latest event, and are
     * compared on ACTION_UP to detect an upward swipe.
     */
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f

    override fun getLayoutId() = R.layout.av_dialog_official_show_end

    override fun keepNotFocusable(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    /**
     * Gives the top gap as a fraction of screen height. For example, 156 px plus a 60 px status
     * bar on a 2160 px screen gives 0.1. The context must be a FragmentActivity, or the cast
     * throws.
     */
    override fun getYOffsetRatio(context: Context): Float {
        //顶部偏移（d_52 + 状态栏高度）占屏幕高度的比例
        val pxHeight = ScreenUtils.getDimensionPixelSize(R.dimen.d_52) +
                StatusBarUtils.getStatusBarHeight(context as FragmentActivity)
        val pxWindowHeight = ScreenUtils.getScreenHeight()
        return pxHeight.toFloat() / pxWindowHeight.toFloat()
    }

    override fun getAnimationStyle(): Int {
        return R.style.TopDialog_AnimationStyle
    }

    override fun initViews(context: Context?) {
        // The context must be an AppCompatActivity; the countdown runs on the main thread in its
        // lifecycle scope.
        context?.run {
            (context as AppCompatActivity).lifecycle.getLifecycleScope()
                .launch(Dispatchers.Main) {
                    // Starting at 10, the label shows count - 1, so it reads 9s down to 0s, each
                    // held for one second. The pass with count 0 then dismisses, about ten seconds
                    // in.
                    var count = 10
                    while (count >= 0) {
                        if (count == 0) {
                            dismiss()
                        } else {
                            // showType is read on each tick, so a later bindData changes the label
                            // from the next tick on.
                            if (showType == TYPE_FOLLOW) {
                                findViewById<TextView>(R.id.av_room_show_end_ok)?.text =
                                    StringUtils.getString(R.string.show_end_follow) + " (${count - 1}s)"
                            } else {
                                findViewById<TextView>(R.id.av_room_show_end_ok)?.text =
                                    StringUtils.getString(R.string.follow) + " (${count - 1}s)"
                            }
                            delay(1000)
                        }
                        count--
                    }
                }
        }

        findViewById<View>(R.id.av_room_pk_accept)?.run {
            clickWithTrigger {
                if (showType == TYPE_FOLLOW) {
                    if (!anchorId.isNullOrEmpty()) {
                        BusRegistry.create(AnchorActions::class.java).openAnchor(anchorId!!)
                        dismiss()
                    }
                } else {
                    if (!anchorId.isNullOrEmpty()) {
                        BusRegistry.create(AnchorActions::class.java).followAnchor(anchorId!!)
                        dismiss()
                    }
                }
            }
        }

        //上滑关闭
        findViewById<View>(R.id.fl_container_show_end_official)?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    lastX = event.x
                    lastY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    lastX = event.x
                    lastY = event.y
                }

                // A swipe counts only when vertical travel exceeds horizontal travel and points
                // up. For example, down at (100, 300) and up at (120, 200) gives offsetX 20 and
                // offsetY -100, so the dialog dismisses; a downward or mostly sideways drag does
                // nothing.
                MotionEvent.ACTION_UP -> {
                    val offsetX = lastX - downX
                    val offsetY = lastY - downY
                    if (abs(offsetY) > abs(offsetX)) {
                        if (offsetY < 0f) {
                            dismiss()
                        }
                    }
                }
            }
            // Returning true claims the gesture from ACTION_DOWN on, so the listener keeps
            // receiving events through ACTION_UP.
            true
        }
    }

    /**
     * Any type other than TYPE_FOLLOW gets the attention title. showImmersive runs only after
     * every view is filled.
     */
    fun bindData(anchorId: String?, name: String?, avatar: String?, type: String) {
        this.anchorId = anchorId
        findViewById<TextView>(R.id.av_room_show_end_name)?.text = name
        showType = type
        if (showType == TYPE_FOLLOW) {
            findViewById<TextView>(R.id.av_room_show_end_title)?.text =
                StringUtils.getString(R.string.show_end_together)
        } else {
            findViewById<TextView>(R.id.av_room_show_end_title)?.text =
                StringUtils.getString(R.string.show_end_attention)
        }
        ImageLoadUtils.loadAvatar(
            avatar,
            findViewById(R.id.av_room_show_end_avatar)
        )
        showImmersive()
    }

    companion object {
        const val TYPE_FOLLOW = "TYPE_FOLLOW"
        const val TYPE_ATTENTION = "TYPE_ATTENTION"
    }
}
