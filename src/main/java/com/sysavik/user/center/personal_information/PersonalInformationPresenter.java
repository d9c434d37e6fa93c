/*
 * Runs the network calls for the personal information screen and reports each outcome to its view.
 * uploadAvatar sends the picked file and passes the returned URL to onAvatarUploaded, which
 * continues with the profile save. updateResume sends the edited profile and reports success, a
 * 1008 response code or a failure. Both streams are composed with the caller's lifecycle
 * transformer.
 */
package com.sysavik.user.center.personal_information;

import com.sysavik.lib_common.bean.AvatarInfo;
import com.sysavik.lib_common.bean.ProfileInfoModifyReq;
import com.sysavik.lib_common.http.BaseResponse2;

import java.io.File;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import com.trello.rxlifecycle2.LifecycleTransformer;

import com.sysavik.lib_common.view.baseview.BasePresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.video.ApiClient;

public class PersonalInformationPresenter extends BasePresenter<PersonalInformationView> {

    public void uploadAvatar(File avatarFile, LifecycleTransformer<AvatarInfo> resultCallback) {
        // Sent as form part "avatar" under the file's own name; avatarFile must be non-null, since
        // its name is read here.
        MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", avatarFile.getName(),
                RequestBody.create(MultipartBody.FORM, avatarFile));
        ApiClient.getHttpService().modifyAvatar(part).compose(RxTransformers.ioToMainTransformer())
                .compose(resultCallback).subscribe(new BaseObserver<AvatarInfo>() {

            @Override
            protected void onSuccess(AvatarInfo response) {
                view.onAvatarUploaded(response.getUrl());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base handling, the view only closes loading, and the form stays as it
                // is.
                view.onRequestError();
            }
        });
    }

    public void updateResume(ProfileInfoModifyReq request, LifecycleTransformer<BaseResponse2> resultCallback) {
        ApiClient.getHttpService().modifyResume(request)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(resultCallback)
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected boolean handleBusinessError(BaseResponse2 response) {
                        if (response.code == 1008) {
                            view.onResumeConflict(response.msg);
                            return true;
                        }
                        return super.handleBusinessError(response);
                    }

                    @Override
                    protected void onSuccess(BaseResponse2 response) {
                        view.onSaveSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onRequestError();
                    }
                });
    }
}
