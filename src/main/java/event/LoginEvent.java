package event;

/**
 * @des 登录
 */
public class LoginEvent {
}
