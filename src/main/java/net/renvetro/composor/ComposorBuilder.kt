/*
 * Gathers dispatchers and a level through chained setters; build then creates a Composor,
 * registers it in the global list and wraps it in a ComposorProvider.
 */
package net.renvetro.composor

class ComposorBuilder {
    private val dispatches = ArrayList<LogDispatcher>()
    private var formatter = LogFormatters.formatter
        private set
    /**
     * Defaults to Verbose, the first LogLevel entry.
     */
    private var level = LogLevel.Verbose

    fun addDispatch(dispatch: LogDispatcher): ComposorBuilder {
        dispatches.add(dispatch)
        return this
    }

    fun build(): ComposorProvider {

        return Composor(level, dispatches, formatter)
            .also { ComposorGlobals.registerComposor(it) }
            .run { ComposorProvider(this) }
    }

    fun setLevel(level: LogLevel): ComposorBuilder {
        this.level = level
        return this
    }
}
