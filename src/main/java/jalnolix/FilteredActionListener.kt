/*
 * Listener that passes to handle only actions equal to DefaultActions.noAction and ignores every
 * other action.
 */
package jalnolix

abstract class FilteredActionListener : ActionListener
{
	final override fun onAction(itemKey: ItemKey, action: ItemAction, data: Any?)
	{
		if (action == DefaultActions.noAction)
		{
			this.handle(itemKey, action, data)
		}
	}

	abstract fun handle(itemKey: ItemKey, action: ItemAction, data: Any?)
}
