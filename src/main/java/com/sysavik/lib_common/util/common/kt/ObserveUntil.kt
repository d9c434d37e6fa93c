package com.sysavik.lib_common.util.common.kt

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes while [owner] is alive until [onChanged] returns true for a value; then the observer is
 * removed.
 */
fun <T> LiveData<T>.observeUntil(owner: LifecycleOwner, onChanged: (T?) -> Boolean) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            if (onChanged(value)) removeObserver(this)
        }
    })
}
