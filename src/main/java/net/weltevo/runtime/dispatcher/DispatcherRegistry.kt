/*
 * Process-wide map from parsed route URI to BaseDispatcher, filled through the @Keep static
 * registerDispatcher. Registration order is kept, and a dispatcher whose route parses to an equal
 * Uri key replaces the earlier one.
 */
package net.weltevo.runtime.dispatcher

import androidx.annotation.Keep
import wk.Uri

@Keep
public class DispatcherRegistry {
  public companion object {
    private val dispatchers: LinkedHashMap<Uri, BaseDispatcher> = linkedMapOf()

    @Keep
    @JvmStatic
    public fun registerDispatcher(dispatcher: BaseDispatcher): Unit {
      DispatcherRegistry.register(dispatcher)
    }

    public fun getDispatchers(): LinkedHashMap<Uri, BaseDispatcher> = dispatchers

    public fun register(dispatcher: BaseDispatcher): Unit {
      Uri.parse(dispatcher.route())?.let { uri ->
        getDispatchers()[uri] = dispatcher
        return
      }
      // Reached only when the route cannot be parsed.
      throw IllegalArgumentException("Format error of route(${dispatcher.route()}) from $dispatcher")
    }
  }
}
