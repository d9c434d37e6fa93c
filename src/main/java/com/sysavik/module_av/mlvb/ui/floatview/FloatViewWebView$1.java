/*
 * JavaScript-bridge listener that FloatViewWebView attaches to each web view it creates, turning
 * page calls into app actions. Requests that touch the UI (chat input, gift panel, gift lookup,
 * close) are posted as runnables on the view's root view, so they run later on the UI thread.
 * Tracing and opening other web targets run directly in the calling method. The provider methods
 * give the page the current language and the cached user id, token, region and nickname, read
 * fresh on each call.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.content.Context;
import android.text.TextUtils;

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

class FloatViewWebView$1 extends CustomWebView.DefaultJsBridgeListener {
	final FloatViewWebView floatView;

	@Override
	public void openLiveChat() {
		floatView.getRootView()
				.post(new ShowChatInputRunnable(FloatViewWebView$1.this));

	}

	@Override
	public void sensorsTrack2(String sensorsId, String sensorsName) {
		// The trace service is looked up through the router on every call. Any failure, such as a
		// null result or a failed cast, is only logged, so the page call never throws.
		try {
			TraceRouteService RouteService = (TraceRouteService) ARouter
					.getInstance()
					.build("/trace/gameunion")
					.navigation();
			RouteService.tracePendantClick(sensorsId, sensorsName);
		} catch (Exception e) {
			floatView.logger.error(e.getMessage());
		}
	}

	@Override
	public void openGiftPanel2() {
		floatView.getRootView()
				.post(new GiftClickRunnable(FloatViewWebView$1.this));

	}

	@Override
	public void controlPendant(boolean isOpen, int type) {
	}

	@Override
	public void closeWeb2() {
		floatView.logger.info("closeWeb");
		// Posting defers the teardown until this bridge call has returned, because the runnable
		// destroys the very web view that issued the call.
		floatView.getRootView()
				.post(new CloseWebRunnable(FloatViewWebView$1.this));
	}

	/**
	 * A null or unknown type, for example "4", falls through to the web activity, the same target
	 * as "1".
	 */
	@Override
	public void openWebView2(final String url, final String type) {
		floatView.logger.info("openWebViewtype: "+type);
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
			// Type "3" resolves the dialog service by route and opens the url with the view's
			// context. Lookup or open failures are logged and swallowed.
			try {
				CommonDialogRouteService RouteService = (CommonDialogRouteService) ARouter
						.getInstance()
						.build("/common/dialog/webview")
						.navigation();
				RouteService.openDialog(url, floatView.getContext());
			} catch (Exception e) {
				floatView.logger.error(e.getMessage());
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
		floatView.getRootView()
				.post(new GiftInfoClickRunnable(FloatViewWebView$1.this, giftId));
	}

	@Override
	public CustomWebView.SystemInfo provideSystemInfo() {
		return new CustomWebView.SystemInfo(LanguageUtil.getCurrentLanguage());
	}

	@Override
	public CustomWebView.UserAuth provideUserAuth() {
		// Each value is read from the singletons at call time, so the page gets the current user
		// rather than the one present when this listener was built.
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
	 * Keeps the owning view so that bridge calls and the posted runnables can reach its root view,
	 * logger, web view, container and controller.
	 */
	FloatViewWebView$1(final FloatViewWebView floatView, final Context context) {
		super(context);
		this.floatView = floatView;
	}

	/**
	 * Static counterpart of onLogin that takes the instance and a JoinPoint. WebViewLoginInvoker
	 * calls it from its AspectJ around-closure.
	 */
	static final void onLoginBody(final FloatViewWebView$1 floatViewWebView$1, final JoinPoint joinPoint) {
	}
}
