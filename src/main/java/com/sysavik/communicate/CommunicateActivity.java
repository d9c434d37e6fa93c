/*
 * Screen built on BaseActivity that points at the communicate layout resource, creates no
 * presenter and does nothing with the saved-state bundle in initWithBundle.
 */
package com.sysavik.communicate;

import android.os.Bundle;

import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;

public class CommunicateActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.communicate_activity_communicate;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {


    }
}
