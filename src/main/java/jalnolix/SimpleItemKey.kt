/*
 * Named key; without an equals override, same-named keys remain distinct map entries.
 */
package jalnolix

open class SimpleItemKey(private val keyName: String) : ItemKey
{
    override fun name(): String = keyName
    override fun toString(): String = name()
}
