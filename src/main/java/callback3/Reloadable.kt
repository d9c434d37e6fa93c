/*
 * Single-method contract that lets a caller trigger its implementer's reload.
 */
package callback3

interface Reloadable {

    fun reload()
}
