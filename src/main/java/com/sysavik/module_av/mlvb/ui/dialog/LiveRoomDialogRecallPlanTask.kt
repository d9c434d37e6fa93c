/*
 * Shows a campaign task notification as a non-focusable dialog at the top of the screen, with
 * titles, a background, an avatar with an optional skin, a ticking tip and a tappable link area.
 * showTaskEvent is the entry point: it reads the event's resource and fills a view only when the
 * matching field is present. It then starts either a per-second tip loop in a coroutine or a
 * QuartzCountdown, and both end by dismissing the dialog. Rich text is rendered with a link
 * listener that routes to the link and then dismisses. dismiss stops both timers, and swiping up
 * on the container dismisses too.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import com.learn.native_richtextpraser.RichTextParser as TextViewRenderer
import com.learn.native_richtextpraser.ui.RichTextView
import com.opensource.svgaplayer.SVGAImageView
import com.sysavik.lib_common.richtextparser.WebpRichTextImageBuilder
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.util.QuartzCountdown
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.StatusBarUtils
import com.sysavik.lib_common.view.dialog.CommonDialog
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.CommonTaskNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.RichTextTitleData
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.module_av.mlvb.utils.SolveClickTouchConflictLayout
import com.sysavik.showme.av.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.telrira.lib.getLifecycleScope
import net.weltevo.runtime.Router
import richtext.param.ParamContext
import richtext.callback.LinkClickListener

class LiveRoomDialogRecallPlanTask(private val context: Context) : CommonDialog(context) {

    /**
     * Only created when the resource has no tip text. startCountdown replaces it, and
     * releaseCountdown clears it back to null.
     */
    private var countdown: QuartzCountdown? = null

    /**
     * Holds the coroutine that drives the tip or the countdown, so that a later showTaskEvent or
     * dismiss can cancel it.
     */
    private var tipJob: Job? = null

    override fun getLayoutId() = R.layout.av_dialog_recall_plan_task

    override fun getAnimationStyle(): Int {
        return R.style.TopDialog_AnimationStyle
    }

    /**
     * The ratio is the distance below the top edge as a fraction of screen height: (d_18 in px
     * plus the status bar height) divided by screen height. For example, with 54 px, a 72 px
     * status bar and a 2400 px screen, the ratio is 126 / 2400 = 0.0525. The context is cast to
     * FragmentActivity for the status bar lookup.
     */
    override fun getYOffsetRatio(context: Context): Float {
        return (ScreenUtils.getDimenPx(R.dimen.d_18) + StatusBarUtils.getStatusBarHeight(context as FragmentActivity)).toFloat() / ScreenUtils.getScreenHeight()
    }

    override fun initViews(context: Context) {
        // Of the four slide callbacks, only slide up does anything; it closes the dialog.
        findViewById<SolveClickTouchConflictLayout>(R.id.fl_container_show_end_official)
            ?.let {

                it.setmSetOnSlideListener(object :
                    SolveClickTouchConflictLayout.OnSlideListener {
                    override fun onSlideUp() {
                        dismiss()
                    }

                    override fun onSlideDown() {
                    }

                    override fun onSlideRight() {
                    }

                    override fun onSlideLeft() {
                    }
                })
            }
    }

    override fun getGravity() = Gravity.TOP

    override fun keepNotFocusable() = true

    /**
     * Returns without touching any view when the context is not a FragmentActivity, when the
     * activity is finishing or destroyed, or when the event or its resource is null.
     */
    fun showTaskEvent(event: CommonTaskNotificationEvent?) {
        (context as? FragmentActivity)?.let {
            if (it.isFinishing || it.isDestroyed) return
            event ?: return
            val resource = event.resource ?: return
            val titleList = resource.titleList
            if (!titleList.isNullOrEmpty()) {
                pickTitleText(titleList)?.let {
                    showRichText(
                        it,
                        findViewById(R.id.av_room_show_main_title)
                    )
                }
            }
            val subTitleList = resource.subTitleList
            if (!subTitleList.isNullOrEmpty()) {
                pickTitleText(subTitleList)?.let {
                    showRichText(it, findViewById(R.id.av_room_show_sub_title))
                }
            }

            // With no background URL, the av_bg view keeps whatever the layout gives it.
            if (!resource.background.isNullOrEmpty()) {
                ImageLoadUtils.load(
                    resource.background, findViewById<ImageView?>(R.id.av_bg)
                )
            }


            // A value of 1 rounds the avatar container's corners by d_25. Any other value sets a
            // zero radius, and a null value leaves the radius as the layout sets it.
            resource.isLoadAvatarIcon()?.let { loadAvatarIcon ->
                when (loadAvatarIcon.toInt()) {
                    1 -> {   // 圆形
                        findViewById<CardView>(R.id.rl_head_container)!!.apply {

                            this.setRadius(
                                this@LiveRoomDialogRecallPlanTask.getContext().resources.getDimension(R.dimen.d_25)
                            )
                        }
                    }

                    else -> {   // 方形
                        findViewById<CardView>(R.id.rl_head_container)!!.apply {

                            this.setRadius(
                                0F
                            )
                        }
                    }
                }
            }
            // The head container is made visible only when there is a left icon or a skin, so with
            // neither it keeps its layout visibility.
            if (!resource.leftIcon.isNullOrEmpty()) {
                ImageLoadUtils.load(
                    resource.leftIcon,
                    findViewById<ImageView?>(R.id.av_room_show_end_avatar)
                )
                findViewById<CardView>(R.id.rl_head_container)!!.visibility =
                    View.VISIBLE
            }
            if (!resource.leftIconSkin.isNullOrEmpty()) {
                resource.leftIconSkin?.let { url ->
                    if (url.endsWith(".svga")) {
                        SvgaUtil.playSvga(
                            findViewById<SVGAImageView?>(R.id.av_room_show_end_avatar_skin),
                            url,
                            0,
                            null
                        )
                    } else {
                        ImageLoadUtils.loadWithCrop(
                            findViewById<SVGAImageView?>(R.id.av_room_show_end_avatar_skin),
                            url,
                            null,
                            null
                        )
                    }

                    findViewById<CardView>(R.id.rl_head_container)!!.visibility =
                        View.VISIBLE
                }
            }
            // Cancelling the earlier job first keeps a repeated showTaskEvent from running two tip
            // loops that update the same views.
            tipJob?.cancel()
            // The job runs on the activity's lifecycle scope on the main dispatcher, so the view
            // updates inside it happen on the UI thread.
            tipJob = (context as AppCompatActivity).lifecycle.getLifecycleScope().launch(Dispatchers.Main) {
                // When iconList is null, neither the tip loop nor the countdown starts, so nothing
                // closes the dialog on a timer.
                resource.iconList
                    ?.let {
                        val tipTxt = pickTitleText(it)
                        // With no tip text, the tip area stays hidden, and only a QuartzCountdown
                        // of time seconds closes the dialog.
                        if (tipTxt.isNullOrEmpty()) {
                            resource.time?.run {
                                startCountdown(
                                    this.toInt()
                                )
                            }
                            return@launch
                        }

                        // Once a second, show the tip with the remaining count put in for "{$1}"
                        resource.time?.run {
                            // The loop counts from time down to 0 at one-second steps, and each
                            // tip shows index minus 1. For time 5 the tips read 4, 3, 2, 1, 0.
                            // dismiss is called when index is 1, which is the tip showing 0, and
                            // cancels this loop at its next delay.
                            for (index in this.toInt() downTo 0) {
                                if (index == 1)
                                    dismiss()
                                if (tipTxt.contains("{\$1}"))
                                    showContent(tipTxt.replace("{\$1}", (index - 1).toString()))

                                else
                                    showContent(tipTxt)

                                // delay suspends on the main dispatcher rather than blocking it.
                                // The loop stops when the lifecycle scope is cancelled or the dialog is dismissed.
                                delay(1000)
                            }
                        }
                    }


            }
            // jumpUrl is rendered as rich text, so tapping a link in container_click routes to it
            // and closes the dialog.
            if (!resource.jumpUrl.isNullOrEmpty()) {
                showRichText(resource.jumpUrl, findViewById(R.id.container_click))
            }

            showImmersive()
        }
    }

    // Text for the current language, or the first entry if there is none
    fun pickTitleText(datas: List<RichTextTitleData>): String? {
        // The language match ignores case. For example, with entries "en" and "ar" and a current
        // language of "AR", the second entry's context is returned. With no match, the first entry
        // is used, so the list must not be empty; the returned context may itself be null.
        return (datas.firstOrNull {
            it.language.equals(
                LanguageUtil.getCurrentLanguage(),
                ignoreCase = true
            )
        }
            ?: datas[0]).context
    }

    /**
     * Does nothing when the text is null or empty or the target view is missing, so the target
     * becomes visible only once it has been rendered.
     */
    fun showRichText(text: String?, target: RichTextView?) {
        if (text.isNullOrEmpty() || target == null) return
        TextViewRenderer.apply2TextView(
            target, text, ParamContext(
                LinkClickListener {
                    // A tapped link is handed to the Router with this dialog's context, and then
                    // the dialog closes.
                    Router(it, context).navigate()
                    dismiss()
                }, WebpRichTextImageBuilder(context)
            )
        )
        target.visibility = View.VISIBLE
    }

    private fun showContent(content: String) {
        TextViewRenderer.apply2TextView(
            findViewById<RichTextView>(R.id.av_room_show_end_ok), content, ParamContext(
                LinkClickListener {
                    Router(it, context).navigate()
                    dismiss()
                }, WebpRichTextImageBuilder(context)
            )
        )
        // The av_room_pk_accept view is shown once tip content has been rendered, and it stays
        // visible on later ticks.
        findViewById<BackgroundView>(R.id.av_room_pk_accept)!!.visibility = View.VISIBLE

    }

    /**
     * The duration is given in seconds and converted to milliseconds with a one-second interval;
     * for example, 10 becomes 10000 ms. onTic does nothing, and only onStopped acts, by
     * dismissing.
     */
    private fun startCountdown(durationTime: Int) {
        // Releasing the earlier countdown first keeps two countdowns from running against the same
        // dialog.
        releaseCountdown()
        countdown = QuartzCountdown.QuartzCountdownBuilder().setDuration(durationTime * 1000L)
            .setInterval(1000L).setListener(object : QuartzCountdown.Listener {
                override fun onTic(quartzCountdown: QuartzCountdown, remainMs: Long) {
                }

                override fun onStopped(quartzCountdown: QuartzCountdown) {
                    dismiss()
                }
            }, false)
            .build()
        countdown?.start()

    }

    /**
     * Does nothing when no countdown exists. Otherwise it stops and releases the countdown and
     * clears the field, so a second call is a no-op.
     */
    fun releaseCountdown() {
        countdown?.let {
            it?.stop()
            countdown?.release()
            countdown = null
        }
    }

    /**
     * Both timers are stopped before the window closes, so neither a tick nor onStopped tries to
     * update or dismiss the dialog again afterwards.
     */
    override fun dismiss() {
        releaseCountdown()
        tipJob?.cancel()
        super.dismiss()
    }

}
