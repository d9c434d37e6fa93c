/*
 * An ArrayList whose appends first consult an optional onExclude callback, which sees the current
 * list and the new element. A result of zero or more removes that existing index before appending.
 * A result of -1 appends normally, and any other negative value rejects the element.
 */
package com.sysavik.lib_common.util

class ExclusionList<E>(onExclude: ((List<E>, E) -> Int)? = null): ArrayList<E>(){

    private var onExclude: ((List<E>, E) -> Int)? = null

    init {
        this.onExclude = onExclude
    }

    override fun add(element: E): Boolean {
        // Example: with [a, b] and a callback returning 0 for c, a is removed and the list becomes
        // [b, c]. A return of -2 leaves [a, b] and gives false.
        onExclude?.invoke(this,element)?.run {
            if (this >= 0) {
                removeAt(this)
            } else if (this != -1) {
                return false
            }
        }
        return super.add(element)
    }
    override val size: Int get() = super.size

    override fun add(index: Int, element: E) {
        throw IllegalArgumentException("no support")
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        throw IllegalArgumentException("no support")
    }

    override fun addAll(elements: Collection<E>): Boolean {
        val list = ArrayList<E>()
        list.addAll(elements)
        // Each incoming element is checked against this list before the batch is added, so
        // elements within the batch are never compared with each other.
        list.removeAll {
            onExclude?.invoke(this,it)?.run {
                if (this >= 0) {
                    removeAt(this)
                } else if (this != -1) {
                    return@removeAll true
                }
            }
            return@removeAll false
        }
        return super.addAll(list)
    }
}
