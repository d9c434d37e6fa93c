/*
 * Hands out a new ComposorLogger for each requested name, all sharing one Composor.
 */
package net.renvetro.composor

import sk.LoggerBinder
import sk.LoggerFactory

class ComposorFactory(private val composer: Composor) : LoggerFactory {
    override fun getLogger(name: String): LoggerBinder.Logger {
        return ComposorLogger(name, composer)
    }
}
