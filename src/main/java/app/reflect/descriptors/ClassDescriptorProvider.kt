package app.reflect.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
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
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType>

    /**
     * Returns functions with the given name in a class.
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor>

    /**
     * Returns constructors of a class.
     */
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor>

    /**
     * Default implementation that returns empty collections.
     */
    object EmptyProvider : ClassDescriptorProvider {
        // Arguments are ignored, so every class appears to have no declared names, supertypes or
        // constructors.
        override fun getDeclaredNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList()
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<KotlinType> = emptyList()
        // The name is ignored too; every lookup yields an empty list.
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<SimpleFunctionDescriptor> = emptyList()
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<ClassConstructorDescriptor> = emptyList()
    }
}
