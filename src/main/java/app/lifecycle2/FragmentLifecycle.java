/*
 * Ten fragment lifecycle stages, declared from attach to detach.
 */
package app.lifecycle2;

public enum FragmentLifecycle {
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH
}
