package notify;

/**
 * 推送消息提醒
 */

public interface NotificationController {
    /**
     * 推送消息提醒
     * @param message 消息内容
     */
    void show(String message);
    /**
     * Cancels the reminder matching the given message.
     */
    void cancel(String message);
}
