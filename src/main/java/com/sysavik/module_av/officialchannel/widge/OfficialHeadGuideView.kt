/*
 * Inflates its layout into itself and starts invisible. showGuide waits 10 seconds in the plugin
 * scope on the main thread, then makes the view visible, sets a boolean preference flag to true
 * and starts a bounce. A tap or the end of the bounce calls hideGuide, which cancels any running
 * animation, sets the view GONE and removes it from its parent.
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
import com.sysavik.showme.av.databinding.AvLayoutOfficialChannelHeadGuideBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OfficialHeadGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AvLayoutOfficialChannelHeadGuideBinding.inflate(LayoutInflater.from(context), this)
    private val delayMillis = 10000L

    /**
     * Created lazily. It runs 0 → -d_10 → 0 over 1000 ms, plus three repeats, so the view bounces
     * four times (about 4 s) before onAnimationEnd removes it.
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
        this@OfficialHeadGuideView.visibility = View.GONE
        val parent = this@OfficialHeadGuideView.parent
        if (parent is ViewGroup) {
            parent.removeView(this@OfficialHeadGuideView)
        }
    }

    fun showGuide() {
        // A null scope skips the launch, so the view stays invisible and the flag is not written.
        getPluginScope()?.launch(Dispatchers.Main) {
            delay(delayMillis)
            visibility = View.VISIBLE
            PrefUtils.putBoolean("OFFICIAL_CHANNEL_HEAD_GUIDE", true)
            animator.start()
        }
    }

}
