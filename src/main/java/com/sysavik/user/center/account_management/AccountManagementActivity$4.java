/*
 * Handles taps on the Twitter row through SingleClickAspect's around advice. Past the phone-number
 * check it sets pendingBindType 3. It then either offers to unbind the existing Twitter binding or
 * starts a Twitter login whose callback binds the returned user info. The activity forwards
 * activity results to its TwitterLoginButton only while pendingBindType is 3.
 */
package com.sysavik.user.center.account_management;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import org.aspectj.lang.JoinPoint;

import login.thirdparty.TwitterLoginHelper;
import org.aspectj.runtime.reflect.Factory;

class AccountManagementActivity$4
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickJoinPoint;
  final AccountManagementActivity activity;
  
  static
  {
    initJoinPoint();
  }
  
  AccountManagementActivity$4(AccountManagementActivity activity)
  {
    this.activity = activity;
  }
  
  private static void initJoinPoint()
  {
    Factory localJoinPointFactory = new Factory("AccountManagementActivity.java", AccountManagementActivity$4.class);
    onClickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.sysavik.user.center.account_management.AccountManagementActivity$4", "android.view.View", "v", "", "void"), 180);
  }
  
  // Original click body, run by the aspect's around advice
  static final void onClickBody(AccountManagementActivity$4 listener, View view, JoinPoint joinPoint)
  {
    if (!UserProfileCache.getInstance().hasPhoneNum())
    {
      listener.activity.showBindPhoneDialog();
      return;
    }
    // 3 selects the Twitter branch in the activity's onActivityResult. It is stored even when the
    // unbind dialog is shown instead of a login.
    listener.activity.pendingBindType = 3;
    if (listener.activity.isBound("Twitter"))
    {
      listener.activity.showUnbindDialog("Twitter");
    }
    else
    {
      TwitterLoginHelper.login(listener.activity, new AccountManagementActivity$4$TwUserInfoCallback(listener), 1);
    }
  }
  
  @Override
  @SingleClick(3000)
  public void onClick(View view)
  {
    try
    {
      SingleClickAspect.aspectOf().aroundJoinPoint(new AccountManagementClick4Invoker(new Object[] { this, view, Factory.makeJP(onClickJoinPoint, this, this, view) }).linkClosureAndJoinPoint(69648));
      return;
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }
  
  /**
   * The erased generic cast lets any checked Throwable leave onClick, which declares none, without
   * being wrapped.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
