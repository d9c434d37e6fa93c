package plugin

import io.flutter.plugin.common.PluginRegistry

/**
 * Keeps the registrar of the mimo Flutter engine, on which that engine's plugins register (no
 * plugin classes are part of this build).
 */
object PluginInitializer {
    var registrar: PluginRegistry.Registrar? = null
        private set

    fun register(registrar: PluginRegistry.Registrar) {
        this.registrar = registrar
    }
}
