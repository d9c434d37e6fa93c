/*
 * Holds the qualified name that NonPlatformDependentFilter looks for to hide a function.
 */
package app.reflect.descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

object PlatformDependentAnnotation {
    val platformDependentFqName = FqName("kotlin.internal.PlatformDependent")
}
