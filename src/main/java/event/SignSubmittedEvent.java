package event;

/** Posted once a guild signing has been submitted; the guild choice screen closes on it. */
public class SignSubmittedEvent {
}
