/*
 * Uses every NotificationHandler default unchanged: banner shown, nothing persisted, no sound and
 * no notification.
 */
package im.handler;

public class DefaultHandler extends NotificationHandler {
}
