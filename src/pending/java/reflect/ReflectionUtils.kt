/*
 * Reads members through KClassImpl internals; each accessor casts the receiver to KClassImpl, so a
 * KClass of any other implementation makes the cast throw ClassCastException.
 */
package reflect

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.f_2
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor

/**
 * Non-extension properties among the members of this class.
 */
@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.memberProperties: Collection<KProperty1<T, *>>
    get() = (this as KClassImpl<T>).N().invoke().g()
        .filter(::isNotExtension)
        .filterIsInstance<KProperty1<T, *>>()

/**
 * Returns the first element whose descriptor, cast to ConstructorDescriptor, returns true from
 * X(), or null if none does.
 */
@Suppress("UNCHECKED_CAST")
inline val <T : Any> KClass<T>.primaryConstructor
    get() = (this as KClassImpl<T>).M().find { ((it as KFunctionImpl).y() as ConstructorDescriptor).X() }

private fun isExtension(f: f_2<*>): Boolean =
    f.y().L() != null

private fun isNotExtension(f: f_2<*>): Boolean = !isExtension(f)
