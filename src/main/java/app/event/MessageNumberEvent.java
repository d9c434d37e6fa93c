package app.event;

/** Posted when the unread notification numbers changed. */
public class MessageNumberEvent {
}
