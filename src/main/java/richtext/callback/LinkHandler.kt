/*
 * Handles a possibly null URI, given an optional LinkClickListener that may also be null.
 */
package richtext.callback

interface LinkHandler {
    fun handleLink(uri: String?, onClickLink: LinkClickListener?)
}
