package app.reflect.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

/**
 * Filter for function visibility based on class descriptor and function descriptor.
 */
interface FunctionVisibilityFilter {

    /**
     * Returning false excludes the function; implementations may ignore either descriptor.
     */
    fun isVisible(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean

    /**
     * Default filter that shows all functions.
     */
    object AlwaysVisibleFilter : FunctionVisibilityFilter {
        override fun isVisible(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean = true
    }

    /**
     * Filter that hides platform-dependent functions.
     */
    object NonPlatformDependentFilter : FunctionVisibilityFilter {
        override fun isVisible(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean {
            // Visible exactly when the check on the function's annotations for the
            // PlatformDependent name returns false; the class descriptor is unused.
            return !functionDescriptor.annotations.hasAnnotation(
                PlatformDependentAnnotation.platformDependentFqName,
            )
        }
    }
}
