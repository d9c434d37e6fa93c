/*
 * Receives WeChat user info from WeChatLoginHelper after a successful login and asks the
 * activity's presenter to bind it through bindWx2, passing the activity's bindToLifecycle() value.
 */
package com.sysavik.user.center.account_management;

import com.sysavik.lib_common.bean.WxUserInfo;

import login.thirdparty.WeChatLoginHelper;

class AccountManagementActivity$2$WxUserInfoCallback
  implements WeChatLoginHelper.SuccessListener
{
  final AccountManagementActivity$2 clickListener;
  
  AccountManagementActivity$2$WxUserInfoCallback(AccountManagementActivity$2 clickListener)
  {
    this.clickListener = clickListener;
  }
  
  @Override
  public void onSuccess(WxUserInfo paramWxUserInfo)
  {
    clickListener.activity.getPresenter().bindWx2(paramWxUserInfo, clickListener.activity.bindToLifecycle());
  }
}
