/*
 * Base for URI entries that turns the route into a matcher at construction: the normalized scheme,
 * host and path become a regex in which each placeholder captures one value. match tests an
 * incoming URI against that regex, and getPathAndQueryParameterMap pairs the captured values with
 * placeholder names and then adds the query values that UriParameters wraps.
 */
package net.weltevo.runtime.entry

import androidx.annotation.Keep
import java.util.regex.Pattern
import wk.Logger
import wk.Uri
import wk.UriNormalizer

@Keep
public abstract class BaseUriEntry : UriEntry {
  val uri: Uri

  val schemeHostPath: String
  val pathParameter: Set<String>
  val schemeHostPathRegexString: String
  val regex: Pattern

  public fun getPathParameterMap(inputUri: Uri): MutableMap<String, String> {
    val rs = mutableMapOf<String, String>()
    val matcher = regex.matcher(inputUri.schemeHostPath())
    if (matcher.matches()) {
      // Name n pairs with group n+1 because the mutable set keeps placeholder order; values that
      // are blank after trimming are left out.
      pathParameter.forEachIndexed { index, pName ->
        val pValue = matcher.group(index + 1)
        if (pValue != null && pValue.trim().isNotEmpty()) {
          rs[pName] = pValue
        }
      }
    }
    return rs
  }

  public fun getPathAndQueryParameterMap(inputUri: Uri): Map<String, String> {
    val rs = getPathParameterMap(inputUri)
    inputUri.queryNames().forEach { qName ->
      inputUri.queryValues(qName).forEach { qValue ->
        if (qName in rs) {
          Logger.log("Duplicate parameter name in path and query param: $qName")
        }
        // Query values overwrite path values of the same name, and for a repeated query key the
        // last value wins.
        rs.put(qName, qValue)
      }
    }
    return rs
  }

  public fun match(uri: Uri): Boolean {
    val targetSchemeHostPath = UriNormalizer.normalize(uri.schemeHostPath())
    val reg = regex
    Logger.log("match check [$targetSchemeHostPath] -> regex:$schemeHostPathRegexString actual($uri)")
    return reg.matcher(targetSchemeHostPath).matches()
  }

  init {
    // route() is called from this constructor before any subclass fields are set, so it must not
    // rely on them; a route that does not parse throws IllegalArgumentException.
    uri = requireNotNull(Uri.parse(route())) { "route is invalidate uri: ${route()}" }
    schemeHostPath = UriNormalizer.normalize(uri.schemeHostPath())

    pathParameter = findPathParameterNames(schemeHostPath)
    // Each %7Bname%7D placeholder in the route becomes a capture group for its value
    schemeHostPathRegexString =
      schemeHostPath.replace(PARAM_REGEX.toRegex(), PARAM_VALUE).plus("$")
    regex = Pattern.compile(schemeHostPathRegexString)
  }

  public companion object {
    private const val PARAM: String = "([a-zA-Z][a-zA-Z0-9_-]*)"

    private const val PARAM_REGEX: String = "%7B(${PARAM})%7D"

    private const val PARAM_VALUE: String = """([a-zA-Z0-9_#'!+%~,\-\.\@\$\:]+)"""

    private val PARAM_PATTERN: Pattern = PARAM_REGEX.toPattern()

    private fun findPathParameterNames(schemeHostPath: String): Set<String> {
      val matcher = PARAM_PATTERN.matcher(schemeHostPath)
      val rs = mutableSetOf<String>()
      while (matcher.find()) {
        // Group 1 is the bare name without the %7B and %7D wrapping.
        rs.add(matcher.group(1) ?: continue)
      }
      return rs
    }
  }
}
