/*
 * Item that keeps the controller given in attach and forwards dispatched actions tagged with its
 * own key; before attach, dispatch does nothing.
 */
package jalnolix

abstract class BaseItem<T> : Item2<T>
{
	private var control: StatefulController? = null

	override fun attach(control: StatefulController)
	{
		this.control = control
	}

	fun dispatch(action: ItemAction, data: T?)
	{
		this.control?.dispatch(this.key(), action, data)
	}
}
