/*
 * Switches which item's view is visible inside a wrapper layout, one at a time. show asks the
 * adapter for a view, passing any view cached for that key, then hides the previous view and
 * reveals or adds the new one; showByName first resolves a name through the adapter. dispatch
 * forwards item actions to every registered listener. The main-thread handler and pending field
 * are used by showLoading to schedule and cancel its timeout.
 */
package jalnolix

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread

class StatefulController(
	private val wrapper: ViewGroup,
	val adapter: Adapter2,
	private val context: Context,
	onActionCallback: ActionListener?,
)
{
	private val viewCache: MutableMap<ItemKey, View> = mutableMapOf()

	/**
	 * Listeners by name; the constructor callback is stored under "Default".
	 */
	private val actionCallbacks: MutableMap<String, ActionListener> = mutableMapOf()
	private var currentKey: ItemKey? = null
	private var currentView: View? = null
	val handler: Handler = Handler(Looper.getMainLooper())
	var pending: Cancelable? = null

	init
	{
		onActionCallback?.let()
		{
			this.actionCallbacks["Default"] = it
		}
	}

	@MainThread
	fun show(key: ItemKey)
	{
		// Keys are compared by identity, so showing the current key again does nothing.
		if (this.currentKey === key)
		{
			return
		}

		this.currentKey = key
		val cached = this.viewCache[key]
		val newView = this.adapter.getView(key, this.context, cached, this.wrapper)

		if (newView == null)
		{
			return
		}

		// Reached when a different key yields the view already on screen; it is only raised to the
		// top of the wrapper.
		if (newView === this.currentView && this.wrapper.indexOfChild(newView) >= 0)
		{
			if (this.wrapper.indexOfChild(newView) != this.wrapper.childCount - 1)
			{
				newView.bringToFront()
			}
		}
		else
		{
			this.currentView?.let()
			{
				it.visibility = View.GONE
			}

			// A cached view is still a child and was only hidden, so it is made visible; a fresh
			// view is added and stretched to fill the wrapper.
			if (newView.isChildOf(this.wrapper))
			{
				newView.visibility = View.VISIBLE
			}
			else
			{
				newView.layoutParams?.let()
				{
					it.width = ViewGroup.LayoutParams.MATCH_PARENT
					it.height = ViewGroup.LayoutParams.MATCH_PARENT
				}

				this.wrapper.addView(newView)
			}
		}

		this.currentView = newView
		this.viewCache[key] = newView
	}

	@MainThread
	fun showByName(name: String)
	{
		val map = this.adapter.findByName(name)

		if (map.isEmpty())
		{
			return
		}

		// Several keys may share a name; the earliest inserted one is shown.
		if (map.size > 1)
		{
			Logger.info("${map.count()} items with the same item name -> $name, use the first item")
		}

		this.show(map.keys.first())
	}

	fun dispatch(key: ItemKey, action: ItemAction, data: Any?)
	{
		for (callback in this.actionCallbacks)
		{
			callback.value.onAction(key, action, data)
		}
	}
}
