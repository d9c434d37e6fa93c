/*
 * Shows one system notification's title, content and formatted creation time, taken from the
 * serializable "object" extra of the launching intent, and records a page view under the
 * notification's trace title. When that extra is missing, the activity closes instead of showing
 * anything.
 */
package com.sysavik.communicate.message.activity.system.detail;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import app.ui.holder.ObjectViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.communicate.R;
import com.sysavik.communicate.R2;
import com.sysavik.lib_common.bean.NotifyMessageDetails;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.widget.ToolBarView;

@Route(path = "/message/system_msg")
public class SystemMsgDetailActivity extends BaseActivity<ObjectViewHolder> {

    @BindView(R2.id.tv_sys_title)
    TextView mTvSysTitle;

    @BindView(R2.id.tv_sys_date)
    TextView mTvSysDate;

    @BindView(R2.id.tv_sys_content)
    TextView mTvSysContent;

    @Override
    protected ObjectViewHolder createPresenter() {
        return new ObjectViewHolder();
    }

    @Override
    protected void setupToolBar(ToolBarView toolBar) {
        super.setupToolBar(toolBar);
        toolBar.setDividerVisible(false);
        toolBar.setBackgroundColor(getResources().getColor(R.color.c0E0F1A));
    }

    @Override
    public int getLayoutId() {
        return R.layout.communicate_activity_system_detail;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        // The extra is read twice. This first read guards the cast, so showDetail never gets null;
        // without the extra, finish() ends the screen rather than leaving the fields blank.
        if (getIntent().getSerializableExtra("object") != null) {
            showDetail((NotifyMessageDetails) getIntent().getSerializableExtra("object"));
        } else {
            finish();
        }

    }


    private void showDetail(NotifyMessageDetails notifyMessageDetails) {
        mTvSysTitle.setText(notifyMessageDetails.getTitle());
        mTvSysContent.setText(notifyMessageDetails.getContent());
        // The creation time goes through DateUtils3.formatFullDateTime, so the raw value returned
        // by getCreateTime is never shown directly.
        mTvSysDate.setText(DateUtils3.formatFullDateTime(notifyMessageDetails.getCreateTime()));
        // The page view is tracked under getTraceTitle, which is a separate value from the title
        // shown in the view.
        trackPageView(notifyMessageDetails.getTraceTitle());
    }

}
