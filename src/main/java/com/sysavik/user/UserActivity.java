/*
 * Activity routed at "/user/activity" that uses a custom layout and hosts a MineFragment in its
 * fl_layout container. It adds that fragment only when the container is empty.
 */
package com.sysavik.user;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.user.mine.MineFragment;

@Route(path = "/user/activity")
public class UserActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_user;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the fragment already in fl_layout, so this
        // check keeps a second MineFragment from being stacked on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_layout) == null) {
            MineFragment fragment = new MineFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_layout, fragment);
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved, at the cost of the add not being restored later.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    @NonNull
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean useCustomLayout() {
        return true;
    }
}
