/*
 * Stores items by key, supplies their views to the controller, finds them by name, and passes the
 * controller on to items.
 */
package jalnolix

import android.content.Context
import android.view.View
import android.view.ViewGroup

interface Adapter2
{
	fun attach(control: StatefulController)
	fun put(key: ItemKey, item: Item2<*>)
	fun getView(key: ItemKey, context: Context, recycle: View?, wrapper: ViewGroup): View?
	fun findByName(name: String): Map<ItemKey, Item2<*>>
}
