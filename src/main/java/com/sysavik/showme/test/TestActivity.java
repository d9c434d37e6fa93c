/*
 * Activity that shows layout_test and creates no presenter. Its bundle setup and its click handler
 * are both left empty, so the screen only displays the layout.
 */
package com.sysavik.showme.test;

import android.os.Bundle;
import android.view.View;

import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.showme.R;

public class TestActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.layout_test;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {

    }

    public void onClick(View view) {

    }
}
