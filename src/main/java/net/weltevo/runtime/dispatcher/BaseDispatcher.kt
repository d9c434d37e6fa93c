/*
 * Contract for a handler keyed by a route string that receives the parsed parameters and an
 * Android Context.
 */
package net.weltevo.runtime.dispatcher

import android.content.Context
import androidx.annotation.Keep
import net.weltevo.runtime.UriParameters

@Keep
public interface BaseDispatcher {
  public fun route(): String

  public fun dispatch(parameter: UriParameters, context: Context): Unit
}
