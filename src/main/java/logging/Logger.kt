package logging

/**
 * Simple logging abstraction.
 */
interface Logger {

    /**
     * Logs [msg] under [tag] with the given arguments.
     */
    fun log(tag: String?, msg: String?, vararg objs: Any?)
}
