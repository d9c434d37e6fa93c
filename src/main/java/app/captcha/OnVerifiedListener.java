/*
 * Receives the captcha code after the server has accepted it.
 */
package app.captcha;

public interface OnVerifiedListener {
    void onVerified(String code);
}
