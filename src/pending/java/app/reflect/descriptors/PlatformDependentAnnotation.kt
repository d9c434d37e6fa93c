package app.reflect.descriptors

import names.FqName

object PlatformDependentAnnotation {
    /**
     * Fully qualified name that NonPlatformDependentFilter checks on function annotations.
     */
    val platformDependentFqName = FqName("kotlin.internal.PlatformDependent")
}
