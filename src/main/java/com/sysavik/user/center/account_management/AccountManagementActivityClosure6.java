/*
 * Handles a click on the Google row of the account screen. onClick wraps the call in a join point
 * and an invoker holding this listener, the view and that join point, then hands it to
 * SingleClickAspect's around advice; the body onClick_aroundBody0 runs only if the advice proceeds
 * through the invoker. The body requires a cached phone number. With one, it offers to unbind an
 * already bound Google account, or else binds the signed-in Google account, starting sign-in first
 * when there is none. Without one, it shows the bind-phone dialog.
 */
package com.sysavik.user.center.account_management;

import android.view.View;

import com.sysavik.lib_common.aop.click.SingleClick;
import com.sysavik.lib_common.aop.click.SingleClickAspect;
import com.sysavik.lib_common.bean.GooglePlayUserInfo;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import org.aspectj.lang.JoinPoint;

import auth.GoogleAuthHelper;
import org.aspectj.runtime.reflect.Factory;

class AccountManagementActivityClosure6 implements View.OnClickListener {
    /**
     * Static description of onClick's execution, set by the static initializer before any instance
     * exists, so makeJP never receives null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final AccountManagementActivity this$0;

    static {
        ajc$preClinit();
    }

    AccountManagementActivityClosure6(AccountManagementActivity activity) {
        this.this$0 = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AccountManagementActivity.java", AccountManagementActivityClosure6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sysavik.user.center.account_management.AccountManagementActivityClosure6", "android.view.View", "v", "", "void"), 232);
    }

    static final void onClick_aroundBody0(AccountManagementActivityClosure6 ajc$this, View v, JoinPoint joinPoint) {
        if (UserProfileCache.getInstance().hasPhoneNum()) {
            // Stored on the activity before the bound check, so it is already set on both the
            // unbind path and the bind path.
            ajc$this.this$0.pendingBindType = 5;
            if (ajc$this.this$0.isBound("Google")) {
                ajc$this.this$0.showUnbindDialog("Google");
                return;
            }
            ajc$this.this$0.pendingBindType = 5;
            GooglePlayUserInfo info = GoogleAuthHelper.getInstance().getSignedInInfo(ajc$this.this$0);
            // With no signed-in account, sign-in is started with request code 2 and nothing is
            // bound during this click.
            if (info == null) {
                GoogleAuthHelper.getInstance().signIn(ajc$this.this$0, ajc$this.this$0.googleSignInClient, 2);
                return;
            } else {
                ((AccountManagementPresenter) ajc$this.this$0.getPresenter()).bindGoogle2(info);
                return;
            }
        }
        ajc$this.this$0.showBindPhoneDialog();
    }

    @Override
    @SingleClick(3000)
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AccountManagementClick6Invoker invoker = new AccountManagementClick6Invoker(new Object[]{this, v, joinPoint});
            SingleClickAspect.aspectOf().aroundJoinPoint(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any throwable from the advice through unchanged, checked ones included, since
            // onClick cannot declare them.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
