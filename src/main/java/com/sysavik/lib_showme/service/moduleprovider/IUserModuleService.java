package com.sysavik.lib_showme.service.moduleprovider;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 对用户模块的依赖
 */
public interface IUserModuleService extends IProvider {
    
    /**
     * 获取登录Activity Class
     */
    @Nullable
    Class<? extends Activity> getLoginActivityClass();
}
