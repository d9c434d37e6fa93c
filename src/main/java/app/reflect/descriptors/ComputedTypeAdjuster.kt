/*
 * Defines a hook that maps a class's computed type to a possibly different type. IdentityAdjuster
 * returns the given type unchanged.
 */
package app.reflect.descriptors

import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * Adjusts the computed type of a class.
 */
interface ComputedTypeAdjuster {
    fun adjustType(classId: ClassId, computedType: SimpleType): SimpleType

    object IdentityAdjuster : ComputedTypeAdjuster {
        override fun adjustType(classId: ClassId, computedType: SimpleType): SimpleType = computedType
    }
}
