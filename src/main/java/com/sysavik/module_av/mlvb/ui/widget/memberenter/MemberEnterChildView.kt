/*
 * A ConstraintLayout that shows one member-enter banner built from a NobleMemberEnterResource and
 * plays it as two MotionLayout transitions. Construction inflates the layout and fills in the
 * bubble background, the level icon, a circular avatar and the nickname. startAnim then runs the
 * two transitions in sequence on the hosting activity's lifecycle scope, with a one-second pause
 * between them. It reports start, end or failure through AnimListener. Every child lookup goes
 * through findChildView, which caches views by id.
 */
package com.sysavik.module_av.mlvb.ui.widget.memberenter

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.NobleMemberEnterResource
import com.sysavik.showme.av.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import net.telrira.lib.getLifecycleScope
import log.Logger

@SuppressLint("ViewConstructor")
class MemberEnterChildView constructor(context: Context, attrs: AttributeSet? = null, val memberInfo: NobleMemberEnterResource) :
    ConstraintLayout(context, attrs) {

    private val tag = "MemberEnterChildView"

    /**
     * Holds views already found, keyed by id. A lookup that returns null is not stored, so a
     * missing id is searched again on each call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    var onAnimListener: AnimListener? = null

    init {
        inflate(context, R.layout.layout_member_enter_child, this)
        findChildView<AppCompatImageView>(R.id.frame_member_enter_bg)!!.background = memberInfo.bubbleDrawable
        findChildView<AppCompatImageView>(R.id.iv_level_right)!!.background = memberInfo.nobleLevelIcon
        // When the resource has no avatar drawable, the bundled ic_avatar drawable is loaded
        // instead.
        ImageLoadUtils.loadCircleDrawable(memberInfo.avatarDrawable ?: ContextCompat.getDrawable(context, R.drawable.ic_avatar), findChildView<AppCompatImageView>(R.id.frame_avatar)!!)
        findChildView<AppCompatTextView>(R.id.tv_nickname)!!.text = memberInfo.nickname
    }

    fun startAnim() {
        // A coroutine starts only when the context is an AppCompatActivity. Otherwise the chain
        // yields null and no animation runs.
        val job = (context as? AppCompatActivity)?.run {
            lifecycle.getLifecycleScope()
        }?.launch(handler) {
            // The listener callbacks and the MotionLayout calls run on the main thread. The second
            // transition starts only after the first has completed and the delay has passed, so
            // onAnimEnd follows both.
            withContext(Dispatchers.Main) {
                onAnimListener?.onAnimStart()
                runTransition(findChildView<MotionLayout>(R.id.ml_member_enter_child)!!, R.id.transition1_1)
                delay(1000)
                runTransition(findChildView<MotionLayout>(R.id.ml_member_enter_child)!!, R.id.transition2_2)
                onAnimListener?.onAnimEnd()
            }
        }

        // This error is reported right away from startAnim, not from inside a coroutine.
        if (job == null) {
            onAnimListener?.onError(Exception("context转换失败"))
        }
    }

    /**
     * Sends any exception thrown in the launched coroutine to onError rather than letting it
     * propagate, for example a !! on a missing MotionLayout.
     */
    private val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onAnimListener?.onError(exception)
        }
    }

    // Plays the given transition and suspends until it has completed.
    private suspend fun runTransition(motionLayout: MotionLayout, id: Int) {
        // Suspends until onTransitionCompleted resumes the continuation. If the transition never
        // completes, the caller stays suspended until its scope is cancelled.
        suspendCancellableCoroutine<MotionLayout> {
            motionLayout.setTransition(id)
            motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {
                    Logger.log(
                        tag,
                        "onTransitionStarted() called with: p0 = $p0, p1 = $p1, p2 = $p2"
                    )
                }

                override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {
                    Logger.log(
                        tag,
                        "onTransitionChange() called with: p0 = $p0, p1 = $p1, p2 = $p2, p3 = $p3"
                    )
                }

                override fun onTransitionCompleted(p0: MotionLayout, p1: Int) {
                    Logger.log(
                        tag,
                        "onTransitionCompleted() called with: p0 = $p0, p1 = $p1"
                    )
                    it.resume(p0)
                }

                override fun onTransitionTrigger(
                    p0: MotionLayout?,
                    p1: Int,
                    p2: Boolean,
                    p3: Float
                ) {
                    Logger.log(
                        tag,
                        "onTransitionTrigger() called with: p0 = $p0, p1 = $p1, p2 = $p2, p3 = $p3"
                    )
                }
            })
            // The animation is started only after the listener is set, so the completion callback
            // cannot be missed.
            motionLayout.transitionToEnd()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildView(@IdRes id: Int): T? {
        // A cached hit is cast without a check, so asking for the wrong view type fails with a
        // ClassCastException where the result is used.
        var view = viewCache[id]
        if (view != null) {
            return view as T
        }

        view = findViewById(id)
        view?.also {
            viewCache[id] = it
        }

        return view as T?
    }


    /**
     * startAnim calls onAnimStart and onAnimEnd on the main thread. onError comes either
     * synchronously from startAnim or from the coroutine exception handler.
     */
    interface AnimListener {
        fun onAnimStart()
        fun onAnimEnd()
        fun onError(e: Throwable)
    }

}
