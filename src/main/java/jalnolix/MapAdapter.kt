/*
 * Adapter2 backed by a mutable map from key to item, filled from the constructor list and by put.
 * Items build views on demand, and findByName scans every entry because names, not map keys, are
 * compared.
 */
package jalnolix

import android.content.Context
import android.view.View
import android.view.ViewGroup

open class MapAdapter(items: List<Item2<*>>): Adapter2
{
	private val items: MutableMap<ItemKey, Item2<*>> = mutableMapOf()

	init
	{
		// A later item with an equal key replaces the earlier one.
		for (item in items)
		{
			this.items[item.key()] = item
		}
	}

	override fun attach(control: StatefulController)
	{
		this.items.forEach()
		{
			it.value.attach(control)
		}
	}

	override fun put(key: ItemKey, item: Item2<*>)
	{
		this.items[key] = item
	}

	override fun getView(key: ItemKey, context: Context, recycle: View?, wrapper: ViewGroup): View?
	{
		// The controller passes its cached view here, so a key's item builds its view only the
		// first time.
		if (recycle != null)
		{
			return recycle
		}

		val item = this.items[key]

		if (item == null)
		{
			return null
		}

		return item.createView(context, wrapper)
	}

	override fun findByName(name: String): Map<ItemKey, Item2<*>>
	{
		val found = mutableMapOf<ItemKey, Item2<*>>()

		this.items.forEach()
		{
			if (it.key.name() == name)
			{
				found[it.key] = it.value
			}
		}

		return found
	}
}
