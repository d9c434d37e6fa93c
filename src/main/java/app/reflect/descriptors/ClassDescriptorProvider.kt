package app.reflect.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor as d
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as z0_2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as e0_2
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * SPI for providing class descriptor information.
 */
interface ClassDescriptorProvider {

    /**
     * Returns names of the declared members of a class.
     */
    fun getDeclaredNames(classDescriptor: ClassDescriptor): Collection<Name>

    /**
     * Returns supertypes of a class.
     */
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<e0_2>

    /**
     * Returns functions with the given name in a class.
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<z0_2>

    /**
     * Returns constructors of a class.
     */
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<d>

    /**
     * Default implementation that returns empty collections.
     */
    object EmptyProvider : ClassDescriptorProvider {
        // Arguments are ignored, so every class appears to have no declared names, supertypes or
        // constructors.
        override fun getDeclaredNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<e0_2> = emptyList()
        // The name is ignored too; every lookup yields an empty list.
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<z0_2> = emptyList()
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<d> = emptyList()
    }
}
