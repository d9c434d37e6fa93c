/*
 * Single-method contract that lets a caller trigger its implementer's refresh.
 */
package callback3

interface Refreshable {

    fun refresh()
}
