/*
 * Keeps a pinned copy of a section header at the top of a vertical list: any item whose holder
 * class implements AbsorbTopHolder marks a position where a new header takes over. setItems
 * records those positions in ascending order, and onCreateViewHolder adds one extra holder per
 * such class to the container view. On each scroll the listener picks the last marked position at
 * or before the first visible row, then shows and binds the matching mirror holder in the
 * container, or hides it and copies its state back into the list. absorbTopListener is told
 * whether a header is now pinned.
 */
package com.sysavik.lib_common.view.recycleview.absorbtop

import android.util.Log
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysavik.lib_common.util.DataObject2 as DataPair
import com.sysavik.lib_common.util.kt.identityHash
import com.sysavik.lib_common.view.recycleview.BaseRecycleHolder
import com.sysavik.lib_common.view.recycleview.BaseRecycleViewAdapter
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper

import absorb.AbsorbTopHolder

class AbsorbTopRecycleViewAdapter(
    private val absorbTopRecyclerView: AbsorbTopRecycleView,
    fragment: Fragment?
) : BaseRecycleViewAdapter(absorbTopRecyclerView.recycleView, fragment) {
    /**
     * Adapter position of the item now mirrored in the container, or -1 when nothing is pinned;
     * the scroll listener compares against it so the container is only touched when the pinned
     * item changes.
     */
    private var absorbPosition: Int = -1
    /**
     * Pairs of (adapter position, holder class) for absorbing items, kept in ascending position
     * order; findAbsorbEntry stops early and depends on that order.
     */
    private val absorbPositions = mutableListOf<DataPair<Int, Class<BaseRecycleHolder<*, *>>>>()

    private val layoutManager: LinearLayoutManager

    init {
        recyclerView?.adapter = this
        layoutManager = LinearLayoutManagerWrapper(getAbsorbTopContext()).apply { orientation = LinearLayoutManager.VERTICAL };
        recyclerView?.layoutManager = layoutManager;

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // For an empty list this is RecyclerView.NO_POSITION (-1), which matches no entry
                // and clears the pin.
                val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val entry = findAbsorbEntry(findFirstVisibleItemPosition)
                val newAbsorbPos = entry?.field1 ?: -1
                val targetAbsorbCls = entry?.field2
                if (newAbsorbPos != absorbPosition) {
                    Log.i("Swim", "new absorb top pos=${newAbsorbPos}")
                    // Scrolled above the first header, or the list has no absorbing items.
                    if (newAbsorbPos < 0) {
                        getContainer().showHolder(null)

                        // Copy the mirrored data back onto the holder that was absorbed before
                        val oldHolder = findHolderAt(absorbPosition)
                        if (oldHolder != null) {
                            (getContainer().getHolder(oldHolder::class.java))?.let { (data, uiData) ->
                                if (data != null && uiData != null) {
                                    // absorbPosition still holds the previously pinned item's
                                    // adapter position here.
                                    oldHolder.bindData(absorbPosition, data, uiData)
                                }
                            }

                        }

                        absorbTopListener?.invoke(false)
                    } else {
                        // targetAbsorbCls is non-null here, because a non-negative position only
                        // comes from a found entry.
                        val holder = getContainer().getHolder(targetAbsorbCls!!)
                        if (holder != null) {
                            getContainer().showHolder(holder::class.java)
                            bindHolder(newAbsorbPos, holder)
                        }
                        absorbTopListener?.invoke(true)
                    }
                    absorbPosition = newAbsorbPos
                }
            }
        })
    }

    var absorbTopListener : ((Boolean) -> Unit)? = null

    // Last absorb entry whose position is at or before findPos
    private fun findAbsorbEntry(findPos: Int): DataPair<Int, Class<BaseRecycleHolder<*, *>>>? {
        // With entries at positions 0, 5 and 12, a findPos of 7 keeps 0, then 5, and breaks at 12,
        // returning the entry for 5; a findPos below 0 returns null.
        var rec: DataPair<Int, Class<BaseRecycleHolder<*, *>>>? = null
        for (item in absorbPositions) {
            val i = item.field1
            if (i <= findPos) {
                rec = item
            } else {
                break
            }
        }
        return rec
    }

    private fun getContainer() = absorbTopRecyclerView.absorbTopViewcontainer

    /**
     * Returns the list's own holder at pos only if its view is currently laid out and the holder
     * is an AbsorbTopHolder; an off-screen position gives null, and then no state is copied back.
     */
    private fun findHolderAt(pos: Int): BaseRecycleHolder<*, *>? {
        val view = layoutManager.findViewByPosition(pos)
        return (view?.let{ recyclerView?.getChildViewHolder(it) } as? BaseRecycleViewHolder)?.holder.let {
            if (it != null && it is AbsorbTopHolder)
                return it
            else null
        }
    }

    private fun getAbsorbTopContext() = absorbTopRecyclerView.context

    /**
     * Binds the item at fromPos into the mirror holder with uiData from getOrCreateUiData; does
     * nothing if fromPos is outside items.
     */
    private fun bindHolder(fromPos: Int, mirroHolder: BaseRecycleHolder<*, *>) {
        val data = items.getOrNull(fromPos)
        val uiData = getOrCreateUiData(mirroHolder, fromPos)
        if (data != null && uiData != null) {
            mirroHolder.bindData(fromPos, data, uiData)
        }
    }

    /**
     * Refreshes the pinned mirror with whatever now sits at the old absorbPosition; the pinned
     * position itself is only recalculated on the next scroll. The holder class is looked up from
     * holderTypes by the data class's identityHash.
     */
    private fun rebindAbsorbed(data: List<Any>) {
        if (absorbPosition == -1) {
            return
        }
        val bindData = data.getOrNull(absorbPosition)
        if (bindData != null) {
            val dataClass = bindData::class.java
            val dataHash = dataClass.identityHash()
            val holderClass = holderTypes[dataHash]?.clazz;
            if (holderClass != null) {
                val holder = getContainer().getHolder(holderClass)
                if (holder != null) {
                    bindHolder(absorbPosition, holder)
                }
            }
        }
    }

    /**
     * Rebuilt on every setItems, and scanning by index keeps the list sorted ascending. Items are
     * skipped if their data class has no registered holder type or that holder is not an
     * AbsorbTopHolder.
     */
    private fun collectAbsorbEntries(data: List<Any>) {
        absorbPositions.clear()
        for ((i, itemData) in data.withIndex()) {
            val dataClass = itemData::class.java
            val dataHash = dataClass.identityHash()
            val holderClass = holderTypes[dataHash]?.clazz
            if (holderClass != null && AbsorbTopHolder::class.java.isAssignableFrom(holderClass))
                absorbPositions.add(DataPair(i, holderClass as Class<BaseRecycleHolder<*, *>>))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        val item = viewHolder.holder
        // The first time an absorbing view type is created, a second, separate holder of that type
        // is built inside the container to act as the pinned copy. hasHolder keys by class, so
        // later rows of the same type reuse it and addHolder never sees a duplicate.
        if (item is AbsorbTopHolder) {
            if (!getContainer().hasHolder(item))  {
                val holder = createItemHolder(viewType)
                val view = holder.createView(getContainer())
                holder.onItemViewCreated(view)
                getContainer().addHolder(holder)
            }
        }
        return viewHolder
    }


    override fun setItems(list: List<Any>) {
        super.setItems(list)
        // Entries are collected after super.setItems and before rebinding, and rebindAbsorbed then
        // reads the new list at the old position.
        collectAbsorbEntries(list)
        rebindAbsorbed(list)
    }
}
