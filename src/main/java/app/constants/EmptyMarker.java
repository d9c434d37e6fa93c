/*
 * Holds one shared anonymous instance, empty, of this marker interface.
 */
package app.constants;

public interface EmptyMarker {
    EmptyMarker empty = new EmptyMarker() {};
}
