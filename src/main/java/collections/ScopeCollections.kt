package collections

import java.util.LinkedHashSet

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope as h_2
import kotlin.reflect.jvm.internal.impl.utils.SmartList as e

/**
 * Adds [collection] to this one: a [LinkedHashSet] receiver is extended in place,
 * otherwise a new set is built.
 */
fun <T> Collection<T>?.union(collection: Collection<T>): Collection<T>? {
    return when {
        // Checked first, so an empty argument returns the receiver as is, null included.
        collection.isEmpty() -> this
        this == null -> collection
        // The caller's own set is changed in place; elements already present keep their position.
        this is LinkedHashSet<T> -> {
            addAll(collection)
            this
        }
        else -> {
            val set = LinkedHashSet<T>(this)
            set.addAll(collection)
            set
        }
    }
}

/**
 * Collects the non-null scopes, skipping h_2.b_2.b.
 */
fun Iterable<h_2?>.filterScopes(): e<h_2> {

    return fold(e<h_2>()) { set, scope ->
        if (scope != null && scope !== h_2.Empty.INSTANCE) {
            set.add(scope)
        }
        set
    }
}
