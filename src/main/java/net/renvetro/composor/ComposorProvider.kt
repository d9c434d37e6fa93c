/*
 * Binds sk's logger lookup to one Composor through a single ComposorFactory built at construction.
 */
package net.renvetro.composor

import sk.LoggerBinder
import sk.LoggerFactory

/**
 * sk 日志重导向.
 */
class ComposorProvider(composor: Composor) : LoggerBinder {
    private val composer: LoggerFactory = ComposorFactory(composor)
    override fun getLoggerFactory(): LoggerFactory = composer
}
