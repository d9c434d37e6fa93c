package converter

/** Maps each submitted list item to the item the adapter shows. */
fun interface ItemConverter {
    fun convert(item: Any): Any
}
