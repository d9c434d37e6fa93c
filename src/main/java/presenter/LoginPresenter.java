package presenter;

import java.util.Map;

/**
 * Host of the sign-in and account-security fragments (phone, SMS code, password): each fragment
 * hands its action to the activity that shows it.
 */
public interface LoginPresenter {

    /** Asks for an SMS code for the given phone; showType names the step that asked. */
    void requestSmsCode(String showType, String countryCode, String mobile);

    /** A step finished (e.g. the SMS code was verified, params holds "sms_code"). */
    void onFragmentEvent(String showType, Map<String, String> params);

    /** Phone and password form sent ("password_login", "password_forget"). */
    void submit(String action, Map<String, String> params);

    /** A password was entered ("pwd"). */
    void submitPassword(String showType, Map<String, String> params);
}
