/*
 * Process-wide, insertion-ordered map from parsed route URI to BaseUriEntry, filled through the
 * @Keep static registerEntry. Only BaseUriEntry subclasses are accepted: any other UriEntry, or a
 * route that does not parse, throws IllegalArgumentException, and an equal Uri key replaces the
 * earlier entry.
 */
package net.weltevo.runtime.entry

import androidx.annotation.Keep
import wk.Uri

@Keep
public class EntryRegistry {
  public companion object {
    private val entrys: LinkedHashMap<Uri, BaseUriEntry> = linkedMapOf()

    @Keep
    @JvmStatic
    public fun registerEntry(entry: UriEntry): Unit {
      EntryRegistry.register(entry)
    }

    public fun getEntries(): LinkedHashMap<Uri, BaseUriEntry> = entrys

    public fun register(entry: UriEntry): Unit {
      when (entry) {
        is BaseUriEntry -> {
          Uri.parse(entry.route())?.let { uri ->
            getEntries()[uri] = entry
            return
          }
          throw IllegalArgumentException(
            "Format error of route(${entry.route()}) from $entry"
          )
        }
        else -> throw IllegalArgumentException(
          "Entry must be extend BaseUriEntry, but entry is $entry"
        )
      }
    }
  }
}
