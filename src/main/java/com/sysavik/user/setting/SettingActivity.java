/*
 * Settings screen that shows the cache size and certification status and sends each settings row
 * to its screen or action. Rows named in @OnClick reach onClick, which packs the click into a
 * SettingClickInvoker for SingleClickAspect. That closure calls handleClick, which picks the
 * action by view id. The clear-cache, certify and account rows get their own listeners in
 * bindClickListeners. Logout goes from the dialog's SettingActivity$5 to SettingPresenter.logout
 * and comes back through onLogoutSuccess or onLogoutFailure, and clickEnabled blocks row clicks in
 * between.
 */
package com.sysavik.user.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_common.bean.CertifyDetail;
import com.sysavik.lib_common.util.CacheUtils;
import com.sysavik.lib_common.view.baseview.BaseUIActivity;
import com.sysavik.lib_common.view.dialog.MessageDialog;
import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.lib_showme.service.ShowMeNavigator;
import com.sysavik.user.R;
import com.sysavik.user.center.account_management.AccountManagementActivity;
import com.sysavik.user.center.block.BlockingActivity;
import com.sysavik.user.setting.about.AboutUsActivity;
import com.sysavik.user.setting.certify.CertifyActivity;
import com.sysavik.user.setting.certify.VMCertify;
import com.sysavik.user.setting.feedback.FeedbackNewActivity;
import com.sysavik.user.setting.region.RegionActivity;
import com.sysavik.user.setting.switchtheme.SwitchThemeActivity;
import com.sysavik.user.setting.videoplaysetting.VideoPlaySettingActivity;

import activity.ActivityStack;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import router.RouterHolder;
import settings.PreferenceManager;

@Route(path = "/setting/activity")
public class SettingActivity extends BaseUIActivity<SettingPresenter> implements SettingView {
  private static JoinPoint.StaticPart clickJoinPoint;

  @BindView(R.id.layout_clear_cache)
  ItemLayout mLayoutClearCache;
  @BindView(R.id.layout_certify)
  ItemLayout mLayoutCertify;
  @BindView(R.id.layout_account_management)
  ItemLayout mLayoutAccountManagement;
  @BindView(R.id.layout_block_manager)
  ItemLayout mLayoutBlockManager;
  @BindView(R.id.layout_logout_account)
  ItemLayout mLayoutLogoutAccount;
  @BindView(R.id.layout_style)
  ItemLayout mLayoutStyle;
  @BindView(R.id.layout_video_play)
  ItemLayout mLayoutVideoPlay;

  private VMCertify certifyViewModel;
  private MessageDialog logoutDialog;
  /**
   * Set false by onLogoutConfirmed and set back true only by onLogoutFailure; handleClick ignores
   * clicks while it is false.
   */
  boolean clickEnabled = true;

  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("SettingActivity.java", SettingActivity.class);
    // Describes the execution of onClick. It is built once at class load and paired with each
    // click's view in Factory.makeJP.
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.user.setting.SettingActivity", "android.view.View", "view", "", "void"), 186);
  }

  public static void openSettings() {
    // The path must stay equal to the one in @Route, or navigation will not find this screen.
    RouterHolder.getInstance().build("/setting/activity").navigation();
  }

  private void observeCertifyStatus() {
    // The LiveData is observed with this activity as its lifecycle owner, so updates stop once the
    // activity is destroyed. The ViewModel made here is refreshed in onPageResume.
    certifyViewModel = new ViewModelProvider(this).get(VMCertify.class);
    certifyViewModel.getCertifyDetail().observe(this, this::updateCertifyView);
  }

  private void updateCertifyView(CertifyDetail certifyDetail) {
    // A null detail, or any status other than exactly FINISHED, shows the not-certified text. The
    // comparison is case-sensitive, so "finished" also shows not certified.
    if (certifyDetail != null
            && TextUtils.equals(certifyDetail.getCertifyStatus(), "FINISHED")) {
      mLayoutCertify.setValue(getResources().getString(R.string.fans_club_up_task_complete));
    } else {
      mLayoutCertify.setValue(getResources().getString(R.string.certify_not));
    }
  }

  /**
   * 加载设置缓存大小
   */
  final void loadCacheSize() {
    // The size is computed on a new background-priority thread. It is posted as a Message with
    // what 10000, and onUiMessage checks that same value before setting it on the clear-cache row,
    // so the two numbers must match.
    Runnable runnable = () -> {
      android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
      Message message = new Message();
      String cacheSize = CacheUtils.getCacheSize(SettingActivity.this);
      message.obj = cacheSize;
      message.what = 10000;
      SettingActivity.this.sendMessage(message);
    };
    new Thread(runnable).start();
  }

  private void bindClickListeners() {
    // These three rows are not in the @OnClick list, so their clicks do not go through
    // handleClick. Clear cache asks for confirmation first; the other two open their screens at
    // once.
    mLayoutClearCache.setOnClickListener(new SettingActivity$1(this));

    mLayoutAccountManagement.setOnClickListener(v -> {
      AccountManagementActivity.launch();
    });

    mLayoutCertify.setOnClickListener(v -> {
      CertifyActivity.navigateToCertify();
    });
  }

  @OnClick({R.id.layout_log_out, R.id.layout_new_msg, R.id.layout_system_language,
          R.id.layout_feedback, R.id.layout_about_us, R.id.layout_contact_us,
          R.id.layout_region, R.id.layout_block_manager,
          R.id.layout_logout_account, R.id.layout_style,
          R.id.layout_video_play})
  @SingleClick
  public void onClick(View view) {
    try {
      // The state order (activity, view, join point) must match SettingClickInvoker.run.
      // handleClick runs only if the aspect calls that closure.
      SettingClickInvoker invoker = new SettingClickInvoker(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)});
      SingleClickAspect.aspectOf().aroundJoinPoint(invoker.linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  static final void handleClick(SettingActivity activity, View view, JoinPoint joinPoint) {
    if (!activity.clickEnabled) {
      return;
    }
    int i = view.getId();
    if (i == R.id.layout_log_out) {
      activity.showLogoutDialog();
    } else if (i == R.id.layout_new_msg) {
      NotificationManagerActivity.start(activity);
    } else if (i == R.id.layout_system_language) {
      LanguageActivity.start(activity);
    } else if (i == R.id.layout_feedback) {
      FeedbackNewActivity.launch();
    } else if (i == R.id.layout_about_us) {
      AboutUsActivity.start(activity);
    } else if (i == R.id.layout_contact_us) {
      ShowMeNavigator.getInstance().openWebActivity("https://app.example/info/ContactUs.html");
    } else if (i == R.id.layout_region) {
      // Open country/region selection
      RegionActivity.start(activity);
    } else if (i == R.id.layout_block_manager) {
      activity.startActivity(new Intent(activity, BlockingActivity.class));
    } else if (i == R.id.layout_logout_account) {
      ShowMeNavigator.getInstance().openWebActivity(ShowmeConstants.GameUrls.LOGOUT_ACCOUNT_URL);
    } else if (i == R.id.layout_style) {
      // Open theme switch
      SwitchThemeActivity.launchChangeTheme();
    } else if (i == R.id.layout_video_play) {
      // Open video play settings
      VideoPlaySettingActivity.launchVideoPlaySetting();
    }
  }

  private void showLogoutDialog() {
    // A new dialog is made on each logout click and kept in logoutDialog so that onLogoutSuccess
    // can dismiss it.
    logoutDialog =
            new MessageDialog(this, getString(R.string.dialog_msg_log_out));
    logoutDialog.setCancelText(getString(R.string.cancel));
    logoutDialog.setConfirmText(getString(R.string.confirm));
    logoutDialog.setOnConfirmClickListener(new SettingActivity$5(this));
    logoutDialog.show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onUiMessage(Message msg) {
    super.onUiMessage(msg);
    // Only the cache-size message from loadCacheSize is handled here; other messages go only to
    // the base class call above.
    if (msg.what == 10000) {
      String cacheSize = (String) msg.obj;
      mLayoutClearCache.setValue(cacheSize);
    }
  }

  @Override
  protected boolean isTransparentStatusBar() {
    return true;
  }

  @Override
  public void onLogoutSuccess() {
    // The null check covers a success that arrives when no dialog was ever shown, and a dialog
    // that is already closed is not dismissed again.
    if (logoutDialog != null && logoutDialog.isShowing()) {
      logoutDialog.dismiss();
    }
    dismissLoading();

    // finishAll is called on the activity stack before the main route is opened, so the main
    // screen is started after the stack has been told to finish.
    ActivityStack.getInstance().finishAll();
    RouterHolder.getInstance().build("/main/activity").navigation();
  }

  @Override
  public void onPreferenceModified(String key) {

  }

  @Override
  public void onLogoutFailure() {
    // Turns back on the row clicks that onLogoutConfirmed turned off, so the user can try again.
    clickEnabled = true;
    dismissLoading();
  }

  @Override
  public SettingPresenter createPresenter() {
    return new SettingPresenter<>();
  }

  @Override
  public int getLayoutId() {
    return R.layout.user_activity_setting;
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void initWithBundle(Bundle bundle) {

    getToolBarView().setTitleText(getString(R.string.setting));
    getToolBarView().setBackground(R.attr.color_bg2);

    // This must run before onPageResume, which uses the certifyViewModel created here.
    observeCertifyStatus();

    loadCacheSize();

    bindClickListeners();

    PreferenceManager.getInstance().fetchPreferences();
  }

  @Override
  public void onPageResume() {
    // Loads the certification again on every resume, so the certify row is updated when the user
    // comes back from another screen.
    certifyViewModel.loadCertifyDetail();
  }

  /**
   * Throws the caught Throwable unchanged; the type parameter lets checked throwables leave
   * onClick without wrapping.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
