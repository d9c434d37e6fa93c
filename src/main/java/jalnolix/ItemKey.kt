/*
 * Identifies an item; name() is what lookups by name compare against.
 */
package jalnolix

interface ItemKey
{
	fun name(): String
}
