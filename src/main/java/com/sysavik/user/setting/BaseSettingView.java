/*
 * View contract that SettingPresenter calls with the key of a preference the server accepted.
 */
package com.sysavik.user.setting;

import com.sysavik.lib_common.view.baseview.BaseView;

public interface BaseSettingView extends BaseView {

  /**
   * Preference got modified
   */
  void onPreferenceModified(String key);

}
