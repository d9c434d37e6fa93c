/*
 * Hosts the fan group member list under a toolbar whose title reflects the member count. A click
 * handler opens the medal settings screen, and the toolbar's right icon routes to a rules web
 * page. setupToolBar sets the plain title first, and the list later calls updateTitle once it
 * knows the total.
 */
package com.sysavik.user.mine.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.util.IdGenerator;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.user.R;

public class CyvaLiaActivity extends BaseActivity {
    /**
     * Starts this screen with no extras, which matches initWithBundle reading nothing from its
     * bundle.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CyvaLiaActivity.class));
    }

    @OnClick
    @SingleClick2
    public void onViewClicked() {
        FansMedalSetActivity.start(this);
    }

    /**
     * A total of zero or less falls back to the plain title with no count; a total of 5 gives the
     * count-format string with 5 filled in.
     */
    public void updateTitle(int total) {
        if (total > 0) {
            getToolBarView().setTitleText(IdGenerator.getString(R.string.fans_group_count, total));
        } else {
            getToolBarView().setTitleText(IdGenerator.getString(R.string.fans_group));
        }
    }

    @Override
    protected void setupToolBar(ToolBarView toolBar) {
        super.setupToolBar(toolBar);
        toolBar.setBackgroundColor(ScreenUtils.getColor(R.color.c161823));
        toolBar.setTitleText(getString(R.string.fans_group));
        toolBar.setTitleSize(1, 16.0f);
        toolBar.setRightImage(R.drawable.ic_rule);
        // The rules page is opened through the router by path, with the page address passed as the
        // "url" string extra.
        toolBar.setOnRightClickListener(v -> {
            ARouter.getInstance().build("/web/activity")
                    .withString("url", "https://h5.fans.example/fanGroupRules/fanGroupRules.html")
                    .navigation();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_fans_club;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initWithBundle(Bundle bundle) {

    }
}
