/*
 * Floating guide overlay of a live room, whose container is shown or restarted according to guide
 * flags kept in RoomGuidePrefs. Before the container appears, an InteractionSignal("Hide") on the
 * event bus hides the interaction button so it does not sit over the guide.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.sysavik.module_av.mlvb.base.FloatViewBaseViewBinding
import com.sysavik.module_av.mlvb.ui.guide.RoomGuidePrefs
import com.sysavik.module_av.mlvb.ui.interaction.InteractionSignal
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLiveroomFloatGuideActionBinding
import rxbus.EventBus
import floatcontrol.FloatGuideActionController

@StabilityInferred(parameters = 0)
class FloatViewGuideActionView : FloatViewBaseViewBinding<FloatGuideActionController, AvLiveroomFloatGuideActionBinding> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.av_liveroom_float_guide_action
    }

    override fun createController() = FloatGuideActionController(this)

    override fun onInit(context: Context) {
    }

    override fun setVisible(force: Boolean) {
    }

    override fun onShow() {
    }

    /**
     * Guide 容器是否可见
     */
    fun isContainerVisible(): Boolean {
        // A missing binding or container reads as not visible.
        return binding?.rlContainer?.visibility == View.VISIBLE
    }

    /**
     * 显示“帮助”引导
     */
    fun showGuideIfNeeded() {
        // 判断是否需要显示引导
        if (RoomGuidePrefs.shouldShowRoomActionGuide() && RoomGuidePrefs.shouldShowScreenRotateGuide()
            || RoomGuidePrefs.isRoomActionGuidePending() && !RoomGuidePrefs.shouldShowScreenRotateGuide()
        ) {
            // 隐藏互动按钮
            EventBus.getInstance().post(InteractionSignal("Hide"))

            binding?.rlContainer?.visibility = View.VISIBLE
            binding?.rlContainer?.show()
        }
    }

    /**
     * 切换到 OBS 引导：已在显示时结束引导流程，否则显示并重新开始
     */
    fun hideGuide() {
        // Does nothing unless the screen rotate guide is due; the OBS flag is set before the
        // branch, so it applies both to a restarted container and to one already showing.
        binding?.rlContainer?.let { guide ->
            if (RoomGuidePrefs.shouldShowScreenRotateGuide()) {
                // 隐藏互动按钮
                EventBus.getInstance().post(InteractionSignal("Hide"))

                guide.showObsGuide = true
                // 已在显示中：结束引导流程
                if (isContainerVisible()) {
                    RoomGuidePrefs.resetRoomActionGuide()
                } else {
                    guide.visibility = View.VISIBLE
                    guide.restart()
                }
            }
        }
    }
}
