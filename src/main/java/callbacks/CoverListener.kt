/*
 * Callback receiving a cover id and a title, either of which may be null.
 */
package callbacks

fun interface CoverListener
{
	fun onCoverSet(coverId: String?, title: String?)
}
