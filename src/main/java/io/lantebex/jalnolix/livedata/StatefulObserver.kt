/*
 * Maps each observed value to an ItemKey via toState and shows it on the controller; subclasses
 * supply only toState.
 */
package io.lantebex.jalnolix.livedata

import androidx.lifecycle.Observer

import jalnolix.ItemKey
import jalnolix.StatefulController
import jalnolix.ViewItem

abstract class StatefulObserver<T>(
    private val control: StatefulController
) : Observer<T> {

    companion object {

        fun empty(): ItemKey = ViewItem.defaultKeyValue()
    }

    abstract fun toState(value: T?): ItemKey?

    final override fun onChanged(value: T) {
        // A finished pending task suppresses this update; an unfinished one is canceled before
        // showing.
        control.pending
            ?.run {
                if (isDone()) {
                    return
                }
                cancel()
            }
        toState(value)
            ?.run { control.show(this) }

    }
}
