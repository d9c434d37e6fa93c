/*
 * An item the controller can show: it supplies its key, builds its view and receives the
 * controller.
 */
package jalnolix

import android.content.Context
import android.view.View
import android.view.ViewGroup

interface Item2<T>
{
	fun key(): ItemKey
	fun createView(context: Context, wrapper: ViewGroup): View
	fun attach(control: StatefulController)
}
