/*
 * Service registered at "/user/service" that tells other modules which activity handles login by
 * returning LoginActivity. Its init hook does nothing with the context.
 */
package com.sysavik.user;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_showme.service.moduleprovider.IUserModuleService;
import com.sysavik.user.login.LoginActivity;

@Route(path = "/user/service")
public class UserModuleProviderImpl implements IUserModuleService {

    @Override
    @Nullable
    public Class<? extends Activity> getLoginActivityClass() {
        return LoginActivity.class;
    }

    @Override
    public void init(Context context) {

    }
}
