/*
 * A chat bubble view that shows a voice message's length in seconds and, while playing, makes two
 * dots appear one after another. Callers set the text and click handler with bindSecond and switch
 * playback with startPlaying and stopPlaying. The isPlaying flag survives detaching, so
 * onAttachedToWindow can restart the dot loop that onDetachedFromWindow cancelled. The view is
 * registered with BusRegistry only while it is attached.
 */
package com.sysavik.lib_showme.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.common.kt.ViewUtils
import com.sysavik.lib_common.view.msg.GravityConstraintLayout
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.AvPlayAudioViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayAudioView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GravityConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent puts the inflated layout's views under this view.
     */
    val binding: AvPlayAudioViewBinding =
        AvPlayAudioViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only say2 and say3 are animated, and their order here is the order in which they reappear.
     */
    private var dotViews: Array<View> = arrayOf(
        binding.say2, binding.say3
    )

    /**
     * Holds the coroutine running the dot loop; it is null when stopped or when no view scope was
     * found.
     */
    private var playJob: Job? = null

    init {
        applyGravity(true)
    }

    private var isPlaying = false

    private fun startPlayingAnimate() {
        // Cancelling first keeps two loops from toggling the same dots.
        playJob?.cancel()
        // If findViewScope returns null, no loop runs and playJob stays null.
        playJob = ViewUtils.findViewScope(this)?.launch(Dispatchers.Main) {
            var timeMs = 0
            var index = 0
            // 每 300ms 多显示一个点，全部显示后隐藏重来
            while (true) {
                if (index == 0) {
                    dotViews.forEach {
                        it.visibility = View.INVISIBLE
                    }
                } else {
                    dotViews[index - 1].visibility = View.VISIBLE
                }
                delay(300)
                timeMs += 300
                // With two dots, index cycles 0, 1, 2, 0, each step 300 ms apart. At 0 both dots
                // hide, at 1 say2 shows, and at 2 say3 shows.
                index = (index + 1) % (dotViews.size + 1)
            }
        }
    }

    private fun stopPlayingAnimate() {
        // Unlike the loop's reset step, stopping leaves every dot visible.
        playJob?.cancel()
        playJob = null
        dotViews.forEach {
            it.visibility = View.VISIBLE
        }
    }

    override fun applyGravity(leftGravity: Boolean) {
        super.applyGravity(leftGravity)
        binding.iconSay.rotation = if (leftGravity) 180f else 0f
        binding.root.setBackgroundResource(
            if (leftGravity) {
                R.drawable.av_selector_play_audio_view_bk_left
            } else {
                R.drawable.av_selector_play_audio_view_bk_right
            }
        )
    }

    /**
     * Each call replaces the previous click listener. A null, zero or negative second hides the
     * icon and clears the text; for example, 5 shows "5s".
     */
    fun bindSecond(
        second: Int?,
        onClick: () -> Unit
    ) {
        binding.root.setOnClickListener {
            onClick()
        }
        if (second != null && second > 0) {
            binding.iconSay.visibility = View.VISIBLE
            binding.second.text = "${second}s"
        } else {
            binding.iconSay.visibility = View.GONE
            binding.second.text = ""
        }
    }

    fun startPlaying() {
        isPlaying = true
        startPlayingAnimate()
    }

    fun stopPlaying() {
        isPlaying = false
        stopPlayingAnimate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This restarts the loop for a view detached during playback, because detaching cancels
        // the job but keeps isPlaying set.
        if (isPlaying) {
            startPlaying()
        }

        BusRegistry.register(this)
    }

    override fun onDetachedFromWindow() {
        BusRegistry.unregister(this)
        // This only cancels the loop and shows the dots; isPlaying is kept so that re-attaching
        // resumes the animation.
        stopPlayingAnimate()
        super.onDetachedFromWindow()
    }
}
