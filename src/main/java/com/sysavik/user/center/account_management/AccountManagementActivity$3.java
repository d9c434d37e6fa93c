/*
 * Handles taps on the Facebook row through SingleClickAspect's around advice. After the
 * phone-number check it stores pendingBindType 2. It then either shows the unbind dialog for an
 * existing Facebook binding or starts a Facebook login. That login receives the activity's
 * facebookCallbackManager, which onActivityResult feeds only while pendingBindType is 2, so the
 * login and the result handler share one object.
 */
package com.sysavik.user.center.account_management;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import org.aspectj.lang.JoinPoint;

import login.thirdparty.FacebookLoginHelper;
import org.aspectj.runtime.reflect.Factory;

class AccountManagementActivity$3
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickJoinPoint;
  final AccountManagementActivity activity;
  
  static
  {
    initJoinPoint();
  }
  
  AccountManagementActivity$3(AccountManagementActivity activity)
  {
    this.activity = activity;
  }
  
  private static void initJoinPoint()
  {
    Factory localJoinPointFactory = new Factory("AccountManagementActivity.java", AccountManagementActivity$3.class);
    onClickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.sysavik.user.center.account_management.AccountManagementActivity$3", "android.view.View", "v", "", "void"), 158);
  }
  
  // Original click body, run by the aspect's around advice
  static final void onClickBody(AccountManagementActivity$3 listener, View view, JoinPoint joinPoint)
  {
    // Without a phone number the user is sent to the bind-phone dialog and pendingBindType stays
    // as it was.
    if (!UserProfileCache.getInstance().hasPhoneNum())
    {
      listener.activity.showBindPhoneDialog();
      return;
    }
    listener.activity.pendingBindType = 2;
    if (listener.activity.isBound("Facebook"))
    {
      listener.activity.showUnbindDialog("Facebook");
    }
    else
    {
      // facebookCallbackManager is created in initWithBundle before the listeners are installed,
      // so it is set by the time this row can be tapped.
      FacebookLoginHelper.login(listener.activity, new AccountManagementActivity$3$FbUserInfoCallback(listener), listener.activity.facebookCallbackManager, 1);
    }
  }
  
  @Override
  @SingleClick(3000)
  public void onClick(View view)
  {
    try
    {
      SingleClickAspect.aspectOf().aroundJoinPoint(new AccountManagementClick3Invoker(new Object[] { this, view, Factory.makeJP(onClickJoinPoint, this, this, view) }).linkClosureAndJoinPoint(69648));
      return;
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }
  
  /**
   * Rethrows the caught Throwable as-is; erasure makes the cast to T unchecked, so no wrapping
   * exception is created.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
