/*
 * Tests whether this view is a direct child of the given parent.
 */
package jalnolix

import android.view.View
import android.view.ViewGroup

fun View.isChildOf(parent: ViewGroup): Boolean
{
	return parent.indexOfChild(this) != -1
}
