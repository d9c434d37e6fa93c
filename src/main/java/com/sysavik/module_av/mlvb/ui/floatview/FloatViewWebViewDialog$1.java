/*
 * JavaScript-bridge listener for FloatViewWebViewDialog. Page requests that touch the UI are
 * posted on the dialog's root view as the Dialog*Runnable classes, which either post event-bus
 * interactions or, for closeWeb2, reset the dialog. Tracing and opening other web targets run
 * directly in the calling method. closePage additionally hides the dialog's close button. The
 * provider methods give the page the current language and the cached user id, token, region and
 * nickname, read fresh on each call.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import rxbus.EventBus;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavik.lib_common.aop.login.LoginCheck;
import com.sysavik.lib_common.service.CommonDialogRouteService.CommonDialogRouteService;
import com.sysavik.lib_common.service.traceservice.TraceRouteService;
import com.sysavik.lib_common.util.LanguageUtil;
import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import org.aspectj.lang.JoinPoint;

import region.RegionManager;

class FloatViewWebViewDialog$1 extends CustomWebView.DefaultJsBridgeListener {
   final FloatViewWebViewDialog dialog;

   @Override
   public void openLiveChat() {
      dialog.getRootView()
            .post(new DialogShowChatInputRunnable(this));

   }

   @Override
   public void sensorsTrack2(String sensorsId, String sensorsName) {
      // The trace service is resolved by route on each call; a null result or failed cast is
      // caught and only logged.
      try {
         TraceRouteService RouteService = (TraceRouteService) ARouter
               .getInstance()
               .build("/trace/gameunion")
               .navigation();
         RouteService.tracePendantClick(sensorsId, sensorsName);
      } catch (Exception e) {
         dialog.logger.error(e.getMessage());
      }
   }

   @Override
   public void openGiftPanel2() {
      dialog.getRootView()
            .post(new DialogGiftClickRunnable(this));

   }

   @Override
   public void controlPendant(boolean isOpen, int type) {
   }

   @Override
   public void closePage() {
      // The base closePage runs first. Hiding the close button is then posted on the button
      // itself, so the visibility change runs on the UI thread.
      super.closePage();
      // imgClose is set to null when the view binding is unbound, so this check skips the post
      // instead of throwing.
      if (dialog.imgClose != null) {
         dialog.imgClose.post(this::hideCloseButton);
      }
   }

   /**
    * Checks again because the binding may have been cleared between the post and the run.
    */
   private void hideCloseButton() {
      if (dialog.imgClose != null) {
         dialog.imgClose.setVisibility(View.GONE);
      }

   }

   @Override
   public void closeWeb2() {
      dialog.logger.info("closeWeb");
      // Unlike the float view, this does not destroy the web view. reset loads a blank page and
      // hides the dialog, so the same web view can show the next url.
      dialog.getRootView()
            .post(new DialogCloseWebRunnable(this));
   }

   /**
    * A null or unknown type, for example "4", falls back to the web activity, just like "1".
    */
   @Override
   public void openWebView2(final String url, final String type) {
      dialog.logger.info("openWebViewtype: "+type);
      // type selects the target: web activity, web dialog, routed dialog or float web view
      if (TextUtils.equals(type, "1")) {
         ARouter
               .getInstance()
               .build("/web/activity")
               .withString("url", url)
               .navigation();
      } else if (TextUtils.equals(type, "2")) {
         EventBus
               .getInstance()
               .post(new CommonDialogInteraction("WebDialog")
                     .setData(url)
               );
      } else if (TextUtils.equals(type, "3")) {
         // Type "3" opens the url in the routed dialog service with the dialog's context; failures
         // are logged and swallowed.
         try {
            CommonDialogRouteService RouteService = (CommonDialogRouteService) ARouter
                  .getInstance()
                  .build("/common/dialog/webview")
                  .navigation();
            RouteService.openDialog(url, dialog.getContext());
         } catch (Exception e) {
            dialog.logger.error(e.getMessage());
         }
      } else if (TextUtils.equals(type, "5")) {
         EventBus
               .getInstance()
               .post(new CommonDialogInteraction("LoadFloatWebView")
                     .setData(url)
               );
      } else {
         ARouter
               .getInstance()
               .build("/web/activity")
               .withString("url", url)
               .navigation();
      }
   }

   @Override
   public void locateGift(final int giftId) {
      dialog.getRootView()
            .post(new DialogGiftInfoClickRunnable(this, giftId));
   }

   @Override
   public CustomWebView.SystemInfo provideSystemInfo() {
      return new CustomWebView.SystemInfo(LanguageUtil.getCurrentLanguage());
   }

   @Override
   public CustomWebView.UserAuth provideUserAuth() {
      // Values are read from the singletons on each call, so a later login or token change reaches
      // the page.
      return new CustomWebView.UserAuth(
            UserProfileCache.getInstance().getUserId2(),
            UserProfileCache.getInstance().getToken(),
            RegionManager.getManager().getRegion(),
            UserProfileCache.getInstance().getNickname()
      );
   }

   @LoginCheck
   @Override
   public void onLogin() {}

   /**
    * Keeps the dialog so that bridge calls can reach its root view, logger and close button.
    */
   FloatViewWebViewDialog$1(final FloatViewWebViewDialog dialog, final Context context) {
      super(context);
      this.dialog = dialog;
   }

   /**
    * Static counterpart of onLogin taking the instance and a JoinPoint. WebViewDialogLoginInvoker
    * calls it from its AspectJ around-closure.
    */
   static final void onLoginBody(final FloatViewWebViewDialog$1 floatViewWebViewDialog, final JoinPoint joinPoint) {
   }
}
