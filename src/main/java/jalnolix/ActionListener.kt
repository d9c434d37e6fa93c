/*
 * Receives the item key, the action and optional data whenever an item dispatches.
 */
package jalnolix

fun interface ActionListener
{
	fun onAction(itemKey: ItemKey, action: ItemAction, data: Any?)
}
