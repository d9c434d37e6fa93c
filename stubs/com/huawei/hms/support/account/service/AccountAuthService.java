// Stand-in for Huawei HMS Core (not served): plain host-SDK stand-in; the sign-in service.
package com.huawei.hms.support.account.service;

import android.content.Intent;
import com.huawei.hmf.tasks.Task;

public interface AccountAuthService {
    Intent getSignInIntent();

    Task<Void> cancelAuthorization();
}
