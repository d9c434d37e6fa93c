package event;

/**
 * @des 退出登录
 */
public class LogoutEvent {
}
