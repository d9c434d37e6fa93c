/*
 * Sealed base, so a when over Shape2 can be exhaustive across its subclasses.
 */
package ui.shape

sealed class Shape2
