/*
 * Handles taps on the WeChat row through SingleClickAspect's around advice. The body first
 * requires a phone number in the cached profile and shows the bind-phone dialog if there is none.
 * Otherwise it records pendingBindType 1. It then either offers to unbind an existing Wechat
 * binding or starts a WeChat login whose success callback binds the returned user info.
 */
package com.sysavik.user.center.account_management;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import org.aspectj.lang.JoinPoint;

import login.thirdparty.WeChatLoginHelper;
import org.aspectj.runtime.reflect.Factory;

class AccountManagementActivity$2
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickJoinPoint;
  final AccountManagementActivity activity;
  
  static
  {
    initJoinPoint();
  }
  
  AccountManagementActivity$2(AccountManagementActivity activity)
  {
    this.activity = activity;
  }
  
  private static void initJoinPoint()
  {
    Factory localJoinPointFactory = new Factory("AccountManagementActivity.java", AccountManagementActivity$2.class);
    onClickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.sysavik.user.center.account_management.AccountManagementActivity$2", "android.view.View", "v", "", "void"), 136);
  }
  
  // Original click body, run by the aspect's around advice
  static final void onClickBody(AccountManagementActivity$2 listener, View view, JoinPoint joinPoint)
  {
    // A third-party account can only be bound once a phone number exists, so without one the
    // bind-phone dialog is the only effect.
    if (!UserProfileCache.getInstance().hasPhoneNum())
    {
      listener.activity.showBindPhoneDialog();
      return;
    }
    // This is stored before the branch, so it also changes when the unbind dialog is shown. The
    // activity's onActivityResult has no branch for 1; the WeChat result arrives through the
    // success callback instead.
    listener.activity.pendingBindType = 1;
    if (listener.activity.isBound("Wechat"))
    {
      listener.activity.showUnbindDialog("Wechat");
    }
    else
    {
      WeChatLoginHelper.login(listener.activity, new AccountManagementActivity$2$WxUserInfoCallback(listener), 1);
    }
  }
  
  @Override
  @SingleClick(3000)
  public void onClick(View view)
  {
    try
    {
      SingleClickAspect.aspectOf().aroundJoinPoint(new AccountManagementClick2Invoker(new Object[] { this, view, Factory.makeJP(onClickJoinPoint, this, this, view) }).linkClosureAndJoinPoint(69648));
      return;
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }
  
  /**
   * Rethrows any Throwable unchanged, because the generic cast is erased at runtime. The declared
   * return type never produces a value.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
