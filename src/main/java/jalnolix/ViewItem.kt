/*
 * Item wrapping an existing view, returned unchanged from createView. Every ViewItem shares one
 * key instance named "Default", which defaultKeyValue exposes to callers.
 */
package jalnolix

import android.content.Context
import android.view.View
import android.view.ViewGroup

class ViewItem(private val view: View) : BaseItem<Any>()
{
	override fun key(): ItemKey
	{
		return defaultKey
	}

	override fun createView(context: Context, wrapper: ViewGroup): View
	{
		return this.view
	}

	companion object
	{
		private val defaultKey: ItemKey = object : SimpleItemKey("Default")
		{}

		fun defaultKeyValue(): ItemKey
		{
			return defaultKey
		}
	}
}
