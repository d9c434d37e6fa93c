/*
 * Wraps an existing view in a new FrameLayout that takes its place in the parent, then builds a
 * StatefulController over that wrapper. The view itself is registered in the adapter as the
 * default item and shown first, so the wrapper initially displays the original view.
 */
package jalnolix

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.MainThread

class StatefulWrapperFactory
(
	private val adapter: Adapter2,
	private val wrapperConfig: WrapperConfig?,
	private var actionCallback: ActionListener?,
)
{
	@MainThread
	fun wrap(view: View): StatefulController
	{
		val context = view.context
		val wrapper = FrameLayout(context)
		wrapper.contentDescription = "JalnoLixWrapper"

		// Copies only the view's width and height into new params, taken before show resets the
		// view's own params to MATCH_PARENT.
		val wrapperLayoutParams: FrameLayout.LayoutParams = view.layoutParams?.let()
		{
			FrameLayout.LayoutParams(it.width, it.height)
		} ?: FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT,
		)

		wrapper.layoutParams = wrapperLayoutParams

		// Config is applied only when the view has a parent; an unparented view gets a wrapper
		// that is not placed anywhere.
		if (view.parent != null)
		{
			val viewParent = view.parent as ViewGroup
			val index = viewParent.indexOfChild(view)

			this.wrapperConfig?.let()
			{
				wrapperLayoutParams.gravity = it.gravity

				// Margins are read as left, top, right, bottom; a list shorter than four is
				// ignored and extra entries are unused.
				if (it.margins.count() >= 4)
				{
					wrapperLayoutParams.leftMargin = it.margins[0]
					wrapperLayoutParams.topMargin = it.margins[1]
					wrapperLayoutParams.rightMargin = it.margins[2]
					wrapperLayoutParams.bottomMargin = it.margins[3]
				}

				// Config size overrides the size copied from the view.
				wrapperLayoutParams.width = it.width
				wrapperLayoutParams.height = it.height

				wrapper.setBackgroundResource(it.background)
			}

			// The wrapper goes in at the view's old index, so sibling order is kept.
			viewParent.removeView(view)
			viewParent.addView(wrapper, index)
		}

		val defItem = ViewItem(view)

		// Every ViewItem uses the same key, so this replaces any default item already in the
		// adapter.
		this.adapter.put(defItem.key(), defItem)

		val control = StatefulController(wrapper, this.adapter, context, this.actionCallback)

		// Attach after put so the default item also receives the controller for dispatch.
		control.adapter.attach(control)
		control.show(defItem.key())

		return control
	}
}
