package event;

/**
 * Asks for the showcase with the given id to be opened (posted by RouterEventHandler).
 */
public class ShowcaseEvent {
    String id;

    public ShowcaseEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
