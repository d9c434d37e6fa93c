/*
 * Contract for a routable target: its route string, and a handler that receives the parsed
 * parameters and the result dispatcher.
 */
package net.weltevo.runtime.entry

import androidx.annotation.Keep
import net.weltevo.runtime.MainThreadDispatcher
import net.weltevo.runtime.UriParameters

@Keep
public interface UriEntry {
  public fun route(): String

  public fun dispatch(parameter: UriParameters, context: MainThreadDispatcher)
}
