/*
 * Converts strings to Boolean or Int, giving false or 0 when the conversion throws.
 */
package net.weltevo.runtime

public fun String.toBooleanSafe(): Boolean = runCatching { toBoolean() }.getOrElse { false }

public fun String.toIntSafe(): Int = runCatching { toInt() }.getOrElse { 0 }
