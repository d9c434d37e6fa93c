/*
 * Declares an interface that extends a1_2 and adds method c returning l_2.
 */
package rj

import kotlin.reflect.jvm.internal.impl.descriptors.a1_2
import sj.l_2

interface a_2 : a1_2 {
    fun c(): l_2
}
