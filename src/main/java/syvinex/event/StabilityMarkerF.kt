/*
 * Empty class with no fields or methods; it carries only the Compose stability annotation.
 */
package syvinex.event

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
class StabilityMarkerF
