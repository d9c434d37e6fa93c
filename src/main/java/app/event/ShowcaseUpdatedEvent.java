package app.event;

/** Posted by HomeShowcaseManager when the home showcase tabs changed. */
public class ShowcaseUpdatedEvent {
}
