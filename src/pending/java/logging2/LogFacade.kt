/*
 * Each call to flush creates a new LogManager logger and installs it through PluginInitializer.
 */
package logging2

import plugin.PluginInitializer
import com.sysavik.lib_common.service.log.LogManager

class LogFacade {
    companion object {
        @JvmStatic
        fun flush() {
            PluginInitializer.install(LogManager.createLogger())
        }
    }
}
