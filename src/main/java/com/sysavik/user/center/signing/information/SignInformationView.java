/*
 * Callbacks the sign-up supplement presenter makes: certification detail, the first bound phone,
 * and whether sending the supplement succeeded.
 */
package com.sysavik.user.center.signing.information;

import com.sysavik.lib_common.bean.CertifyDetailResponse;
import com.sysavik.lib_common.view.baseview.BaseView;

public interface SignInformationView extends BaseView {
    void onCertifyDetailLoaded(CertifyDetailResponse response);

    void onPhoneInfoLoaded(String countryCode, String phone);

    void onSupplementSuccess();

    void onSupplementFailed();
}
