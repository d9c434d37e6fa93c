/*
 * This is the main module's routed service, through which other code reaches main-screen features.
 * navigateToTab forwards a tab and tag to MainActivity, launching the main route first when no
 * activity is on top. openHome builds and shows a LiveEntryDialog whose three buttons each get a
 * listener holding that dialog and one caller-supplied callback. createHomeViewModel supplies the
 * home view model.
 */
package com.sysavik.module_main;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import log.Logger;
import com.sysavik.lib_showme.service.moduleprovider.IMainModuleService;
import com.sysavik.lib_showme.service.moduleprovider.homefragmentvm.HomeFragmentVmBase;
import com.sysavik.module_main.home.HomeFragmentVM;

import livedialog.LiveEntryDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import router.RouterHolder;

import activity.ActivityStack;

/**
 * 可以获取主页的VM
 */
@Route(path = "/main/service")
public class MainModuleProviderImpl implements IMainModuleService {
    /**
     * Nothing is set up here, so the other methods depend on no earlier init call.
     */
    @Override public void init(Context context) {

    }

    @Override
    public void navigateToTab(String tab,int tag) {
        // Only the tag is logged; tab is passed on without being logged.
        Logger.d("Progress MainModuleProviderImpl","progress "+tag);
        // When no activity is on top, the main route is launched before the lookup below.
        if (ActivityStack.getInstance().getTopActivity() == null){
            RouterHolder.getInstance().build("/main/activity").navigation();
        }
        // The main activity is looked up in the stack, since another screen may be on top of it;
        // the launch may not have put it on the stack yet, and then the update is dropped.
        Activity mainActivity = ActivityStack.getInstance().findActivity(MainActivity.class);
        if (mainActivity == null){
            return;
        }
        ((MainActivity)mainActivity).onProgressUpdate(tab,tag);
    }

    @Override
    public void openHome(@NonNull Context activity, boolean hasWish,
            @Nullable Function0<Unit> navigateToTrailStudioCall, @Nullable Function0<Unit> navigateToTopic,@Nullable Function0<Unit> isShowObs) {

        // All three listeners share this one dialog, so whichever button passes its checks
        // dismisses the same instance that show opens.
        LiveEntryDialog entryDialog = new LiveEntryDialog(activity,hasWish);
        entryDialog.setTivLiveOnClickListener(new MainModuleProviderImpl$1(this, entryDialog, navigateToTrailStudioCall));

        entryDialog.setTivTopicViewOnClickListener(new MainModuleProviderImpl$2(this, entryDialog, navigateToTopic));

        entryDialog.setObsLiveListener(new MainModuleProviderImpl$3(this, entryDialog, isShowObs));
        entryDialog.show();
    }

    @Override
    public HomeFragmentVmBase createHomeViewModel(FragmentActivity activity) {
        // ViewModelProvider returns the instance scoped to this activity, so repeated calls for
        // the same activity give back the same HomeFragmentVM while that activity lives.
        return new ViewModelProvider(activity).get(HomeFragmentVM.class);
    }
}
