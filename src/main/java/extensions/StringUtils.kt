/*
 * Substring variants that return null instead of throwing on bad indices.
 */
package extensions

fun String.substringOrNull(beginIndex:Int) = try {
  substring(beginIndex)
} catch (e:Exception) {
  null
}

fun String.substringOrNull(beginIndex:Int,endIndex:Int) = try {
  substring(beginIndex,endIndex)
} catch (e:Exception) {
  null
}
