/*
 * Read-only view of the name-to-value map an entry extracts from a URI's path and query, with
 * typed getters that fall back to false or 0 when a key is absent or does not parse.
 */
package net.weltevo.runtime

import net.weltevo.runtime.entry.BaseUriEntry
import wk.Uri

public class UriParameters(private val parameter: Map<String, String>) {
  public companion object {
    public fun create(uri: Uri, baseUriEntry: BaseUriEntry): UriParameters =
      UriParameters(baseUriEntry.getPathAndQueryParameterMap(uri))
  }

  public fun getBoolean(key: String): Boolean = parameter[key]?.toBooleanSafe() ?: false

  public fun getInt(key: String): Int = parameter.get(key)?.toIntSafe() ?: 0

  public fun getString(key: String): String? = parameter[key]

  override fun toString(): String = "WelteVoParameter(parameter=$parameter)"
}
