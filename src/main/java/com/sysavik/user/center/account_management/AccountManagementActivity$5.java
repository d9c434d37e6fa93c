/*
 * Handles taps on the Line row through SingleClickAspect's around advice. After the phone-number
 * check it sets pendingBindType 4. It then either shows the unbind dialog for an existing Line
 * binding or starts the Line SDK's login activity for a result. The activity's onActivityResult
 * reads that result only when pendingBindType is 4 and the request code is 1.
 */
package com.sysavik.user.center.account_management;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import log.Logger;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.user.R;

import java.util.Arrays;

import com.linecorp.linesdk.Scope;
import org.aspectj.lang.JoinPoint;
import ui.toast.ToastUtils2;
import org.aspectj.runtime.reflect.Factory;

class AccountManagementActivity$5
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickJoinPoint;
  final AccountManagementActivity activity;
  
  static
  {
    initJoinPoint();
  }
  
  AccountManagementActivity$5(AccountManagementActivity activity)
  {
    this.activity = activity;
  }
  
  private static void initJoinPoint()
  {
    Factory localJoinPointFactory = new Factory("AccountManagementActivity.java", AccountManagementActivity$5.class);
    onClickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.sysavik.user.center.account_management.AccountManagementActivity$5", "android.view.View", "v", "", "void"), 202);
  }
  
  // Original click body, run by the aspect's around advice
  static final void onClickBody(AccountManagementActivity$5 listener, View view, JoinPoint joinPoint)
  {
    if (!UserProfileCache.getInstance().hasPhoneNum())
    {
      listener.activity.showBindPhoneDialog();
      return;
    }
    listener.activity.pendingBindType = 4;
    if (listener.activity.isBound("Line"))
    {
      listener.activity.showUnbindDialog("Line");
    }
    else
    {
      try
      {
        Activity activity = listener.activity;
        // The login intent asks only for the PROFILE scope and uses the channel from the
        // line_channel string resource. The activity later reads the user id and display name from
        // the returned profile.
        Intent loginIntent = LineLoginApi.getLoginIntent(activity, activity.getString(R.string.line_channel),
                new LineAuthenticationParams.Builder().scopes(Arrays.asList(new Scope[] { Scope.PROFILE })).build());
        // Request code 1 must match the case 1 that onActivityResult handles for Line; any other
        // code there ends in an "Unsupported Request" toast.
        listener.activity.startActivityForResult(loginIntent, 1);
      }
      catch (Exception e)
      {
        // A failure while building or starting the intent is logged and shown as a toast of the
        // exception text rather than leaving the click handler.
        Logger.d("***Line", e.toString());
        ToastUtils2.show(e.toString());
      }
    }
  }
  
  @Override
  @SingleClick(3000)
  public void onClick(View view)
  {
    try
    {
      SingleClickAspect.aspectOf().aroundJoinPoint(new AccountManagementClick5Invoker(new Object[] { this, view, Factory.makeJP(onClickJoinPoint, this, this, view) }).linkClosureAndJoinPoint(69648));
      return;
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }
  
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
