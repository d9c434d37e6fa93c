package melrotix.leak

/**
 * Receives an object to watch together with a description of it.
 */
interface ObjectWatcher {
    /**
     * description labels watchedObject.
     */
    fun watch(watchedObject: Any, description: String)


}
