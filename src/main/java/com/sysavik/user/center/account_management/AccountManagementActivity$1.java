/*
 * Handles taps on the phone-number row. Each tap is packaged with a join point and passed to
 * SingleClickAspect's around advice. The body opens BindPhoneActivity on the verify page when the
 * cached profile already has a phone number, and on the input page otherwise. The static part that
 * describes onClick is built once, when the class loads, and reused for every tap.
 */
package com.sysavik.user.center.account_management;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.user.center.account_management.phone.BindPhoneActivity;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

class AccountManagementActivity$1
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickJoinPoint;
  final AccountManagementActivity activity;
  
  /**
   * Runs before any onClick, so onClickJoinPoint is already set when Factory.makeJP reads it.
   */
  static
  {
    initJoinPoint();
  }
  
  AccountManagementActivity$1(AccountManagementActivity activity)
  {
    this.activity = activity;
  }
  
  private static void initJoinPoint()
  {
    Factory localJoinPointFactory = new Factory("AccountManagementActivity.java", AccountManagementActivity$1.class);
    onClickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.sysavik.user.center.account_management.AccountManagementActivity$1", "android.view.View", "v", "", "void"), 125);
  }
  
  // Original click body, run by the aspect's around advice
  static final void onClickBody(AccountManagementActivity$1 listener, View view, JoinPoint joinPoint)
  {
    if (UserProfileCache.getInstance().hasPhoneNum())
    {
      BindPhoneActivity.launchBindPhone("fragment_verify_phone_num");
    }
    else
    {
      BindPhoneActivity.launchBindPhone("fragment_input_phone_num");
    }
  }
  
  @Override
  @SingleClick
  public void onClick(View view)
  {
    try
    {
      // The arguments travel to onClickBody only through the invoker's Object array: the listener,
      // the view, then the runtime join point.
      SingleClickAspect.aspectOf().aroundJoinPoint(new AccountManagementClick1Invoker(new Object[] { this, view, Factory.makeJP(onClickJoinPoint, this, this, view) }).linkClosureAndJoinPoint(69648));
      return;
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }
  
  /**
   * Erasure turns the cast into a no-op, so the original Throwable is rethrown unwrapped, whether
   * checked or not. The RuntimeException return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
