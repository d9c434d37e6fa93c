package event;

/**
 * Posted when the live room's close-result page is shown; the official channel dialogs close on it.
 */
public class CloseResultEvent {
}
