package com.sysavik.user.video;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.user.R;

import record.RecordEventListener;
import router.RouterHolder;

/**
 * Screen hosting a single MyVideoFragment in the shared user container layout; the route path must
 * match the one used by openMyVideo. Its draft card opens the drafts, so it closes with the
 * record-edit-publish flow, leaving the main screen to show the publish progress.
 */
@Route(path = "/my_video/activity")
public class MyVideoActivity extends BaseActivity implements RecordEventListener {

    public static void openMyVideo() {
        RouterHolder.getInstance().build("/my_video/activity").navigation();
    }


    @Override
    public int getLayoutId() {
        return R.layout.user_activity_container;
    }
    @Override
    public void initWithBundle(Bundle bundle) {
        // A fragment already in the container means this instance is a duplicate, so it closes
        // instead of stacking a second list.
        if(getSupportFragmentManager().findFragmentById(R.id.fl_layout_user) != null){
            finish();
        }else{
            getToolBarView().setTitleText(getString(R.string.my_video));
            getToolBarView().setDividerVisible(false);
            // Refresh is enabled here, which MyVideoListFragment reads as not coming from the home
            // page.
            MyVideoFragment fragment = MyVideoFragment.newInstance(true, UserProfileCache.getInstance().getUserId2());
            //调用FragmentManager开启一个FragmentTransaction
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            //向FragmentTransaction中添加一个Fragment
            fragmentTransaction.add(R.id.fl_layout_user, fragment);
            // Allows commit after state save so the add is not lost or rejected if the activity is
            // already saving state.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
    @Override
    public BasePresenter createPresenter() {
        // No presenter; all loading happens in the child list fragments.
        return null;
    }
}
