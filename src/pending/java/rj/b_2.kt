/*
 * Declares an interface whose single method a takes an l_2 and returns an a_2.
 */
package rj

import sj.l_2

interface b_2 {
    fun a(fqName: l_2): a_2
}
