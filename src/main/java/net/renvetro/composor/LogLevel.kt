/*
 * Severity levels in declaration order, each with the prefix written before the tag.
 */
package net.renvetro.composor

/**
 * slog level
 */
enum class LogLevel(val logMsg: String) {
    Verbose("V/"),
    Debug("D/"),
    Info("I/"),
    Warn("W/"),
    Error("E/")
}
