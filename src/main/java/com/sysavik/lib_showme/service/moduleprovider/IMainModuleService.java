/*
 * Declares an ARouter provider contract for the main module. It opens the home screen, builds the
 * home fragment view model for an activity and switches to a tab by type and id.
 */
package com.sysavik.lib_showme.service.moduleprovider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.sysavik.lib_showme.service.moduleprovider.homefragmentvm.HomeFragmentVmBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 主模块服务接口
 */
public interface IMainModuleService extends IProvider {

    /**
     * context must be non-null, but any of the three callbacks may be null.
     */
    void openHome(@NonNull Context context, boolean isCheckLogin, @Nullable Function0<Unit> loginAction, @Nullable Function0<Unit> backAction, @Nullable Function0<Unit>toAction);

    HomeFragmentVmBase createHomeViewModel(FragmentActivity activity);

    void navigateToTab(String tabType, int tabId);
}
