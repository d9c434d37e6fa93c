/*
 * Requests the follow summary for a logged-in user on an IO thread and delivers the result on the
 * main thread, forwarding success to the view's showSearchResult. The request is tied to the view
 * through bindToLifecycle.
 */
package com.sysavik.communicate.follow.total;

import app.video.ApiClient;

import com.sysavik.lib_common.bean.SearchResponse;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

public class FollowTotalPresenter extends BasePresenter<FollowTotalView> {

	public void loadSummary() {
		// Does nothing when logged out: no request is made and the view is not called.
		if(!UserProfileCache.getInstance().isLoggedIn()){
			return;
		}
		ApiClient.getHttpService()
				.focusSummary()
				.compose(RxTransformers.ioToMainTransformer())
				.compose(view.bindToLifecycle())
				.subscribe(new BaseObserver<SearchResponse>() {
					@Override
					protected void onSuccess(SearchResponse searchResponse) {
						view.showSearchResult(searchResponse);
					}
				}.setBaseView(view));
	}
}
