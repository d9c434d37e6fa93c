/*
 * A screen registered under the router path "/test/activity" that uses its own layout and holds
 * two text views bound by id. In initWithBundle it sets both views to the same fixed label and
 * writes a debug log line, so the bound fields must already be assigned by then.
 */
package com.sysavik.sample;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;

@Route(path = "/test/activity")
public class SampleActivity extends BaseActivity {

    /**
     * SampleActivity_ViewBinding assigns this field directly, so it must stay non-private.
     */
    @BindView(R2.id.tv_h)
    TextView mTvH;
    @BindView(R2.id.tv_h_list)
    TextView mTvHList;

    @Override
    public int getLayoutId() {
        return R.layout.sample_activity_sample;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        this.mTvH.setText("SampleActivity");
        this.mTvHList.setText("SampleActivity");
        Log.d("LogDebug", "initView: false");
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
