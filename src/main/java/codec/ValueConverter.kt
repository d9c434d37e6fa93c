package codec

/** One text form of values: null from either side means this converter does not handle it. */
interface ValueConverter {
    fun decode(value: String, wantRetType: Class<*>): Any?

    fun encode(value: Any?): String?
}
