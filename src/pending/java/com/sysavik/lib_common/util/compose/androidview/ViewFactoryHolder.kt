@file:Suppress("INVISIBLE_SETTER")

package com.sysavik.lib_common.util.compose.androidview

import android.content.Context
import android.os.Handler
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForInspector
import androidx.compose.ui.platform.n_2
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.customview.poolingcontainer.PoolingContainer
import androidx.customview.poolingcontainer.PoolingContainerListener
import com.sysavik.lib_common.util.FieldAccessor
import log.Logger

/**
 * 供 AndroidView 使用的 holder，针对复用容器（如 RecyclerView）场景：
 * 在复用池中 attach/detach 时临时把父类的 snapshotObserver 换成空观察者，避免观察被清理，
 * 由复用池释放时再停止并清空观察。
 */
open class ViewFactoryHolder<T : View> internal constructor(
    context: Context,
    parentContext: CompositionContext?,
    dispatcher: NestedScrollDispatcher
) : AndroidViewHolder(context, parentContext, dispatcher), ViewRootForInspector {

    val thisView: View = this

    // 空操作观察者，attach/detach 时临时替换父类的 snapshotObserver
    private val noOpObserver = SnapshotStateObserver(NoOpObserver)
    private val handler: Handler = Handler(context.mainLooper)

    override fun getHandler(): Handler = handler

    // 子组合视图由 platform 包内的辅助方法提供
    override val subCompositionView: AbstractComposeView?
        get() = n_2.a(this)

    override val viewRoot: View
        get() = this

    // 通过反射取得父类私有的 snapshotObserver
    private val snapshotObserver = FieldAccessor.getField(
        this,
        "snapshotObserver"
    ) as SnapshotStateObserver

    private val poolingListener: PoolingContainerListener =
        PoolingContainerListener {
            Logger.d("", "release from pool")
            snapshotObserver.stop()
            snapshotObserver.clear()
            // The observer is stopped now, so the next attach has to go through the parent again.
            firstAttach = true
        }

    init {
        clipChildren = false
        PoolingContainer.addPoolingContainerListener(this, poolingListener)
    }


    /**
     * A factory closure to be used by the interop layer for creating the view when factory argument
     * is used in the composable. The factory closure is saved so that we can run update on every
     * recomposition and we might have non-zero argument values.
     */
    var factory: ((Context) -> T)? = null
        set(value) {
            field = value
            value?.let {
                // The view is built as soon as a factory is set; setting null keeps the current
                // view and typedView.
                view = it(thisView.context).also { typedView = it }
            }
        }


    var updateBlock: (T) -> Unit = defaultUpdateBlock()
        set(value) {
            field = value
            // update reads typedView on each call, so an update before the factory has built a
            // view does nothing.
            update = {
                val t = typedView
                t?.let { updateBlock(it) }
            }
        }


    internal var typedView: T? = null

    /**
     * The first attach, and the first one after the real observer was stopped, go through the
     * parent unchanged so it starts the observer; every other attach uses the no-op swap.
     */
    private var firstAttach = true

    override fun onAttachedToWindow() {
        if (firstAttach) {
            // 首次 attach 正常走父类流程
            firstAttach = false
            super.onAttachedToWindow()
        } else {
            // 再次 attach 时临时换成空观察者，避免父类重新启动观察，
            // 之后恢复原观察者，便于后续 detach 与释放时使用
            FieldAccessor.setField(this, "snapshotObserver", noOpObserver)
            super.onAttachedToWindow()
            // The real observer is put back so the next detach and the pool release act on it.
            FieldAccessor.setField(this, "snapshotObserver", snapshotObserver)
        }
    }

    override fun onDetachedFromWindow() {
        if (PoolingContainer.isWithinPoolingContainer(this)) {
            // 在复用池中由池负责释放，临时换成空观察者，避免父类 detach 时清理真正的观察者
            FieldAccessor.setField(this, "snapshotObserver", noOpObserver)
            super.onDetachedFromWindow()
            FieldAccessor.setField(this, "snapshotObserver", snapshotObserver)
        } else {
            Logger.d("", "release from onDetachedFromWindow")
            // Outside a pooling container nothing else releases the view, so the parent's detach
            // does the cleanup; it stops the real observer, so the next attach starts it again.
            super.onDetachedFromWindow()
            firstAttach = true
        }
    }

    /**
     * Runs no block it is given, so reads made through it are never recorded.
     */
    private object NoOpObserver : (() -> Unit) -> Unit {
        override fun invoke(p1: () -> Unit) {
        }
    }
}
