/*
 * Receives Facebook user info from FacebookLoginHelper on success and forwards it to the
 * presenter's bindFb2 with the activity's bindToLifecycle() value, completing a bind started from
 * the Facebook row.
 */
package com.sysavik.user.center.account_management;

import com.sysavik.lib_common.bean.FbUserInfo;

import login.thirdparty.FacebookLoginHelper;

class AccountManagementActivity$3$FbUserInfoCallback
  implements FacebookLoginHelper.SuccessListener
{
  final AccountManagementActivity$3 clickListener;
  
  AccountManagementActivity$3$FbUserInfoCallback(AccountManagementActivity$3 clickListener)
  {
    this.clickListener = clickListener;
  }
  
  @Override
  public void onSuccess(FbUserInfo paramFbUserInfo)
  {
    clickListener.activity.getPresenter().bindFb2(paramFbUserInfo, clickListener.activity.bindToLifecycle());
  }
}
