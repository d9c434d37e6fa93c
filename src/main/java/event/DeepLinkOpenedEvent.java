package event;

/**
 * Posted after a deep link (from the launch intent or Facebook's deferred app link) was opened.
 */
public class DeepLinkOpenedEvent {
}
