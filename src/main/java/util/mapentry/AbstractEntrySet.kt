/*
 * Mutable entry set whose final contains delegates to containsEntry, which subclasses must
 * implement.
 */
package util.mapentry

internal abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V>() : kotlin.collections.AbstractMutableSet<E>() {
    final override fun contains(element: E): Boolean {
        return this.containsEntry(element)
    }

    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean
}
