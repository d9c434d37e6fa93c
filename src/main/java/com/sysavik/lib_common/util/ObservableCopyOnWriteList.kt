/*
 * Extends a copy-on-write list so registered listeners hear about each add path. Single adds pass
 * the element and bulk adds pass the collection, each after the underlying list is updated.
 */
package com.sysavik.lib_common.util

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 拦截添加操作并通知观察者
 */
class ObservableCopyOnWriteList<E> : CopyOnWriteArrayList<E>() {

    /**
     * 添加的时候回调新添加的单个元素或集合
     */
    val listenerAdd = mutableSetOf<(singleAdd: E?, collectionAdd: Collection<E>?) -> Unit>()

    override fun add(element: E): Boolean {
        val isSuccess = super.add(element)
        listenerAdd.forEach {it(element,null) }
        return isSuccess
    }

    override fun addAll(elements: Collection<E>): Boolean {
        val isSuccess = super.addAll(elements)
        listenerAdd.forEach {it(null,elements) }
        return isSuccess
    }

    /**
     * Listeners get the whole argument c, whatever count of new elements super returned.
     */
    override fun addAllAbsent(c: Collection<E>): Int {
        val isInt = super.addAllAbsent(c)
        listenerAdd.forEach {it(null,c) }
        return isInt
    }

    override fun addIfAbsent(e: E): Boolean {
        val isSuccess = super.addIfAbsent(e)
        listenerAdd.forEach { it(e,null) }
        return isSuccess
    }
}
