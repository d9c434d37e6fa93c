package event;

/**
 * Bus interface (BusRegistry) told when an anonymous session has been signed in.
 */
public interface AnonymousLoginListener {
    void onLogin(String userId);
}
