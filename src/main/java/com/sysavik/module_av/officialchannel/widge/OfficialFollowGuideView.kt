/*
 * Inflates its layout into itself and stays invisible until showGuide is called. showGuide waits
 * 15 seconds on the main thread in the plugin scope, then reveals the view, stores the given date
 * string in preferences and starts a bounce. When the bounce ends or the user taps the view,
 * hideGuide stops the animation, sets the view GONE and removes it from its parent.
 */
package com.sysavik.module_av.officialchannel.widge

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.module_av.officialchannel.getPluginScope
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLayoutOfficialChannelFollowGuideBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OfficialFollowGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AvLayoutOfficialChannelFollowGuideBinding.inflate(LayoutInflater.from(context), this)
    private val delayMillis = 15000L

    /**
     * Built on first use. Each 1000 ms cycle lifts the view by d_10 and brings it back, and
     * repeatCount 3 adds three replays, so the bounce runs four cycles (about 4 s) before the end
     * listener hides the view.
     */
    private val animator by lazy {
        ObjectAnimator.ofFloat(
            this, "translationY", 0f, -AppContext.getContext().resources.getDimension(R.dimen.d_10), 0f
        ).apply {
            duration = 1000
            repeatCount = 3
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    hideGuide()
                }
            })
        }
    }

    init {
        clickWithTrigger {
            hideGuide()
        }
        visibility = View.INVISIBLE
    }

    fun hideGuide() {
        if (animator.isRunning) {
            animator.cancel()
        }
        this@OfficialFollowGuideView.visibility = View.GONE
        val parent = this@OfficialFollowGuideView.parent
        if (parent is ViewGroup) {
            parent.removeView(this@OfficialFollowGuideView)
        }
    }

    fun showGuide(nowDate: String) {
        // If getPluginScope returns null, nothing is launched and the view stays invisible.
        getPluginScope()?.launch(Dispatchers.Main) {
            delay(delayMillis)
            visibility = View.VISIBLE
            PrefUtils.putString("OFFICIAL_CHANNEL_FOLLOW_GUIDE", nowDate)
            animator.start()
        }
    }

}
