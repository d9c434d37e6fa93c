package app.reflect.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * Source of class descriptors.
 */
interface DescriptorSource {

    /**
     * Finds a class descriptor by its ClassId.
     * Returns null if not found.
     */
    fun findClass(classId: ClassId): ClassDescriptor?

    /**
     * Checks if a class exists in a package.
     */
    fun hasClass(fqName: FqName, name: Name): Boolean

    /**
     * Gets all class descriptors in a package.
     */
    fun getClassDescriptors(fqName: FqName): Collection<ClassDescriptor>
}
