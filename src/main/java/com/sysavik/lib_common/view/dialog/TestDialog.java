/*
 * CommonDialogFragment subclass that shows the test layout with one text view, whose text changes
 * when it is tapped. It gives the base class a height and a layout id, and initData2 wires the
 * click on the bound view.
 */
package com.sysavik.lib_common.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sysavik.commonlib.R;
import com.sysavik.commonlib.R2;

public class TestDialog extends CommonDialogFragment {
    @BindView(R2.id.tv)
    TextView mTv;


    @Override
    protected int getHeight() {
        // Returns a dimension resource id, not a pixel value.
        return R.dimen.d_100;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        mTv.setOnClickListener(this::onSecondClick);
    }

    private void onSecondClick(View view) {
        mTv.setText("第二次");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.test;
    }
}
