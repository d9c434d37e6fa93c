/*
 * Static set of listeners. Because it is a HashSet, registering an equal listener twice keeps only
 * one copy.
 */
package app.events2;

import java.util.HashSet;
import java.util.Set;

import listeners.Listener;

public class EventRegistry {

  private static final Set<Listener> listeners = new HashSet<Listener>();

  public static void register(Listener listener) {
    listeners.add(listener);
  }
}
