/*
 * Callbacks that PasswordPresenter uses to report the outcome of each password action to its
 * screen.
 */
package password;

import com.sysavik.lib_common.view.baseview.BaseView;

public interface PasswordView extends BaseView {
    void onPasswordVerified();
    void onPasswordCheckFailed(String msg);
    void onPasswordSet();
    void onPasswordReset();
    void onForgetPasswordSuccess();
}
