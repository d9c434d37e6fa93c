/*
 * ArrayList that calls each registered listener with the list itself after a mutating operation.
 * add, addAll, clear, removeAt, removeRange, replaceAll and set notify unconditionally, even when
 * nothing changed, such as clearing an empty list or adding an empty collection. removeAll,
 * removeIf, retainAll and remove notify only when their result reports a change. Listeners run
 * synchronously on the calling thread, after the change is applied.
 */
package com.sysavik.lib_common.util

import android.os.Build
import androidx.annotation.RequiresApi
import java.util.function.Predicate
import java.util.function.UnaryOperator

class ObservableArrayList<E> : ArrayList<E>() {

	/**
	 * Listeners are held in a set, so the same function object is kept once; each receives this
	 * live list, not a copy, so a listener that mutates it triggers another round of
	 * notifications.
	 */
	val listenerChanged = mutableSetOf<(List<E>) -> Unit>()

	override fun add(element: E): Boolean {
		return super.add(element).also {
			listenerChanged.forEach { it(this) }
		}
	}

	override fun addAll(elements: Collection<E>): Boolean {
		return super.addAll(elements).also {
			listenerChanged.forEach { it(this) }
		}
	}

	override fun clear() {
		super.clear()
		listenerChanged.forEach { it(this) }
	}

	override val size: Int
		get() = super.size

	override fun removeAt(index: Int): E {
		return super.removeAt(index).also {
			listenerChanged.forEach { it(this) }
		}
	}

	override fun removeAll(elements: Collection<E>): Boolean {
		return super.removeAll(elements).also { removed ->
			if (removed) {
				listenerChanged.forEach { it(this) }
			}
		}
	}

	@RequiresApi(Build.VERSION_CODES.N)
	override fun removeIf(filter: Predicate<in E>): Boolean {
		return super.removeIf(filter).also { removed ->
			if (removed) {
				listenerChanged.forEach { it(this) }
			}
		}
	}

	override fun removeRange(fromIndex: Int, toIndex: Int) {
		super.removeRange(fromIndex, toIndex)
		listenerChanged.forEach { it(this) }
	}

	@RequiresApi(Build.VERSION_CODES.N)
	override fun replaceAll(operator: UnaryOperator<E>) {
		super.replaceAll(operator)
		listenerChanged.forEach { it(this) }
	}

	override fun retainAll(elements: Collection<E>): Boolean {
		return super.retainAll(elements).also { changed ->
			if (changed) {
				listenerChanged.forEach { it(this) }
			}
		}
	}

	override fun set(index: Int, element: E): E {
		return super.set(index, element).also {
			listenerChanged.forEach { it(this) }
		}
	}

	override fun remove(element: E): Boolean {
		return super.remove(element).also { removed ->
			if (removed) {
				listenerChanged.forEach { it(this) }
			}
		}
	}
}
