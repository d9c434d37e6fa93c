/*
 * Six basic lifecycle stages, declared from creation to destruction.
 */
package app.lifecycle2;

public enum  BasicLifecycle {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY;

}
