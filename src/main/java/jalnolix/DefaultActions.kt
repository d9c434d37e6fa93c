/*
 * Holds one shared placeholder action instance that listeners compare against.
 */
package jalnolix

object DefaultActions
{
	val noAction: BaseAction = object : BaseAction()
	{}
}
