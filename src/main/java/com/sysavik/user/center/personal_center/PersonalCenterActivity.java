/*
 * Shows the account settings hub and sends each of its four rows to its screen. Personal
 * information and login password open by route path, account management through its own launcher,
 * and the block list through a direct intent. The login password route carries no extras, so that
 * screen opens in password_set mode.
 */
package com.sysavik.user.center.personal_center;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.user.R;
import com.sysavik.user.center.account_management.AccountManagementActivity;
import com.sysavik.user.center.block.BlockingActivity;
import com.sysavik.user.databinding.UserActivityPersonalCenterBinding;

import activity.AppContext;

/** Account hub of the legacy Me page: profile, account security, login password, block list. */
public class PersonalCenterActivity extends BaseActivity<BasePresenter> {

    public static void start() {
        // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required;
        // Android refuses to start an activity from such a context without it.
        Intent intent = new Intent(AppContext.getInstance(), PersonalCenterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getInstance().startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, because every row only navigates.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_personal_center;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        getToolBarView().setTitleText(getString(R.string.personal_center));
        // The rows are bound from the container view that holds this screen's content.
        UserActivityPersonalCenterBinding binding = UserActivityPersonalCenterBinding.bind(findViewById(R.id.fl_layout_user));
        binding.layoutPersonalInformation.setOnClickListener(v -> ARouter.getInstance().build("/personal_information/activity").navigation());
        binding.layoutAccountManagement.setOnClickListener(v -> AccountManagementActivity.launch());
        binding.layoutLoginPassword.setOnClickListener(v -> ARouter.getInstance().build("/login_password/activity").navigation());
        binding.layoutBlocking.setOnClickListener(v -> startActivity(new Intent(this, BlockingActivity.class)));
    }
}
