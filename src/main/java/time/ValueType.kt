package time

/**
 * description： 类型
 */
enum class ValueType {
    NUMERIC,
    TIME
}
