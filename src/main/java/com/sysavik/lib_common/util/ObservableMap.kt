/*
 * Wraps an insertion-ordered hash map so listeners learn of puts and removals, receiving the map
 * itself and its size before the change. Each override records the old size, calls the superclass,
 * then notifies.
 */
package com.sysavik.lib_common.util

import android.os.Build
import androidx.annotation.RequiresApi

class ObservableMap<K, V> : LinkedHashMap<K, V>() {
    val onSizeChangeListener = mutableSetOf<(map: Map<K, V>, lastSize: Int) -> Unit>()

    /**
     * Needs API 24 because Map.putIfAbsent and remove(key, value) are only available from there.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun putIfAbsent(key: K, value: V): V? {
        val lastSize = size
        val res = super.putIfAbsent(key, value)
        // Unlike the other overrides, this one notifies only when the size changed, that is, when
        // a new key was inserted.
        if (lastSize != size) onSizeChangeListener.map {
            it(this, lastSize)
        }
        return res
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun remove(key: K, value: V): Boolean {
        val lastSize = size
        val res = super.remove(key, value)
        onSizeChangeListener.map {
            it(this, lastSize)
        }
        return res
    }

    override fun remove(key: K): V? {
        val lastSize = size
        val res = super.remove(key)
        onSizeChangeListener.map {
            it(this, lastSize)
        }
        return res
    }

    override fun putAll(m: Map<out K, V>) {
        val lastSize = size
        super.putAll(m)
        onSizeChangeListener.map {
            it(this, lastSize)
        }
    }

    override fun put(key: K, value: V): V? {
        val lastSize = size
        val res = super.put(key, value)
        onSizeChangeListener.map {
            it(this, lastSize)
        }
        return res
    }

}
