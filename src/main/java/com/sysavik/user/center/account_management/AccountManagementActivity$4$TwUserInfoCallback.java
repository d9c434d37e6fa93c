/*
 * Receives Twitter user info from TwitterLoginHelper on success and hands it unchanged to the
 * presenter's bindTw2, together with the activity's bindToLifecycle() value.
 */
package com.sysavik.user.center.account_management;

import com.sysavik.lib_common.bean.TwUserInfo;

import login.thirdparty.TwitterLoginHelper;

class AccountManagementActivity$4$TwUserInfoCallback
  implements TwitterLoginHelper.SuccessListener
{
  final AccountManagementActivity$4 clickListener;
  
  AccountManagementActivity$4$TwUserInfoCallback(AccountManagementActivity$4 clickListener)
  {
    this.clickListener = clickListener;
  }
  
  @Override
  public void onSuccess(TwUserInfo paramTwUserInfo)
  {
    clickListener.activity.getPresenter().bindTw2(paramTwUserInfo, clickListener.activity.bindToLifecycle());
  }
}
