package collections

import java.util.LinkedHashSet

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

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
 * Collects the non-null scopes, skipping MemberScope.Empty.
 */
fun Iterable<MemberScope?>.filterScopes(): SmartList<MemberScope> {

    return fold(SmartList<MemberScope>()) { set, scope ->
        if (scope != null && scope !== MemberScope.Empty.INSTANCE) {
            set.add(scope)
        }
        set
    }
}
