/*
 * Handles the result of a Google sign-in task for LoginActivity. A signed-in account is turned
 * into user info and passed to the presenter's loginGoogle2. When that conversion yields null,
 * sign-in is started again with the activity's client. Failures arrive as ApiException and are
 * logged; apart from the cancelled case, they are also shown as a toast.
 */
package com.sysavik.user.login;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sysavik.lib_common.bean.GooglePlayUserInfo;
import log.Logger;

import auth.GoogleAuthHelper;

import ui.toast.ToastUtils2;

class GoogleSignInCallback implements OnCompleteListener<GoogleSignInAccount> {

    private final LoginActivity activity;

    GoogleSignInCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
        try {
            // getResult rethrows a failed task as ApiException, which the catch below handles.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            GooglePlayUserInfo info = GoogleAuthHelper.getInstance().toUserInfo(account);
            if (info == null) {
                GoogleAuthHelper.getInstance().signIn(activity, activity.googleClient, 2);
            } else {
                ((LoginPresenter) activity.getPresenter()).loginGoogle2(info);
            }
        } catch (ApiException e) {
            Logger.d("***GooglePlay", e.toString());
            // 12501: sign-in cancelled by the user
            if (e.getStatusCode() == 12501) {
                return;
            }
            // The toast shows the status code followed by ConnectionResult's text for the same
            // code.
            ToastUtils2.show(e.getStatusCode() + ":" + new ConnectionResult(e.getStatusCode()));
        }
    }
}
