package app.tags

/**
 * This file represents the TagCallback interface, which is used to handle tag selection events.
 */
interface TagCallback {

    /**
     * Called when a tag is selected.
     *
     * @param tag The selected tag as a string.
     */
    fun onTagSelected(tag: String)
}
