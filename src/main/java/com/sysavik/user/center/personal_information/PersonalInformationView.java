/*
 * Callbacks the presenter uses to report upload, save, conflict and failure outcomes to the
 * screen.
 */
package com.sysavik.user.center.personal_information;

import com.sysavik.lib_common.view.baseview.BaseView;

public interface PersonalInformationView extends BaseView {

    void onAvatarUploaded(String avatarUrl);
    void onResumeConflict(String errorMessage);
    void onSaveSuccess();
    void onRequestError();
}
