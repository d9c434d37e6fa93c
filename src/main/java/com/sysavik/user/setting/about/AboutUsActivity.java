/*
 * Sets the toolbar title, shows the installed app version and opens the register and privacy
 * agreements in the web route through ARouter. All the work happens in initWithBundle.
 */
package com.sysavik.user.setting.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.user.R;

/** App version and the user agreements (the same pages the sign-up protocol row opens). */
public class AboutUsActivity extends BaseActivity<BasePresenter> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, because the page makes no requests.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_about;
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        getToolBarView().setTitleText(getString(R.string.about_us));
        // The version comes from the installed package; if the lookup fails, the version text
        // stays as the layout set it.
        try {
            ((TextView) findViewById(R.id.tv_version)).setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        findViewById(R.id.layout_register_protocol).setOnClickListener(v -> openWeb("https://home.streamco.example/info/UserRegAgreement.html"));
        findViewById(R.id.layout_privacy_protocol).setOnClickListener(v -> openWeb("https://home.streamco.example/info/UserPrivacyAgreement.html"));
    }

    private void openWeb(String url) {
        // The page address goes to the /web/activity route under the extra key "url".
        ARouter.getInstance().build("/web/activity").withString("url", url).navigation();
    }
}
