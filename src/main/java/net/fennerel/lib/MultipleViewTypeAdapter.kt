/*
 * Drives a RecyclerView from a mixed list: each registered ItemBinder claims items through
 * accepts, and its index in the binder list becomes the view type. List changes go through a
 * MultipleAsyncListDiffer whose diff callback delegates to the first binder that accepts both
 * items. Creating, binding, payload binding and attach, detach and recycle events are routed to
 * the binder picked by the holder's view type, with UnknownItemBinder under -1. Instances come
 * from Builder, which needs an activity or a fragment attached to one.
 */
package net.fennerel.lib

import android.util.SparseArray
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import converter.ItemConverter
import app.log.ensureMainThread

class MultipleViewTypeAdapter private constructor(
        activityArg: FragmentActivity?,
        fragmentArg: Fragment?,
        converter: ItemConverter?) : RecyclerView.Adapter<ItemViewHolder<out Any>>() {
    /**
     * Order matters: the first binder whose accepts returns true wins, and its index is the view
     * type that binderFor resolves.
     */
    private val binders: MutableList<ItemBinder<Any, ItemViewHolder<out Any>>> = mutableListOf()

    /**
     * Maps an adapter position to the view type computed for it; getItemViewType reads this cache
     * before scanning.
     */
    val viewTypeCache: SparseArray<Int> = SparseArray()

    /**
     * Kept out of binders, so it never takes part in diffing; it only serves view type
     * UNKNOWN_VIEW_TYPE.
     */
    private val unknownBinder: UnknownItemBinder = UnknownItemBinder()

    private val dataObserver = MultipleAdapterDataObserver(this)

    val activity: FragmentActivity

    var fragment: Fragment? = null
        private set

    private val differ: MultipleAsyncListDiffer

    val items: List<Any>
        get() {
            return differ.readOnlyList
        }

    /**
     * An explicit activity wins and leaves fragment null even if a fragment was passed; otherwise
     * the fragment must already be attached, or construction throws IllegalArgumentException.
     */
    init {
        if (activityArg == null) {
            this.fragment = fragmentArg
            this.activity = fragmentArg?.activity
                    ?: throw IllegalArgumentException("Can't create Adapter for detached fragment")
        } else {
            this.activity = activityArg
        }

        // Each callback uses the first binder that accepts both items; when none does, the items
        // count as different, so a pair whose types no shared binder covers is never matched.
        differ = MultipleAsyncListDiffer(this, object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                return binders
                        .firstOrNull { it.bothAccepted(oldItem, newItem) }
                        ?.areItemsTheSame(oldItem, newItem)
                        ?: false
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return binders
                        .firstOrNull { it.bothAccepted(oldItem, newItem) }
                        ?.areContentsTheSame(oldItem, newItem)
                        ?: false
            }

            override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                for (binder in binders) {
                    if (binder.bothAccepted(oldItem, newItem)) {
                        return binder.getChangePayload(oldItem, newItem)
                    }
                }

                // No binder accepts both items, so the default ItemCallback payload, null, is
                // used, giving a full rebind.
                return super.getChangePayload(oldItem, newItem)
            }
        }, converter)

        registerAdapterDataObserver(dataObserver)
    }

    /**
     * The binder gets its adapter reference before it joins the list, so the field is set before
     * any adapter callback can reach it.
     */
    fun addBinder(binder: ItemBinder<*, *>) {
        binder.adapter = this

        @Suppress("UNCHECKED_CAST")
        binders += binder as ItemBinder<Any, ItemViewHolder<out Any>>
    }

    @UiThread
    fun addItem(data: Any, callback: (() -> Unit)? = null) {
        ensureMainThread()

        differ.postAddFirst(data, callback)
    }

    @UiThread
    fun removeItem(data: Any, callback: (() -> Unit)? = null) {
        ensureMainThread()

        differ.postAddLast(data, callback)
    }

    @UiThread
    fun replaceItems(dataList: List<Any>, callback: (() -> Unit)? = null) {
        ensureMainThread()

        // Delegates to the differ's submitList: the list takes the place of the current items.
        differ.submitList(dataList, callback)
    }

    override fun getItemCount(): Int {
        return differ.readOnlyList.size
    }

    /**
     * Scans binders in order and caches the result by position. Example: with binders [A, B] and
     * an item only B accepts, the type is 1; an item none accepts gets UNKNOWN_VIEW_TYPE, -1.
     */
    override fun getItemViewType(position: Int): Int {
        val cachedViewType = viewTypeCache.get(position)
        if (null == cachedViewType) {
            val item = getItem(position)
            var targetViewType = UNKNOWN_VIEW_TYPE
            var cursor = 0
            while (cursor < binders.size) {
                if (binders[cursor].accepts(item)) {
                    targetViewType = cursor
                    break
                }
                cursor++
            }

            viewTypeCache.put(position, targetViewType)
            return targetViewType
        } else {
            return cachedViewType
        }
    }

    fun getItem(position: Int): Any {
        return differ.readOnlyList[position]
    }

    private fun binderFor(index: Int): ItemBinder<Any, ItemViewHolder<out Any>> {
        @Suppress("UNCHECKED_CAST")
        return (if (index == UNKNOWN_VIEW_TYPE)
            unknownBinder
        else
            binders[index]) as ItemBinder<Any, ItemViewHolder<out Any>>
    }

    override fun onBindViewHolder(holder: ItemViewHolder<out Any>, position: Int) {
        binderFor(holder.itemViewType)
                .bindViewHolder(holder, getItem(position), position)
    }

    /**
     * The update stays partial only when every payload is a PayloadList that the binder reports as
     * applied. Example: with payloads [PayloadList a, PayloadList b], if bindPayload returns false
     * for b, a is still bound, then a full onBindViewHolder runs.
     */
    override fun onBindViewHolder(holder: ItemViewHolder<out Any>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val binder = binderFor(holder.itemViewType)
            var allPayloadsApplied = true
            val item = getItem(position)
            for (payload in payloads) {
                val bindSuccessful = if (payload is PayloadList) {
                    binder.bindPayload(holder, item, position, payload)
                } else {
                    false
                }

                if (!bindSuccessful) {
                    allPayloadsApplied = false
                }
            }

            if (!allPayloadsApplied) {
                onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * viewType is either a binder index or -1, as returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<out Any> {
        return binderFor(viewType).createViewHolder(parent)
    }

    override fun onFailedToRecycleView(holder: ItemViewHolder<out Any>): Boolean {
        return binderFor(holder.itemViewType).onViewFailedToRecycle(holder)
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder<out Any>) {
        super.onViewAttachedToWindow(holder)
        binderFor(holder.itemViewType).onViewAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder<out Any>) {
        super.onViewDetachedFromWindow(holder)
        binderFor(holder.itemViewType).onViewDetached(holder)
    }

    override fun onViewRecycled(holder: ItemViewHolder<out Any>) {
        super.onViewRecycled(holder)
        binderFor(holder.itemViewType).onViewRecycled(holder)
    }

    class Builder {
        private val binders: MutableList<ItemBinder<*, *>> = mutableListOf()
        private var activity: FragmentActivity? = null
        private var fragment: Fragment? = null
        private var config: ItemConverter? = null

        fun addBinder(binder: ItemBinder<*, *>): Builder {
            binders += binder

            return this
        }

        /**
         * Binders are added in the order they were given, which fixes their view types.
         */
        fun build(): MultipleViewTypeAdapter {
            val bundle = MultipleViewTypeAdapter(activity, fragment, config)
            for (binder in binders) {
                bundle.addBinder(binder)
            }

            return bundle
        }

        fun setActivity(activity: FragmentActivity): Builder {
            this.activity = activity
            return this
        }

        fun setFragment(fragment: Fragment): Builder {
            this.fragment = fragment
            return this
        }
    }

    @UiThread
    fun changeRange(startPosition: Int, size: Int, callback: (() -> Unit)? = null) {
        ensureMainThread()

        differ.postRemoveRange(startPosition, size, callback)
    }

    @UiThread
    fun setList(list: List<Any>, callback: (() -> Unit)? = null) {
        ensureMainThread()

        differ.submitList(list, callback)
    }

    @UiThread
    fun changeItem(data: Any, position: Int, callback: (() -> Unit)? = null) {
        ensureMainThread()

        differ.postUpdateItem(data, position, null, callback)
    }

    @UiThread
    fun submitList(list: List<Any>) {
        setList(list)
    }

    companion object {

        /**
         * Binder indices start at 0, so -1 cannot collide with a real view type.
         */
        private var UNKNOWN_VIEW_TYPE: Int = -1
    }
}
