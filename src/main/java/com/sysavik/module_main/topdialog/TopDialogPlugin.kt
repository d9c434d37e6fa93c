/*
 * Queues top-dialog events from EventBus in an unlimited channel and shows them with a single
 * coroutine on the main thread, so dialogs appear in arrival order and never overlap. showDialog
 * inflates each dialog into the content view and fills it. It then slides the dialog in, waits up
 * to STAY_MILLIS or until the stay completes earlier, and slides it out. The running slide and
 * fade animators and the stay deferred are published in atomic references, which the tap handler
 * and the job-completion handler are built over.
 */
package com.sysavik.module_main.topdialog

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.learn.native_richtextpraser.RichTextParser
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.LiveRoomTopDialogNotificationEvent
import com.sysavik.module_main.MainActivity
import com.sysavik.module_main.databinding.MainTopDialogPluginBinding
import com.sysavik.module_main.plugin.BaseMainActivityPlugin
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import net.weltevo.runtime.Router
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext

/**
 * Top dialogs of the main screen (the IndexDialog campaign notification): one at a time, each
 * slides down, stays a while and slides back up; a tap opens its jump url and ends the stay.
 */
class TopDialogPlugin(activity: MainActivity) : BaseMainActivityPlugin(activity) {
    /**
     * Unlimited capacity means trySend never fails for lack of room, so events posted while a
     * dialog is showing are queued, not dropped.
     */
    private val events = Channel<LiveRoomTopDialogNotificationEvent>(Channel.UNLIMITED)
    private val slideAnim = AtomicReference<ObjectAnimator?>()
    private val fadeAnim = AtomicReference<ObjectAnimator?>()
    private val stayJob = AtomicReference<CompletableDeferred<Unit>?>()
    /**
     * Built over the same slide and stay references that showDialog and slide fill and clear.
     */
    private val stayCancel = StayCancelHandler(slideAnim, stayJob)

    override fun onCreate() {
        super.onCreate()
        scope.launch(Dispatchers.Main) {
            for (event in events) {
                showDialog(event)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopDialogEvent(event: LiveRoomTopDialogNotificationEvent) {
        events.trySend(event)
    }

    private suspend fun showDialog(event: LiveRoomTopDialogNotificationEvent) {
        val resource = event.resource
        val parent = activity.findViewById<View>(android.R.id.content) as ViewGroup
        val binding = MainTopDialogPluginBinding.inflate(activity.layoutInflater, parent, true)
        // A launched coroutine always has a Job in its context, so the assertion holds inside the
        // consumer loop.
        val job = coroutineContext[Job]!!
        // Registered so the handler can reach the current animators if the job completes
        // mid-dialog; disposed in finally so it never outlives this dialog.
        val completion = job.invokeOnCompletion(AnimatorCancelHandler(job, slideAnim, fadeAnim))
        try {
            // Kept invisible while the images start loading and the texts are applied;
            // applyRichText suspends until each text is set.
            binding.root.visibility = View.INVISIBLE
            Glide.with(activity).load(resource.backgroundUrl).into(binding.contentBk)
            Glide.with(activity).load(resource.avatarUrl).into(binding.header)
            applyRichText(binding.title, resource.title)
            applyRichText(binding.content, resource.content)
            binding.contentArea.setOnClickListener {
                scope.launch(Dispatchers.IO, block = TopDialogTraceCoroutine(resource.anchorId, "TopDialogClick"))
                resource.jumpUrl?.takeIf { it.isNotEmpty() }?.let { Router(it, activity).open() }
                stayCancel(1)
            }
            // Before layout the root height is 0, so it falls back to a quarter of the screen
            // height; a 2400 px tall screen gives 600 px.
            val height = binding.root.height.toFloat().takeIf { it > 0 } ?: activity.resources.displayMetrics.heightPixels / 4f
            binding.root.visibility = View.VISIBLE
            // Starts one height above its place and slides down to 0.
            slide(binding.root, -height, 0f)
            val stay = CompletableDeferred<Unit>()
            stayJob.set(stay)
            // Waits up to STAY_MILLIS. Completing the stay ends the wait early, and a timeout
            // simply returns null.
            withTimeoutOrNull(STAY_MILLIS) { stay.await() }
            // Cleared before sliding out, so a tap from here on finds no stay to complete.
            stayJob.set(null)
            // Starts from the current offset rather than 0, so an interrupted slide-in does not
            // jump.
            slide(binding.root, binding.root.translationY, -height)
        } finally {
            completion.dispose()
            // Runs on a normal end and on cancellation alike, so the dialog view never remains in
            // the layout.
            parent.removeView(binding.root)
        }
    }

    /** Shows the text of the app language (else the first one) and waits until it is set. */
    private suspend fun applyRichText(view: TextView, texts: Map<String, String>?) {
        // The app language's entry wins, then the first value. A null or empty map returns without
        // touching the view.
        val text = texts?.get(LanguageUtil.getLanguage()) ?: texts?.values?.firstOrNull() ?: return
        suspendCancellableCoroutine<Unit> { cont ->
            RichTextParser.apply2TextView(view, text, null, onAfterSetText = ResumeOnResultHandler(cont), onError = ResumeOnInvokeHandler(cont))
        }
    }

    /** Slides [view] vertically and fades it with it; returns false when cancelled. */
    private suspend fun slide(view: View, from: Float, to: Float): Boolean {
        // Upward moves fade out and downward ones fade in; from -600 to 0 gives alpha 0 to 1. The
        // fade is started but not awaited.
        val fade = ObjectAnimator.ofFloat(view, View.ALPHA, if (to < from) 1f else 0f, if (to < from) 0f else 1f)
        fadeAnim.set(fade)
        fade.start()
        return suspendCancellableCoroutine { cont ->
            val anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to).setDuration(ANIM_MILLIS)
            slideAnim.set(anim)
            // The listener holds the continuation, and the slide's result comes back through it.
            anim.addListener(AnimatorResultListener(cont))
            anim.start()
        }.also {
            // Both references are cleared once the slide resumes, so they point only at animators
            // of a running slide.
            slideAnim.set(null)
            fadeAnim.set(null)
        }
    }

    companion object {
        private const val ANIM_MILLIS = 300L
        private const val STAY_MILLIS = 4000L
    }
}
