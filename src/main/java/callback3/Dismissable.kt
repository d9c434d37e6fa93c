/*
 * Single-method contract that lets a caller close whatever implements it.
 */
package callback3

interface Dismissable {

    fun dismiss()
}
