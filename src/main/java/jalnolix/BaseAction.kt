/*
 * Base for actions whose string form is the runtime class's simple name.
 */
package jalnolix

abstract class BaseAction: ItemAction
{
	override fun toString(): String = this::class.java.simpleName
}
