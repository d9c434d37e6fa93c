/*
 * Callbacks through which LoginPresenter reports login results and mobile-check outcomes.
 */
package com.sysavik.user.login;

import com.sysavik.lib_common.view.baseview.BaseView;

public interface LoginView extends BaseView {

    void onLoginSuccess();

    void onLoginFailed();

    void onMobileChecked(String countryCode, String mobile, boolean checked);

}
