/*
 * Marker interface with no members; EMPTY is its shared empty instance.
 */
package ui.placeholder;

public interface Placeholder2 {
  Placeholder2 EMPTY = new Placeholder2() {
  };
}
