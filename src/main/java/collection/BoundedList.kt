package collection

/**
 * List that holds at most maxSize elements: adding to a full list drops the oldest ones.
 */
class BoundedList<E>(private val maxSize: Int) : java.util.ArrayList<E>() {

    override fun add(element: E): Boolean {
        super.add(element)
        while (size > maxSize) removeAt(0)
        return true
    }

    override fun addAll(elements: Collection<E>): Boolean {
        elements.forEach { add(it) }
        return elements.isNotEmpty()
    }
}
