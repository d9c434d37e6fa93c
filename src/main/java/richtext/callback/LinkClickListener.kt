/*
 * Single-method callback taking a clicked URL, so a lambda can implement it.
 */
package richtext.callback

fun interface LinkClickListener {
    fun onLinkClicked(url: String)
}
