/*
 * Wraps RecyclerView item content in a FrameLayout that, when the pooling container releases it,
 * passes the release on to every descendant, including any ComposeView. The init block registers a
 * ReleaseListener on the view itself. Passing the release on calls this same listener again, so a
 * shared flag turns that nested call into a no-op. create builds the container with one
 * ComposeView child that the caller configures.
 */
package com.sysavik.lib_common.util.compose.androidview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.customview.poolingcontainer.addPoolingContainerListener
import androidx.customview.poolingcontainer.callPoolingContainerOnRelease
import androidx.customview.poolingcontainer.PoolingContainerListener
import kotlin.jvm.internal.Ref
import log.Logger

/**
 * 作为 RecyclerView item 的容器，从复用池释放时通知所有子 view（包括其中的 [ComposeView]）释放
 * */
class RecycleViewItemViewUseComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val poolingListener: PoolingContainerListener

    init {
        // The flag is held in a Ref so the listener can set and clear it, and it is true only
        // while a release is being passed on.
        val released = Ref.BooleanRef()
        poolingListener = ReleaseListener(released, this)
        addPoolingContainerListener(poolingListener)
    }

    internal class ReleaseListener(
        private val released: Ref.BooleanRef,
        private val view: RecycleViewItemViewUseComposeView
    ) : PoolingContainerListener {
        override fun onRelease() {
            // callPoolingContainerOnRelease 也会回调本 view 自身的监听，
            // 因此需要防止重入
            if (!released.element) {
                released.element = true
                Logger.d("RecycleViewItemViewUseComposeView", "attachWindow=true, called onRelease in pool and call all descendants")
                view.callPoolingContainerOnRelease()
                // Cleared afterwards so that the next release from the pool is passed on again.
                released.element = false
            }
        }
    }

    companion object {
        fun create(
            context: Context,
            onInit: (ComposeView) -> Unit
        ): RecycleViewItemViewUseComposeView {
            val res = RecycleViewItemViewUseComposeView(context)
            val cv = ComposeView(context)
            // onInit runs before the ComposeView is added as a child, so the caller's setup
            // happens before it joins the hierarchy.
            onInit(cv)
            res.addView(cv)
            return res
        }

    }

}
