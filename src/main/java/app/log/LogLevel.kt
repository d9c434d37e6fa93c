package app.log

/**
 * Log level enumeration
 * 日志级别枚举
 */
enum class LogLevel {
    /**
     * The levels Logger passes to a hook; warn and verbose are not used.
     */
    Debug,
    Info,
    Error
}
