/*
 * Hosts the mirror holders for pinned headers, at most one per holder class keyed by the class's
 * identityHash, and keeps at most one of them visible. Each holder's view is tagged with its type
 * so that showHolder can match children against the requested type. Views are only added, and
 * visibilities only changed, once the container has had its first layout; earlier requests wait in
 * runWhenReady. Height changes are reported through onAbsorbTopHeightUpdate, and hiding everything
 * reports 0.
 */
package com.sysavik.lib_common.view.recycleview.absorbtop

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.sysavik.commonlib.R
import com.sysavik.lib_common.util.common.kt.onNextLayoutSize
import com.sysavik.lib_common.util.kt.identityHash
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder

class AbsorbTopViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var onAbsorbTopHeightUpdate: ((Int) -> Unit)? = null

    private var absorbTopHeight = 0;

    init {
        // Reports the laid-out height whenever it differs from the last value reported.
        onNextLayoutSize { _, newHeight ->
            if (newHeight != absorbTopHeight) {
                absorbTopHeight = newHeight
                onAbsorbTopHeightUpdate?.invoke(newHeight)
            }
            false
        }
    }

    private val holdersByType = mutableMapOf<Int, BaseRecycleHolder<*, *>>()

    private fun readHolderType(view: View) =
        view.getTag(R.id.absorb_recycleview_holdertype) as? Int

    /**
     * Set by the first runWhenReady layout callback; after that, requests run at once.
     */
    private var ready = false

    // Runs immediately once the container has been laid out, otherwise on the first layout
    private fun runWhenReady(onRun: () -> Unit) {
        if (ready) {
            onRun()
        } else {
            // Guards against onRun running twice if the layout callback fires again.
            var alreadyCall = false
            onNextLayoutSize {_, _ ->
                if (alreadyCall) return@onNextLayoutSize true
                alreadyCall = true
                ready = true
                onRun()
                true
            }
        }
    }

    private fun tagHolder(view: View, holder: BaseRecycleHolder<*, *>) {
        view.setTag(R.id.absorb_recycleview_holder, holder)
    }

    private fun tagHolderType(view: View, type: Int) {
        view.setTag(R.id.absorb_recycleview_holdertype, type)
    }

    fun <T: BaseRecycleHolder<*, *>> addHolder(holder: T) {
        val holderType = holder::class.java.identityHash()
        // A second holder of the same class is rejected; the adapter checks hasHolder before
        // adding.
        if (holdersByType.containsKey(holderType)) {
            throw Exception("AbsorbTopViewContainer: type already exist")
        } else {
            holdersByType[holderType] = holder
            // Added hidden unless showHolder already requested this type.
            holder.itemView.visibility = if (holderType == currentHolderType) View.VISIBLE else View.GONE
            tagHolder(holder.itemView, holder)
            tagHolderType(holder.itemView, holderType)
            runWhenReady {
                addView(holder.itemView)
            }
        }
    }

    fun getHolder(holderClass: Class<out BaseRecycleHolder<*, *>>) =
        holdersByType[holderClass.identityHash()]

    fun hasHolder(holder: BaseRecycleHolder<*, *>): Boolean =
        holdersByType.containsKey(holder::class.java.identityHash())

    /**
     * 0 means no holder is shown; otherwise it holds the identityHash of the shown holder class.
     */
    private var currentHolderType = 0
    fun showHolder(holderClass: Class<out BaseRecycleHolder<*, *>>?) {
        if (holderClass == null) {
            currentHolderType = 0
            runWhenReady {
                run {
                    for (i in 0..<childCount) {
                        getChildAt(i).visibility = View.GONE
                    }
                    // The height is reset to 0 here without waiting for a layout, so listeners
                    // stop reserving space for the hidden header.
                    if (absorbTopHeight != 0) {
                        absorbTopHeight = 0
                        onAbsorbTopHeightUpdate?.invoke(0)
                    }
                }
            }
        } else {
            val holderType = holderClass.identityHash()
            // A repeated request for the type already shown does nothing.
            if (currentHolderType == holderType) return
            currentHolderType = holderType
            runWhenReady {
                for (i in 0..<childCount) {
                    val child = getChildAt(i)
                    // A child without a type tag reads as null and is hidden like any other
                    // non-matching child.
                    val childType = this.readHolderType(child)
                    if (childType != holderType) {
                        child.visibility = GONE
                    } else {
                        child.visibility = VISIBLE
                    }
                }
            }
        }
    }
}
