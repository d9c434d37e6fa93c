package app.reflect.descriptors

import kotlin.reflect.jvm.internal.impl.types.SimpleType as m0_2
import kotlin.reflect.jvm.internal.impl.name.ClassId

/**
 * Adjusts the computed type of a class.
 */
interface ComputedTypeAdjuster {
    fun adjustType(classId: ClassId, computedType: m0_2): m0_2

    object IdentityAdjuster : ComputedTypeAdjuster {
        /**
         * Returns the computed type unchanged, whatever the class id.
         */
        override fun adjustType(classId: ClassId, computedType: m0_2): m0_2 = computedType
    }
}
