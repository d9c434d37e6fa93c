/*
 * Argument-less completion callback; as a fun interface, a lambda can implement it.
 */
package richtext.callback

fun interface VoidCallback {
    fun onDone()
}
