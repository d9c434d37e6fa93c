package cache

/** A list that keeps at most maxSize elements: adding to a full list drops the oldest one first. */
class FixedSizeList<T>(private val maxSize: Int) : ArrayList<T>() {
    override fun add(element: T): Boolean {
        while (size >= maxSize) removeAt(0)
        return super.add(element)
    }
}
