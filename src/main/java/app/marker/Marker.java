/*
 * Empty class: it declares no fields or methods.
 */
package app.marker;

public class Marker {
}
