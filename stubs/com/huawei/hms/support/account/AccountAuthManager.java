// Stand-in for Huawei HMS Core (not served): plain host-SDK stand-in; HUAWEI ID sign-in is not available here: the sign-in intent opens nothing that answers and every result
// reads as failed (status 2001, not supported).
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public final class AccountAuthManager {
    private static final int NOT_SUPPORTED = 2001;

    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService() {
            @Override
            public Intent getSignInIntent() {
                return new Intent("com.huawei.hms.account.signIn").setPackage(activity.getPackageName());
            }

            @Override
            public Task<Void> cancelAuthorization() {
                return Task.forResult(null);
            }
        };
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        return Task.forException(new ApiException(new Status(NOT_SUPPORTED, "HUAWEI ID is not available")));
    }
}
