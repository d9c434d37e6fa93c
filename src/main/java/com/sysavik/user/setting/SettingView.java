/*
 * Adds the logout result callbacks, which SettingPresenter.logout calls, to BaseSettingView.
 */
package com.sysavik.user.setting;

public interface SettingView extends BaseSettingView {
  /**
   * 登出成功
   */
  void onLogoutSuccess();

  /**
   * 登出失败
   */
  void onLogoutFailure();

}
