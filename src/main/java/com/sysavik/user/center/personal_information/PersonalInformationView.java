package com.sysavik.user.center.personal_information;

import mvp.MineView;

/**
 * Callbacks the presenter invokes for upload and save results.
 */
public interface PersonalInformationView extends MineView {

    void onAvatarUploaded(String avatarUrl);
    void onResumeConflict(String errorMessage);
    void onSaveSuccess();
    void onRequestError();
}
